/*
 * Produces a share image file. The card gets a QR bitmap for the url, is measured at a fixed width
 * and its own height, laid out, drawn into a bitmap and saved as PNG. The single-view overload
 * inflates a fresh card, and the other takes a card the caller built, which must contain iv_ewm.
 */
package top.lorrenia.model_ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;

import top.lorrenia.model_ui.R;

/**
 * Renders the share card (layout dialog_share) with a QR code of the url into a PNG in the cache
 * dir. Runs off the main thread: the view is measured and drawn offscreen.
 */
public class CodeUtils {

    public static File getShareImage(Context context, String url) throws WriterException {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        return getShareImage(context, contentView, url);
    }

    public static File getShareImage(Context context, View contentView, String url) throws WriterException {
        ImageView ivEwm = contentView.findViewById(R.id.iv_ewm);
        // The QR image is 180 dp square; createQrCode receives the size already converted to
        // pixels.
        ivEwm.setImageBitmap(createQrCode(url, SizeUtils.dp2px(180)));

        // Width is fixed at 300 dp. Height is unspecified, so the card takes whatever height its
        // content needs.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(300), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure and come before draw, or the children have no size or
        // position and the bitmap stays blank.
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));

        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        // Returns null when saving fails. The final true lets ImageUtils recycle the bitmap.
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, true) ? file : null;
    }

    private static Bitmap createQrCode(String url, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are row-major: with size 3, module (x=2, y=1) goes to index 5.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}

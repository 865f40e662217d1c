package top.lorrenia.model_multui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a url into an ImageView.
 */
public class GlideUtils {
    public static GlideUtils init() {
        return new GlideUtils();
    }

    public void bindPic(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}

/*
 * Builds a send intent for one file or a multi-send intent for several, sets an image type and a
 * read grant, and opens a chooser. Null or empty input only shows a toast.
 */
package top.lorrenia.model_ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers image files to other apps through the system chooser, as content URIs of utilcode's
 * FileProvider.
 */
public class SharePlatformUtil {

    public static void shareImages(Context context, List<File> files) {
        if (files == null || files.isEmpty()) {
            ToastUtils.showShort("分享图片生成失败");
            return;
        }
        Intent intent;
        // One file uses ACTION_SEND with a single Uri extra, and several use an ArrayList with
        // ACTION_SEND_MULTIPLE.
        if (files.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(files.get(0)));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : files) {
                uris.add(UriUtils.file2Uri(file));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        // Lets the chosen app read the content URIs without file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}

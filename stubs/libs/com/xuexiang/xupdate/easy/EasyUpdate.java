// Stand-in for XUpdate's EasyUpdate (not served by Maven Central): only what this app calls.
package com.xuexiang.xupdate.easy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.pm.PackageInfoCompat;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Asks the update url for the newest version and offers it in a dialog when its VersionCode is
 * higher than the installed one. Up to date, unreachable or unreadable answers show nothing.
 * Answer fields: Code (0 = ok), UpdateStatus (0 = no update), VersionCode, VersionName,
 * ModifyContent, DownloadUrl, ApkSize (KB), ApkMd5.
 */
public class EasyUpdate {

    public static void checkUpdate(Context context, String url) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return cn.hutool.http.HttpUtil.get(url, 10000);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject update = JSONUtil.parseObj(body);
                    if (update.getInt("Code", -1) != 0 || update.getInt("UpdateStatus", 0) == 0) {
                        return;
                    }
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    if (update.getLong("VersionCode", 0L) <= PackageInfoCompat.getLongVersionCode(info)) {
                        return;
                    }
                    showDialog(context, update);
                } catch (Exception e) {
                    // An answer that is not update JSON counts as no update.
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Unreachable server: stay silent.
            }
        });
    }

    private static void showDialog(Context context, JSONObject update) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String downloadUrl = update.getStr("DownloadUrl");
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.getStr("VersionName", ""))
                .setMessage(update.getStr("ModifyContent", ""))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (StrUtil.isNotBlank(downloadUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app on the device can open the download link.
                        }
                    }
                })
                .show();
    }
}

/*
 * Builds a TTAdConfig that carries only GromoreConf.groMoreAppId and passes it, with the
 * Application, to TTAdSdk.init. The result comes back later in the callback, which only logs
 * either success or the failure code and message.
 */
package com.example.model_gromore;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the GroMore SDK with the app id from GromoreConf.
 */
public class GromoreInit {

    public void init(Application app) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(GromoreConf.groMoreAppId)
                .build();
        TTAdSdk.init(app, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                LogUtils.i("GroMore init ok");
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.e("GroMore init failed: " + code + " " + msg);
            }
        });
    }
}

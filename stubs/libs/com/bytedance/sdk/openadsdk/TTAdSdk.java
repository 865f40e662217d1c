// Stand-in for Pangle/GroMore's SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init reports success for a non-blank app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdStandIn.post(() -> {
            // Only a blank app id fails here; none of the real SDK's setup work is done.
            if (AdStandIn.isBlank(config.getAppId())) {
                callback.fail(4000, "app id is blank");
                return;
            }
            sConfig = config;
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}

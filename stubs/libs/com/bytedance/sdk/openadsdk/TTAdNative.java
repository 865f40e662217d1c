// Stand-in for Pangle/GroMore's ad loader (com.bytedance.sdk.openadsdk.TTAdNative): each load succeeds for a non-blank code id and fails with an error otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(adSlot.getCodeId())) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.noAdMessage(adSlot.getCodeId()));
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext)));
        });
    }

    /**
     * The timeout argument is ignored and the result is simply posted to the main looper, whereas
     * the SDK fails the load once the timeout runs out.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(adSlot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(AdStandIn.NO_AD, AdStandIn.noAdMessage(adSlot.getCodeId())));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(mContext);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(adSlot.getCodeId())) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.noAdMessage(adSlot.getCodeId()));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            // Cached follows load at once with nothing downloaded, unlike the SDK, where it marks
            // the end of the video download.
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(adSlot.getCodeId())) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.noAdMessage(adSlot.getCodeId()));
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}

// Stand-in for Pangle/GroMore's interstitial full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): a show plays through and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;
    private boolean mShown;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /** Each loaded ad shows once. */
    public void showFullScreenVideoAd(Activity activity) {
        if (mShown) {
            return;
        }
        mShown = true;
        // No video plays. Show, complete and close fire back to back, and bar-click or skip never
        // fire.
        AdStandIn.post(() -> {
            if (mListener == null) return;
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}

// Stand-in for TopOn's splash ad (com.anythink.splashad.api.ATSplashAd): loads for a non-blank placement, shows a placeholder "AD" in the container and is dismissed after AdStandIn.SPLASH_MILLIS.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class ATSplashAd {
    private final String mPlacementId;
    private final ATSplashAdListener mListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * Never times out, unlike the SDK: onAdLoadTimeout is never called and onAdLoaded always gets
     * false.
     */
    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(mPlacementId)) {
                mListener.onNoAdError(AdStandIn.noPlacement(mPlacementId));
            } else {
                mListener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        container.removeAllViews();
        container.addView(AdStandIn.placeholder(activity, Color.parseColor("#3949AB")),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = AdStandIn.newAdInfo();
        AdStandIn.post(() -> mListener.onAdShow(info));
        AdStandIn.postDelayed(() -> mListener.onAdDismiss(info, new ATSplashAdExtraInfo()), AdStandIn.SPLASH_MILLIS);
    }
}

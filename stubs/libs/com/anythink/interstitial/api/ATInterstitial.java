// Stand-in for TopOn's interstitial ad (com.anythink.interstitial.api.ATInterstitial): loads for a non-blank placement, a show reports show then close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdStandIn;

public class ATInterstitial {
    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;
    private boolean mLoading;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    /** The result goes to whichever listener is set when it arrives; a load while one runs is merged into it. */
    public void load() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        AdStandIn.post(() -> {
            mLoading = false;
            if (AdStandIn.isBlank(mPlacementId)) {
                if (mListener != null) mListener.onInterstitialAdLoadFail(AdStandIn.noPlacement(mPlacementId));
                return;
            }
            mReady = true;
            if (mListener != null) mListener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return mReady;
    }

    /** Each loaded ad shows once. */
    public void show(Activity activity) {
        if (!mReady) {
            AdStandIn.post(() -> {
                if (mListener != null) mListener.onInterstitialAdVideoError(new AdError("4001", "ad not ready"));
            });
            return;
        }
        mReady = false;
        Log.i("ATInterstitial", "show " + mPlacementId);
        ATAdInfo info = AdStandIn.newAdInfo();
        AdStandIn.post(() -> {
            if (mListener == null) return;
            mListener.onInterstitialAdShow(info);
            mListener.onInterstitialAdClose(info);
        });
    }
}

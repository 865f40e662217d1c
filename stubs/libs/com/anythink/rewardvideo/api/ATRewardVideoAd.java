// Stand-in for TopOn's rewarded video ad (com.anythink.rewardvideo.api.ATRewardVideoAd): loads for a non-blank placement, a show plays through and rewards before it closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdStandIn;

import java.util.Map;

public class ATRewardVideoAd {
    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private Map<String, Object> mLocalExtra;
    private boolean mReady;
    private boolean mLoading;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
                if (mListener != null) mListener.onRewardedVideoAdFailed(AdStandIn.noPlacement(mPlacementId));
                return;
            }
            mReady = true;
            if (mListener != null) mListener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return mReady;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mReady);
    }

    /** Each loaded ad plays once: start, reward, end, close. */
    public void show(Activity activity) {
        if (!mReady) {
            AdStandIn.post(() -> {
                if (mListener != null) mListener.onRewardedVideoAdPlayFailed(new AdError("4001", "ad not ready"), null);
            });
            return;
        }
        mReady = false;
        ATAdInfo info = AdStandIn.newAdInfo();
        AdStandIn.post(() -> {
            if (mListener == null) return;
            mListener.onRewardedVideoAdPlayStart(info);
            mListener.onReward(info);
            mListener.onRewardedVideoAdPlayEnd(info);
            mListener.onRewardedVideoAdClosed(info);
        });
    }
}

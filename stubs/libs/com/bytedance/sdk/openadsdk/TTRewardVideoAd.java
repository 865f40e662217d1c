// Stand-in for Pangle/GroMore's rewarded video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): a show plays through, rewards (with a trans id) and then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.UUID;

public class TTRewardVideoAd {
    private final MediationRewardManager mMediationManager =
            new MediationRewardManager(new MediationAdEcpmInfo(AdStandIn.ECPM));
    private RewardAdInteractionListener mListener;
    private boolean mShown;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public MediationRewardManager getMediationManager() {
        return mMediationManager;
    }

    /** Each loaded ad plays once: show, complete, reward, close. */
    public void showRewardVideoAd(Activity activity) {
        if (mShown) {
            AdStandIn.post(() -> {
                if (mListener != null) mListener.onVideoError();
            });
            return;
        }
        mShown = true;
        Bundle extra = new Bundle();
        extra.putBoolean("isGroMoreServerSideVerify", false);
        extra.putString("transId", UUID.randomUUID().toString());
        // Every first show rewards at once: verify and arrival report a valid reward of one coin
        // with a random trans id and no server-side verification, whatever is watched.
        AdStandIn.post(() -> {
            if (mListener == null) return;
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onRewardVerify(true, 1, "coin", 0, "");
            mListener.onRewardArrived(true, 0, extra);
            mListener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onVideoComplete();
    }
}

// Stand-in for TopOn's native ad loader (com.anythink.nativead.api.ATNative): a request succeeds for a non-blank placement and holds one ad until it is taken.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdStandIn;

public class ATNative {
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void makeAdRequest() {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(mPlacementId)) {
                mListener.onNativeAdLoadFail(AdStandIn.noPlacement(mPlacementId));
                return;
            }
            mNativeAd = new NativeAd(new ATNativeMaterial("AD", "Placeholder native ad", "Open", "AD", null, null));
            mListener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mNativeAd != null);
    }

    /** Hands out the loaded ad once; null when none is loaded. */
    public NativeAd getNativeAd() {
        NativeAd ad = mNativeAd;
        mNativeAd = null;
        return ad;
    }
}

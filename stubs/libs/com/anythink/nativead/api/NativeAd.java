// Stand-in for TopOn's loaded native ad (com.anythink.nativead.api.NativeAd): a self-rendered ad whose views the app fills from its material.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class NativeAd {
    private final ATNativeMaterial mMaterial;
    private final ATAdInfo mInfo = AdStandIn.newAdInfo();
    private ATNativeEventListener mListener;

    public NativeAd(ATNativeMaterial material) {
        mMaterial = material;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return mMaterial;
    }

    /** Puts the app's self-render view into the container (if it is not in it already) and shows the container. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (selfRenderView != null && selfRenderView.getParent() == null) {
            view.addView(selfRenderView);
        }
        view.setVisibility(View.VISIBLE);
    }

    /** Clicks on the prepared views report onAdClicked; the impression is reported once the ad is prepared. */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        for (View clickView : prepareInfo.getClickViewList()) {
            clickView.setOnClickListener(v -> {
                if (mListener != null) mListener.onAdClicked(view, mInfo);
            });
        }
        AdStandIn.post(() -> {
            if (mListener != null) mListener.onAdImpressed(view, mInfo);
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mListener = listener;
    }

    public void destory() {
        mListener = null;
    }
}

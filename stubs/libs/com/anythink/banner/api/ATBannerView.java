// Stand-in for TopOn's banner view (com.anythink.banner.api.ATBannerView): shows a placeholder "AD" banner once loaded.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdStandIn;

public class ATBannerView extends FrameLayout {
    private String mPlacementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    /**
     * Fetches nothing, unlike the SDK: it only posts a swap to a fixed placeholder view.
     */
    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.isBlank(mPlacementId)) {
                Log.e("ATBannerView", AdStandIn.noPlacement(mPlacementId).getFullErrorInfo());
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), Color.parseColor("#1E88E5")),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }
}

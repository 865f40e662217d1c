// Stand-in for Pangle/GroMore's express (banner) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): a placeholder "AD" view that reports its show once attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {
    private final View mView;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context) {
        // The ad view is a plain placeholder and nothing renders, so onRenderSuccess and
        // onRenderFail are never called, unlike the real SDK.
        mView = AdStandIn.placeholder(context, Color.parseColor("#43A047"));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) mListener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mView.setOnClickListener(v -> {
            if (mListener != null) mListener.onAdClicked(v, 1);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public View getExpressAdView() {
        return mView;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}

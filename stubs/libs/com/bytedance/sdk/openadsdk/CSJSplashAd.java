// Stand-in for Pangle/GroMore's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a placeholder "AD" view that reports its show once attached and closes after AdStandIn.SPLASH_MILLIS.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CSJSplashAd {
    /** The close type reported when the splash's time ran out. */
    private static final int CLOSE_TIME_OVER = 1;
    private final View mView;
    private SplashAdListener mListener;

    CSJSplashAd(Context context) {
        mView = AdStandIn.placeholder(context, Color.parseColor("#00897B"));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mView.removeOnAttachStateChangeListener(this);
                if (mListener != null) mListener.onSplashAdShow(CSJSplashAd.this);
                AdStandIn.postDelayed(() -> {
                    if (mListener != null) mListener.onSplashAdClose(CSJSplashAd.this, CLOSE_TIME_OVER);
                }, AdStandIn.SPLASH_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}

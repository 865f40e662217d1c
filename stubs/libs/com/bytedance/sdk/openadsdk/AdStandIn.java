// Part of the stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk.*): main-looper posting and placeholder views shared by the stand-in classes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

final class AdStandIn {
    /** The eCPM every stand-in ad reports. */
    static final String ECPM = "12.5";
    /** How long a splash placeholder stays up before it closes. */
    static final long SPLASH_MILLIS = 3000;
    static final int NO_AD = 20001;

    private AdStandIn() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    static boolean isBlank(String codeId) {
        return codeId == null || codeId.trim().isEmpty();
    }

    static String noAdMessage(String codeId) {
        return "no ad: code id \"" + codeId + "\" is blank";
    }

    /** A coloured "AD" text view standing for the ad's creative. */
    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics()));
        return view;
    }
}

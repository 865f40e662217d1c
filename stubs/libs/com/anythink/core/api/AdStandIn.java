// Part of the stand-in for the TopOn ad SDK (com.anythink.*): main-looper posting, ad info and placeholder views shared by the stand-in classes.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.UUID;

public final class AdStandIn {
    /** The eCPM every stand-in ad reports. */
    public static final double ECPM = 12.5;
    /** How long a splash placeholder stays up before it is dismissed. */
    public static final long SPLASH_MILLIS = 3000;

    private AdStandIn() {
    }

    /** Runs r later on the main looper, as the SDK's callbacks arrive. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    public static boolean isBlank(String placementId) {
        return placementId == null || placementId.trim().isEmpty();
    }

    public static AdError noPlacement(String placementId) {
        return new AdError("2001", "no ad: placement id \"" + placementId + "\" is blank");
    }

    /** A new impression with its own show id. */
    public static ATAdInfo newAdInfo() {
        return new ATAdInfo(UUID.randomUUID().toString(), ECPM);
    }

    /** A coloured "AD" text view standing for the ad's creative. */
    public static TextView placeholder(Context context, int color) {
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

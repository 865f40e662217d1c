// Stand-in for the device-security service (net.security.device.api.SecurityDevice): after init with an app key it issues this device's token, "sd-" + appKey + "-" + SHA-256 hex of package name and ANDROID_ID.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SecurityDevice {
    public static final int CODE_OK = 10000;
    public static final int CODE_NOT_INITED = 10002;
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile String mAppKey;
    private volatile String mDeviceHash;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** A blank app key leaves the service uninitialised. */
    public void init(Context context, String appKey) {
        if (appKey == null || appKey.trim().isEmpty()) {
            mAppKey = null;
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        mDeviceHash = sha256Hex(context.getPackageName() + ":" + (androidId == null ? "" : androidId));
        mAppKey = appKey;
    }

    /** Token "sd-" + appKey + "-" + sha256hex(packageName + ":" + ANDROID_ID) with code 10000; code 10002 and no token before init. */
    public SecurityToken getDeviceToken() {
        String appKey = mAppKey;
        if (appKey == null) {
            return new SecurityToken(CODE_NOT_INITED, null);
        }
        return new SecurityToken(CODE_OK, "sd-" + appKey + "-" + mDeviceHash);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

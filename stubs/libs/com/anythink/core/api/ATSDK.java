// Stand-in for TopOn's SDK entry point (com.anythink.core.api.ATSDK): records the app id/key and the custom map.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static String sAppId;
    private static String sAppKey;
    private static final Map<String, Object> sCustomMap = new HashMap<>();

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
        Log.i(TAG, "init appId=" + appId);
    }

    public static void initCustomMap(Map<String, Object> customMap) {
        if (customMap != null) {
            sCustomMap.putAll(customMap);
        }
    }
}

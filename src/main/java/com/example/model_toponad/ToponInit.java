package com.example.model_toponad;

import android.app.Application;

import com.anythink.core.api.ATSDK;

/**
 * Starts the TopOn SDK with the app id and key from ToponConf.
 */
public class ToponInit {

    public void init(Application app) {
        ATSDK.init(app, ToponConf.toponAppId, ToponConf.toponAppKey);
    }
}

package top.lorrenia.model_upsafe;

import android.app.Application;

import net.security.device.api.SecurityDevice;

import top.lorrenia.model_ui.base.TAPPCont;

/**
 * Starts the device security service, whose token UpGameApp.getAliSafeToken reads.
 */
public class SafeApp {

    public static void init(Application app, String baseUrl, String channel) {
        SecurityDevice.getInstance().init(app, TAPPCont.aliSafeAppKey);
    }
}

/*
 * Runs a callback once the user has accepted the policy. If the stored yinshi flag equals "1", the
 * callback runs at once. Otherwise it runs when DialogYinShi closes. That dialog appears on the
 * top activity.
 */
package top.lorrenia.privacy;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

public class PrivacyInit {
    public static String webYinShiUrl="https://privacy.example/policy.html";
    public void init(SureIt listener) {
        String yinshi = SPUtils.getInstance().getString("yinshi", "");
        // A missing flag reads as an empty string, so the dialog is shown in that case.
        if (yinshi.equals("1")) {
            listener.onSure();
            return;
        }
        // Here onSure runs on close, so whatever the dialog does on closing decides when the
        // callback fires.
        new DialogYinShi(ActivityUtils.getTopActivity())
                .setOnCloseListener(listener::onSure)
                .show();

    }

    public interface SureIt {
        void onSure();
    }
}

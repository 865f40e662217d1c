/*
 * Robolectric tests that start MainTabActivity, click a button in the latest shown dialog, and
 * then check the SPUtils preferences and the state of the activity.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.lorrenia.model_privacy.R;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.privacy.DialogYinShi;

/** Jobs 1 and 2: the app starts on Home; the first run asks for privacy consent, then fetches app info. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunConsentFetchesAppInfoAndLaterStartSkipsTheDialog() {
        MainTabActivity activity = start(MainTabActivity.class);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("0"));
        // ShadowDialog keeps only the most recently shown dialog, so this check must come right
        // after start, before anything else opens one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogYinShi && dialog.isShowing());

        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals("1", SPUtils.getInstance().getString("yinshi"));
        // The appId preference is filled asynchronously after consent, so the checks below wait
        // until it is non-empty.
        waitFor("app info", () -> !SPUtils.getInstance().getString("appId").isEmpty());
        assertEquals(SPUtils.getInstance().getString("appId"), TAPPCont.appId);
        assertFalse(SPUtils.getInstance().getString("groMoreJiLi").isEmpty());

        // Clearing the shadow's record lets the null check below show that the second start, with
        // "1" already stored, opens no dialog.
        ShadowDialog.reset();
        start(MainTabActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineStoresNothingAndClosesTheApp() {
        MainTabActivity activity = start(MainTabActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClose).performClick();
        idle();
        // SPUtils getString gives "" for a key that is not set, so this shows no consent was
        // saved.
        assertEquals("", SPUtils.getInstance().getString("yinshi"));
        assertTrue(activity.isFinishing());
    }
}

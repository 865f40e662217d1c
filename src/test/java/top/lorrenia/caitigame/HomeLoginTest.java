/*
 * Drives the launcher activity under Robolectric through Home's banners and area picker, phone
 * login from the Me tab, from LoginByCode and from the DialogToLogin dialog, and Home's four entry
 * tiles. Each outcome is checked against the stub server's answers and the stored preferences.
 * Started activities are read off the application shadow's queue through peekNext and next, which
 * drop SplashActivity starts so a logged-in launch does not hide the screen under test. Toasts are
 * read through toastOf, which clears the recorded ones, clicks and idles, so each text it returns
 * belongs to that one click.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.activity.JiKuaiDiActivity;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_multui.activity.ShengHuoQuanActivity;
import top.lorrenia.model_multui.activity.UserAreaActivity;
import top.lorrenia.model_multui.activity.UserFetchKdActivity;
import top.lorrenia.model_multui.activity.UserFetchWmActivity;
import top.lorrenia.model_ui.activity.SplashActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.LoginUtils;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogToLogin;

/** Jobs 3-5: Home's banners and area, phone login (Me tab, LoginByCode, DialogToLogin), Home's entries. */
public class HomeLoginTest extends AppTestBase {
    /**
     * Id from the app module's own R, not the model_multui R imported above; a click opens
     * LoginByCode while logged out and shows the fragment tagged "4" once logged in.
     */
    private static final int ME_TAB = top.lorrenia.caitigame.R.id.llMe;

    @Before
    public void consented() {
        // Set before any activity starts in every test; tests that also need a user call
        // consentAndLogin on top of it.
        SPUtils.getInstance().put("yinshi", "1");
    }

    @Test
    public void homeShowsOneBannerPagePerServerPicture() {
        View home = home(start(MainTabActivity.class));
        // The banner view's first child is the RecyclerView holding its pages, so its item count
        // is the number of pages; 2 is the picture count the test expects from the server.
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.findViewById(R.id.bannerView2)).getChildAt(0);
        waitFor("banner pages", () -> pages.getAdapter().getItemCount() == 2);
        // Home adds the ad banner a second later; let it land while Home is still there
        ViewGroup ad = home.findViewById(R.id.flAd);
        waitFor("ad banner", () -> ad.getChildCount() > 0);
    }

    @Test
    public void withoutAreaHomeOpensThePickerAndShowsThePickedArea() {
        consentAndLogin("13900000004");
        MainTabActivity activity = start(MainTabActivity.class);
        // A logged-in user with no area makes Home start the picker by itself; the wait covers the
        // request that finds no area.
        waitFor("area picker", () -> peekNext() != null);
        UserAreaActivity picker = startNext(UserAreaActivity.class);
        LinearLayout items = picker.findViewById(R.id.llItems);
        waitFor("areas", () -> items.getChildCount() == 3);
        // Of the three areas, the one at index 1 is picked; its name is the text Home must show
        // afterwards.
        items.getChildAt(1).performClick();
        waitFor("area stored", picker::isFinishing);
        TextView area = home(activity).findViewById(R.id.tvAreaName);
        waitFor("area name", () -> "西校区".equals(area.getText().toString()));
        // Unlike the logged-out click in homeEntriesAskForLoginThenOpenTheirScreens, a click on
        // the name now starts no activity.
        area.performClick();
        assertNull(peekNext());
    }

    @Test
    public void meTabLogsInByPhoneThenShowsMe() {
        MainTabActivity activity = start(MainTabActivity.class);
        activity.findViewById(ME_TAB).performClick();
        LoginByCode login = startNext(LoginByCode.class);
        TextView tvCode = login.findViewById(R.id.tvCode);
        ((EditText) login.findViewById(R.id.edPhone)).setText("13800000001");
        tvCode.performClick();
        // The button is disabled as soon as it is clicked, before any answer, and stays so until
        // the countdown ends.
        assertFalse(tvCode.isEnabled());
        // Robolectric's clock lets the countdown thread's sleeps pass at once: it ends on 重新获取
        waitFor("countdown", () -> "重新获取".equals(tvCode.getText().toString()) && tvCode.isEnabled());
        ((EditText) login.findViewById(R.id.edCode)).setText(server.lastCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box is ticked first: without it the login click only shows the agreement
        // toast, as the next test shows.
        login.findViewById(R.id.tvLogin).performClick();
        waitFor("login", login::isFinishing);
        // This seeded number gets id 100001; the token must be non-empty and held both in TAPPCont
        // and in SPUtils under "token".
        assertEquals("100001", SPUtils.getInstance().getString("userId"));
        assertFalse(TAPPCont.token.isEmpty());
        assertEquals(TAPPCont.token, SPUtils.getInstance().getString("token"));
        // LoginEvent: Home re-checks the area; this user has none, so the picker opens
        assertEquals(UserAreaActivity.class.getName(), next());

        // Now logged in, the same tab click starts nothing; idle lets the fragment transaction run
        // so the fragment tagged "4" is visible when checked.
        activity.findViewById(ME_TAB).performClick();
        idle();
        assertNull(peekNext());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("4").isVisible());

        // A page left before the code is sent runs no countdown.
        ActivityController<LoginByCode> left = Robolectric.buildActivity(LoginByCode.class).setup();
        TextView leftCode = left.get().findViewById(R.id.tvCode);
        // The label is read before the click, so the final check compares with whatever the layout
        // sets rather than a fixed text.
        String label = leftCode.getText().toString();
        ((EditText) left.get().findViewById(R.id.edPhone)).setText("13800000002");
        leftCode.performClick();
        // The page is torn down right after the click, before the send's answer arrives; the
        // success toast still shows afterwards.
        left.pause().stop().destroy();
        waitFor("code sent", () -> "发送成功，请查看短信".equals(lastToast()));
        long end = System.currentTimeMillis() + 500;
        // Half a second of wall time lets any countdown thread run; the label must still be the
        // one read before the click.
        waitFor("a countdown's time", () -> System.currentTimeMillis() > end);
        assertEquals(label, leftCode.getText().toString());
    }

    @Test
    public void loginRefusesEmptyPhoneUncheckedAgreementEmptyFieldsAndWrongCode() {
        start(MainTabActivity.class).findViewById(ME_TAB).performClick();
        LoginByCode login = startNext(LoginByCode.class);
        TextView tvCode = login.findViewById(R.id.tvCode);
        View tvLogin = login.findViewById(R.id.tvLogin);
        // The first three checks show the login button's order of checks: agreement first, then
        // phone, then code.
        assertEquals("请输入手机号", toastOf(tvCode));
        assertTrue(tvCode.isEnabled());
        assertEquals("请先阅读并同意用户协议/隐私协议", toastOf(tvLogin));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("请输入手机号", toastOf(tvLogin));
        ((EditText) login.findViewById(R.id.edPhone)).setText("13900000005");
        assertEquals("请输入验证码", toastOf(tvLogin));
        ((EditText) login.findViewById(R.id.edCode)).setText("000000");
        // Code 000000 is not the one the server sent for this number, so the refusal toast
        // follows.
        tvLogin.performClick();
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        // A refused login stores no token and leaves TAPPCont logged out.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(TAPPCont.isLogin());

        // The server out of reach, or an answer that is no JSON: the caller is told.
        server.stop();
        // The finally block restarts the server even when an assertion fails, so the request below
        // has a server to reach.
        try {
            tvCode.performClick();
            // After a failed send the button is enabled again, so the wait ends only once the
            // failure is handled.
            waitFor("send failure", tvCode::isEnabled);
            assertEquals("发送失败，点击太快了", lastToast());
        } finally {
            startServer();
        }
        // A one-element array lets the anonymous callback hand back the message; String.valueOf
        // turns a null message into "null", so the wait still ends.
        String[] error = {null};
        new HttpUtil().reqGet("/game/index.html").res(null, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onError(String msg) {
                error[0] = String.valueOf(msg);
            }
        });
        waitFor("error", () -> error[0] != null);
    }

    @Test
    public void loginDialogLogsInTheSameWay() {
        start(MainTabActivity.class);
        new LoginUtils().toPhoneLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the type and isShowing are checked, so an older dialog left over from another test
        // cannot pass.
        assertTrue(dialog instanceof DialogToLogin && dialog.isShowing());
        ((EditText) dialog.findViewById(top.lorrenia.model_ui.R.id.edPhone)).setText("13900000007");
        dialog.findViewById(top.lorrenia.model_ui.R.id.tvCode).performClick();
        waitFor("code sent", () -> server.lastCode("13900000007") != null);
        ((EditText) dialog.findViewById(top.lorrenia.model_ui.R.id.edCode)).setText(server.lastCode("13900000007"));
        // No agreement box is ticked here: the dialog logs in with phone and code alone.
        dialog.findViewById(top.lorrenia.model_ui.R.id.tvLogin).performClick();
        // The dialog closing marks success; the token and userId checks then show both were
        // stored.
        waitFor("login", () -> !dialog.isShowing());
        assertFalse(TAPPCont.token.isEmpty());
        assertEquals(TAPPCont.token, SPUtils.getInstance().getString("token"));
        assertEquals(TAPPCont.userId, SPUtils.getInstance().getString("userId"));
        assertEquals(UserAreaActivity.class.getName(), next());

        // Asked again from another screen, the dialog shows on that screen.
        MainTabActivity other = start(MainTabActivity.class);
        // A second MainTabActivity is now the current one; the new dialog's context must resolve
        // to it, not to the first.
        new LoginUtils().toPhoneLogin();
        assertSame(other, ActivityUtils.getActivityByContext(ShadowDialog.getLatestDialog().getContext()));
    }

    @Test
    public void homeEntriesAskForLoginThenOpenTheirScreens() {
        // Seeded with "2" so the last check shows that opening the entries leaves it at "3".
        TAPPCont.fetchType = "2";
        View home = home(start(MainTabActivity.class));
        // The two arrays pair by index: entries[i] must open screens[i], e.g. clQc opens
        // UserFetchWmActivity.
        int[] entries = {R.id.clGetKd, R.id.clWm, R.id.clPt, R.id.clQc};
        Class<?>[] screens = {UserFetchKdActivity.class, JiKuaiDiActivity.class, ShengHuoQuanActivity.class,
                UserFetchWmActivity.class};
        for (int entry : entries) {
            // Logged out, each entry shows the login toast and starts nothing.
            assertEquals("请先登录", toastOf(home.findViewById(entry)));
            assertNull(peekNext());
        }
        // The area name still opens the picker while logged out.
        home.findViewById(R.id.tvAreaName).performClick();
        assertEquals(UserAreaActivity.class.getName(), next());

        // The same Home view, not restarted, now lets each entry through, so the login state is
        // read at click time.
        consentAndLogin("13900000006");
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        assertEquals("3", TAPPCont.fetchType);
    }

    private static View home(MainTabActivity activity) {
        // The fragment tagged "0" is Home; its view holds the banners, area name and entry tiles.
        return activity.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    /** Waits for the app to start an activity and takes it from the queue: its class name. */
    private static String next() {
        waitFor("an activity start", () -> peekNext() != null);
        // peekNext has already dropped any splash starts, so this removes the very intent it
        // found.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The next activity the app asked for, passing over the splash ad a logged-in start shows. */
    private static Intent peekNext() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.peekNextStartedActivity();
        // Splash intents are taken off the queue for good, so later peeks and next never see them.
        while (intent != null && SplashActivity.class.getName().equals(intent.getComponent().getClassName())) {
            app.getNextStartedActivity();
            intent = app.peekNextStartedActivity();
        }
        return intent;
    }

    private static String toastOf(View view) {
        // Clearing earlier toasts keeps a click that shows no toast from returning an older text.
        ShadowToast.reset();
        view.performClick();
        idle();
        return lastToast();
    }
}

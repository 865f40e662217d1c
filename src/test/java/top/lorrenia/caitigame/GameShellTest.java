/*
 * Starts MainActivity's web game under Robolectric and uses ShadowWebView to check what it loads,
 * what it exposes as the "android" JavaScript interface and what script it evaluates. The static
 * `page`, `bridge` and `lastJs` helpers are also used by GamePagesTest. The tests cover user info
 * before and after login, the countdown stored as time1, the update offer, the ban dialog, bridge
 * navigation while logged in and logged out, and a WeChat login round trip through the SDK's own
 * channel. The @After hook stops the static tick so one test's timer does not run into the next.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zfdm.shanfeida.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import top.lorrenia.model_ui.activity.MeActivity;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.MeToApplyActivity;
import top.lorrenia.model_ui.activity.ShareInfoListActivity;
import top.lorrenia.model_ui.base.AndroidInterface;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogError;
import top.lorrenia.privacy.DialogYinShi;

/**
 * Jobs 15 and 16: the web game shell (page, bridge, user info, countdown, update) and the bridge's navigation and
 * WeChat login.
 */
public class GameShellTest extends AppTestBase {

    /** The game's 1-second tick is static and outlives the activity: stop it before the next test. */
    @After
    public void stopTick() {
        CocosCallBackHelper.onStop();
    }

    static ShadowWebView page(MainActivity activity) {
        // The game's WebView is expected as the first child of flRoot.
        return shadowOf((WebView) ((FrameLayout) activity.findViewById(R.id.flRoot)).getChildAt(0));
    }

    static AndroidInterface bridge(MainActivity activity) {
        return (AndroidInterface) page(activity).getJavascriptInterface("android");
    }

    static String lastJs(MainActivity activity) {
        String js = page(activity).getLastEvaluatedJavascript();
        // Null becomes "", so the startsWith and contains checks inside waits do not throw before
        // any script has run.
        return js == null ? "" : js;
    }

    private static int time1() {
        // The countdown is stored as text under time1 in the RedList preferences.
        return Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString("time1"));
    }

    @Test
    public void pageGetsBridgeUserInfoCountdownAndUpdateOffer() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // The game is started from outside the app by an explicit intent.
        assertTrue(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
        assertEquals(TAPPCont.baseUrl + "/game/index.html", page(activity).getLastLoadedUrl());
        assertTrue(bridge(activity) != null);
        assertTrue(TAPPCont.mAgentWeb != null);

        // Before login the placeholder sends ID "ID:-" with islogin "1". After login the same flag
        // is "0" (see the server user info below).
        waitFor("placeholder user info", () -> lastJs(activity).startsWith("getUserInfo("));
        assertTrue(lastJs(activity), lastJs(activity).contains("\"id\":\"ID:-\"") && lastJs(activity).contains("\"islogin\":\"1\""));
        // Waiting until time1 reaches 118 or less shows that the tick is lowering the stored
        // value.
        waitFor("countdown", () -> time1() <= 118);

        waitFor("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现新版本 1.12", shadowOf(update).getTitle().toString());

        consentAndLogin("13800000001");
        // Calling initUserInfo again after login sends the server's data for user 100001, with
        // money 5.000 and coin 50000.
        bridge(activity).initUserInfo();
        waitFor("server user info", () -> lastJs(activity).contains("ID:100001"));
        assertTrue(lastJs(activity), lastJs(activity).contains("\"money\":\"5.000\"") && lastJs(activity).contains("\"coin\":\"50000\"")
                && lastJs(activity).contains("\"islogin\":\"0\""));

        // A game started again (a recreated screen) gets the running tick.
        int[] ticks = {0};
        // A second listener registered while the tick runs must also receive ticks.
        CocosCallBackHelper.startShowGame(new CocosCallBackHelper.StartRedEventListener() {
            @Override
            public void toSend() {
                ticks[0]++;
            }

            @Override
            public void initUserInfo(String json) {
            }
        });
        waitFor("a tick to the game started last", () -> ticks[0] > 0);
    }

    @Test
    public void bannedUserIsToldSo() {
        // This account is banned on the test server, so starting the game shows the ban text in
        // DialogError.
        consentAndLogin("13800000003");
        start(MainActivity.class);
        waitFor("ban dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogError));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogError).findFirst().get();
        assertEquals("账号被封禁", ((TextView) dialog.findViewById(top.lorrenia.model_ui.R.id.tvTip)).getText().toString());
    }

    @Test
    public void loggedInBridgeOpensTheGamePages() {
        consentAndLogin("13800000001");
        AndroidInterface bridge = bridge(start(MainActivity.class));
        String[][] pages = {{"me", MeActivity.class.getName()}, {"toapply", MeToApplyActivity.class.getName()},
                {"team", MeTeamV2Activity.class.getName()}, {"share", ShareInfoListActivity.class.getName()}};
        // Each page name must start exactly one activity, of the matching class.
        for (String[] p : pages) {
            bridge.toPage(p[0]);
            assertEquals(p[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutBridgeLogsInThroughWeChat() {
        MainActivity activity = start(MainActivity.class);
        waitFor("placeholder user info", () -> lastJs(activity).startsWith("getUserInfo("));
        // Waits a fixed 1.2 s of real time, because the second placeholder, sent after the
        // server's 401, is expected to look the same as the first.
        long settle = System.currentTimeMillis() + 1200;
        waitFor("the second placeholder (after the server's 401)", () -> System.currentTimeMillis() > settle);
        AndroidInterface bridge = bridge(activity);
        bridge.toPage("me");
        // Logged out, `me` only toasts a WeChat-login request and starts nothing.
        idle();
        assertEquals("请先微信登录", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // `login` first asks for privacy consent, and only then does the SDK send its SendAuth
        // request with the snsapi_userinfo scope.
        bridge.toPage("login");
        waitFor("privacy consent", () -> ShadowDialog.getLatestDialog() instanceof DialogYinShi);
        ShadowDialog.getLatestDialog().findViewById(top.lorrenia.model_privacy.R.id.tvSure).performClick();
        idle();
        // The real SDK, with WeChat absent, hands the SendAuth request to WeChat's entry activity.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, request.getIntExtra("_wxapi_command_type", 0));
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        // WeChat's answer to the SendAuth request, delivered through the SDK's own channel.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-42";
        resp.state = "wechat_sdk_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle needs the SDK's token key for the answer to be delivered as a message.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + TAPPCont.wxKey;
        args.bundle = bundle;
        // The SDK's channel sends the answer intent to the target package; it must reach the
        // WXEntryActivity class named below.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.shengyu.xjyous.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        // The entry activity logs in with the code. Once a token is stored, the page gets
        // loginOk(), TAPPCont.token matches the stored token, the entry finishes, and user info
        // for the new userId follows.
        waitFor("wechat login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertEquals("loginOk()", lastJs(activity));
        assertEquals(SPUtils.getInstance().getString("token"), TAPPCont.token);
        assertTrue(entry.isFinishing());
        waitFor("user info of the new user", () -> lastJs(activity).contains("ID:" + TAPPCont.userId));
    }
}

/*
 * Drives whole app flows under Robolectric against the local server from AppTestBase: the Home
 * get-coin button, the game's bridge calls toShowAd and showChaPing, and ad start-up with banner,
 * splash and native ad. reward() clicks through DialogStartRedpacket and DialogRewardV1, and
 * serverCoin() reads the balance back from the server.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.json.JSONObject;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import top.lorrenia.model_multui.fragment.MainFragment;
import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.activity.MeActivity;
import top.lorrenia.model_ui.activity.SplashActivity;
import top.lorrenia.model_ui.base.AndroidInterface;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogRewardV1;
import top.lorrenia.model_ui.dialog.DialogStartRedpacket;
import top.lorrenia.model_ui.dialog.DialogXinXiLiu;
import top.lorrenia.model_ui.presenter.AppPresenter;

/** Jobs 14, 17 and 22: rewarded videos from Home and the web game, the ads the app starts with. */
public class AdsTest extends AppTestBase {

    /** The game's tick, user-info timers (reading TAPPCont.mAgentWeb) and click lock outlive the page. */
    @After
    public void stopGame() {
        // The click lock is a static field, so it is reset here to keep a lock left by one test
        // from refusing the next test's taps.
        CocosCallBackHelper.canClick = true;
    }

    @Test
    public void homeGetCoinRefusesTooSoonElseRewardsThroughBothSdksInTurn() {
        consentAndLogin("13900000014");
        MainTabActivity home = startApp();
        MainFragment fragment = (MainFragment) home.getSupportFragmentManager().findFragmentByTag("0");
        View clGet = home.findViewById(top.lorrenia.model_multui.R.id.clGet);

        // The second tap arrives while the first ad is still running and gets the too-fast toast,
        // while the first tap still yields a single 125-coin reward.
        clGet.performClick();
        clGet.performClick();
        assertEquals("点击太快了，稍稍后再试试", lastToast());
        assertEquals("125", reward());
        // After the first claim, selJiLi stays 0 and gromoreCoin stays empty; after the second
        // claim they become 1 and 12.5, which shows the two SDKs taking turns.
        assertEquals(0, SPUtils.getInstance().getInt("selJiLi"));
        assertEquals("", SPUtils.getInstance().getString("gromoreCoin"));
        assertEquals("111111", SPUtils.getInstance(TAPPCont.RedList).getString("guoguan"));
        assertEquals(125, serverCoin());

        waitFor("tap unlocked", () -> !fragment.lookAdIng);
        clGet.performClick();
        assertEquals("广告观看间隔1分钟，请稍后再试", lastToast());

        // Backdating by 60001 ms, one ms past a minute, lets the next tap pass the interval check
        // without waiting.
        SPUtils.getInstance().put("lastCoinTime", System.currentTimeMillis() - 60001);
        clGet.performClick();
        assertEquals("125", reward());
        assertEquals(1, SPUtils.getInstance().getInt("selJiLi"));
        assertEquals("12.5", SPUtils.getInstance().getString("gromoreCoin"));
        // 125 plus 125: one credit per claimed video.
        assertEquals(250, serverCoin());
    }

    @Test
    public void gameRewardsFollowTheRulesOfTheirClickType() {
        consentAndLogin("13900000017");
        startApp();
        AndroidInterface game = bridge(start(MainActivity.class));
        SPUtils red = SPUtils.getInstance(TAPPCont.RedList);
        SPUtils.getInstance("Qus").clear();

        // While time1 still runs, red01 only reports the seconds left. With time1 at 1 the next
        // call pays out and restarts time1 above 100.
        game.toShowAd("red01");
        assertTrue(lastToast().endsWith("秒后再来领取吧"));
        red.put("time1", "1");
        game.toShowAd("red01");
        reward();
        assertTrue(Integer.parseInt(red.getString("time1")) > 100);

        game.toShowAd("xunbao");
        reward();
        game.toShowAd("xunbao");
        assertEquals("今日寻宝次数已用尽", lastToast());
        // A running time5 countdown is reported even once the daily search count is spent.
        red.put("time5", "30");
        game.toShowAd("xunbao");
        assertEquals("稍后再来", lastToast());

        game.toShowAd("item2");
        reward();
        game.toShowAd("item2");
        assertEquals("今日已开启，明天再来试试", lastToast());

        game.toShowAd("noad");
        reward();
        game.toShowAd("noad");
        assertEquals("本关已错过一次了，再想想", lastToast());
        // After a miss, noad is refused until ques is set to 1.
        SPUtils.getInstance().put("ques", 1);
        assertOpensRedPacket(() -> game.toShowAd("noad"));
        red.put("guoguan", "111111");
        assertOpensRedPacket(() -> game.toShowAd("guoguan"));

        // An unknown click type must do nothing: the latest dialog and toast stay the very same
        // objects.
        Dialog last = ShadowDialog.getLatestDialog();
        Toast toast = ShadowToast.getLatestToast();
        game.toShowAd("bogus");
        idle();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertSame(toast, ShadowToast.getLatestToast());
    }

    @Test
    public void loggedOutStartOpensNoSplashAndGameInterstitialPassesOncePerEightSeconds() {
        SPUtils.getInstance().put("yinshi", "1");
        startApp();
        AndroidInterface game = bridge(start(MainActivity.class));

        // The first interstitial request logs once under ATInterstitial; an immediate second
        // request is refused with a toast and adds no log.
        game.showChaPing("1");
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("ATInterstitial").size());
        game.showChaPing("1");
        assertEquals("请不要重复点击", lastToast());
        assertEquals(1, ShadowLog.getLogsForTag("ATInterstitial").size());

        // Stopping the game stops its countdown tick, and the click lock's timer still runs.
        CocosCallBackHelper.onStop();
        // time1 must not change during the 8.1 s pause, which shows the tick stopped. Meanwhile
        // the lock has expired, so the third request logs.
        String time1 = SPUtils.getInstance(TAPPCont.RedList).getString("time1");
        pause(8100);
        assertEquals(time1, SPUtils.getInstance(TAPPCont.RedList).getString("time1"));
        game.showChaPing("1");
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("ATInterstitial").size());
        assertEquals(null, requested(SplashActivity.class));
    }

    @Test
    public void adsStartWithTheStoredIdsWithBannerNativeAdAndSplash() {
        // Clearing the SDKs' static fields makes the values read below come from this start rather
        // than from an earlier test.
        ReflectionHelpers.setStaticField(ATSDK.class, "sAppId", null);
        ReflectionHelpers.setStaticField(TTAdSdk.class, "sConfig", null);
        consentAndLogin("13900000022");
        MainTabActivity home = startApp();
        waitFor("GroMore started", () -> ReflectionHelpers.getStaticField(TTAdSdk.class, "sConfig") != null);
        TTAdConfig config = ReflectionHelpers.getStaticField(TTAdSdk.class, "sConfig");
        assertEquals(SPUtils.getInstance().getString("groMoreAppId"), config.getAppId());
        assertEquals(SPUtils.getInstance().getString("toponAppId"), ReflectionHelpers.getStaticField(ATSDK.class, "sAppId"));
        ViewGroup flAd = home.findViewById(top.lorrenia.model_multui.R.id.flAd);
        waitFor("banner", () -> flAd.getChildAt(0) instanceof ATBannerView && ((ViewGroup) flAd.getChildAt(0)).getChildCount() == 1);

        waitFor("splash requested", () -> requested(SplashActivity.class) != null);
        SplashActivity splash = start(SplashActivity.class, requested);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.fRoot)).getChildCount());
        assertFalse(splash.isFinishing());
        // Simulated looper time only: the splash must finish by itself after 3000 ms.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());

        bridge(start(MainActivity.class)).toPage("me");
        waitFor("Me requested", () -> requested(MeActivity.class) != null);
        start(MeActivity.class, requested);
        Dialog xinxi = ShadowDialog.getLatestDialog();
        assertTrue(xinxi instanceof DialogXinXiLiu && xinxi.isShowing());
        assertEquals("AD", ((TextView) xinxi.findViewById(com.example.model_toponad.R.id.native_ad_title)).getText().toString());
        assertEquals(View.GONE, xinxi.findViewById(com.example.model_toponad.R.id.native_ad_image).getVisibility());
    }

    private static Intent requested;

    /** The last request so far to start cls, or null (drops all requests). */
    private static Intent requested(Class<?> cls) {
        requested = null;
        // Drains the whole queue, so earlier requests cannot match a later call; the last match
        // wins.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                requested = i;
            }
        }
        return requested;
    }

    private static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Uses wall-clock time and keeps running main-looper work. Since waitFor gives up after 15
        // s, longer pauses fail.
        waitFor(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    /** Home with consent given: the app fetches and stores the app info (placement ids). */
    private static MainTabActivity startApp() {
        MainTabActivity home = start(MainTabActivity.class);
        waitFor("app info", () -> !SPUtils.getInstance().getString("appId").isEmpty());
        return home;
    }

    private static AndroidInterface bridge(MainActivity game) {
        ViewGroup flRoot = game.findViewById(top.lorrenia.caitigame.R.id.flRoot);
        // The game's WebView is flRoot's first child and exposes the bridge under the JavaScript
        // name android.
        return (AndroidInterface) shadowOf((WebView) flRoot.getChildAt(0)).getJavascriptInterface("android");
    }

    private static void assertOpensRedPacket(Runnable click) {
        Dialog before = ShadowDialog.getLatestDialog();
        click.run();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogStartRedpacket);
        // assertNotSame shows that a new dialog opened, rather than an earlier red packet still
        // being the latest.
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }

    /** Opens the red packet, watches the video and claims the coins; returns the coins the dialog showed. */
    private static String reward() {
        waitFor("red packet", () -> ShadowDialog.getLatestDialog() instanceof DialogStartRedpacket);
        // This dismisses the red packet and runs its onClick; the reward dialog arrives later,
        // hence the second wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnGet).performClick();
        waitFor("reward dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogRewardV1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String coin = ((TextView) dialog.findViewById(R.id.tvReward)).getText().toString();
        dialog.findViewById(R.id.ivBtnGet).performClick();
        assertFalse(dialog.isShowing());
        return coin;
    }

    private static long serverCoin() {
        String[] coin = {null};
        new AppPresenter().getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                coin[0] = body.getStr("userCoin");
            }
        });
        waitFor("user info", () -> coin[0] != null);
        return Long.parseLong(coin[0]);
    }
}

package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.BindPhonePresenter;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1 (server.url).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    private static long lastStart;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(Integer.parseInt(System.getProperty("server.url").replaceAll(".*:", "")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() {
        Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(true);
        SPUtils.getInstance().clear();
        SPUtils.getInstance(TAPPCont.RedList).clear();
        TAPPCont.token = "";
        TAPPCont.userId = "";
        TAPPCont.mAgentWeb = null;
        // A timer of the last test's screen may still fire into the reset state: print it, as no test waits on it.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    @After
    public void destroyActivities() {
        // Home shows its banner ad one second after it starts (from an IO thread): let that land while Home lives.
        waitFor("Home's banner", () -> System.currentTimeMillis() > lastStart + 1500);
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        CocosCallBackHelper.onStop();
    }

    /** Runs main-looper work and waits (real time, the HTTP calls run on IO threads) until done. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, null);
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        lastStart = System.currentTimeMillis();
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked for last, as the system would, and checks its class. */
    protected static <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    /** Recreates the activity as a rotation does (its state saved and restored) and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started by the test: " + activity);
    }

    /** Stands for the pay service: its notification to the backend that the trade is paid. */
    protected static void paid(String outTradeNo) {
        String answer = cn.hutool.http.HttpUtil.post(System.getProperty("server.url") + "/api/pay/notify",
                Collections.singletonMap("out_trade_no", outTradeNo));
        assertEquals(answer, 200, (int) JSONUtil.parseObj(answer).getInt("code"));
    }

    /** The text of the last toast (utilcode's toasts carry it in a view of their own). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Agrees to the privacy terms and logs in by phone through the app's own presenter. */
    protected static void consentAndLogin(String phone) {
        SPUtils.getInstance().put("yinshi", "1");
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        boolean[] sent = {false};
        new BindPhonePresenter().sendCode(map, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccess(String body) {
                sent[0] = true;
            }
        });
        waitFor("code sent", () -> sent[0]);
        String[] login = new String[2];
        new BindPhonePresenter().phoneLogin(server.lastCode(phone), phone, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(cn.hutool.json.JSONObject body) {
                login[0] = body.getStr("userId");
                login[1] = body.getStr("uptoken");
            }
        });
        waitFor("login", () -> login[1] != null);
        SPUtils.getInstance().put("userId", login[0]);
        SPUtils.getInstance().put("token", login[1]);
        TAPPCont.userId = login[0];
        TAPPCont.token = login[1];
    }
}

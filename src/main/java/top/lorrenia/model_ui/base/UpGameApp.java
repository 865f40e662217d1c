/*
 * Application class that stores its own instance for static access and reads the install channel
 * at startup. It also offers static setup steps that run once the server config arrives.
 * initAppInfo saves that config to preferences and refreshes TAPPCont, and initBugly reads buglyId
 * from those preferences, so initBugly must come after initAppInfo. initAd starts the ad helper
 * and, one second later, opens SplashActivity for a logged-in user. getAliSafeToken reads a device
 * token off the main thread and passes it to AppPresenter's safe check.
 */
package top.lorrenia.model_ui.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import top.lorrenia.model_ui.activity.SplashActivity;
import top.lorrenia.model_ui.presenter.AppPresenter;

public class UpGameApp extends Application {

    /**
     * Set in onCreate. The static init methods pass it as their context, so they depend on
     * onCreate having already run.
     */
    public static UpGameApp mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are available before onCreate
        // runs any code from them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        LogUtils.e(TAPPCont.isLogin() + "----------------");
        // The channel read from the APK is stored in TAPPCont.channel for other code to use.
        TAPPCont.channel = WalleChannelReader.getChannel(this);

    }

    /**
     * Every value is stored as a string. body must contain an "extraStr" object, otherwise
     * jsonObject is null and the next line throws.
     */
    public static void initAppInfo(JSONObject body){
        SPUtils.getInstance().put("appId",body.getStr("appId"));
        SPUtils.getInstance().put("aliSafeAppKey",body.getStr("aliSafeAppKey"));
        SPUtils.getInstance().put("serverSecret",body.getStr("serverSecret"));
        SPUtils.getInstance().put("wxKey",body.getStr("wxKey"));
        SPUtils.getInstance().put("canApplyNums",body.getStr("canApplyNums"));
        SPUtils.getInstance().put("autoApplyMoney",body.getStr("autoApplyMoney"));
        JSONObject jsonObject = body.getJSONObject("extraStr");
        SPUtils.getInstance().put("webYinShiUrl",jsonObject.getStr("webYinShiUrl"));
        SPUtils.getInstance().put("shareUrl",jsonObject.getStr("shareUrl"));
        SPUtils.getInstance().put("buglyId",jsonObject.getStr("buglyId"));
        SPUtils.getInstance().put("toponAppId",jsonObject.getStr("toponAppId"));
        SPUtils.getInstance().put("toponAppKey",jsonObject.getStr("toponAppKey"));
        SPUtils.getInstance().put("toponJiLi",jsonObject.getStr("toponJiLi"));
        SPUtils.getInstance().put("toponChaPing",jsonObject.getStr("toponChaPing"));
        SPUtils.getInstance().put("toponBanner",jsonObject.getStr("toponBanner"));
        SPUtils.getInstance().put("toponKaiPing",jsonObject.getStr("toponKaiPing"));
        SPUtils.getInstance().put("toponXinxiLiu",jsonObject.getStr("toponXinxiLiu"));
        SPUtils.getInstance().put("groMoreAppId",jsonObject.getStr("groMoreAppId"));
        SPUtils.getInstance().put("groMoreKaiPing",jsonObject.getStr("groMoreKaiPing"));
        SPUtils.getInstance().put("groMoreBanner",jsonObject.getStr("groMoreBanner"));
        SPUtils.getInstance().put("groMoreJiLi",jsonObject.getStr("groMoreJiLi"));
        SPUtils.getInstance().put("groMoreChaPing",jsonObject.getStr("groMoreChaPing"));
        //重新赋值
        TAPPCont.userId = SPUtils.getInstance().getString("userId");
        TAPPCont.token = SPUtils.getInstance().getString("token");
        TAPPCont.appId = SPUtils.getInstance().getString("appId");
        TAPPCont.wxKey = SPUtils.getInstance().getString("wxKey");
        TAPPCont.aliSafeAppKey = SPUtils.getInstance().getString("aliSafeAppKey");
    }

    public static void initBugly(){
        CrashReport.initCrashReport(mApplication, SPUtils.getInstance().getString("buglyId"), false);
    }

    /**
     * Only delegates to initAd.
     */
    public static void initAliSafe(){
        initAd();
    }

    public static void initAd(){
        new ADUtils().init(mApplication);
        // The one-second timer runs on the io scheduler and its result is observed on the main
        // thread. SplashActivity is started only if a token is present at that moment.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    System.out.println("-----------------112");
                    if(TAPPCont.isLogin()){
                        ActivityUtils.startActivity(SplashActivity.class);
                    }
                });
    }

    /**
     * time is the delay before the token read, in milliseconds; for example, 500 waits half a
     * second.
     */
    public static void getAliSafeToken(int time, AppPresenter.CheckInterface listener) {
        Observable
                .timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
                        if (deviceToken != null) {
                            // Only code 10000 yields the token. Any other code, or a null token,
                            // returns an empty string, so safeCheck is still called in every case.
                            if (10000 == deviceToken.code) {
                                Log.d("AliyunDevice", "token: " + deviceToken.token);
                               return deviceToken.token;
                            } else {
                                Log.e("AliyunDevice", "getDeviceToken error, code: " + deviceToken.code);
                            }
                        } else {
                            Log.e("AliyunDevice", "getDeviceToken is null.");
                            ToastUtils.showLong("安全校验失败Token为空");
                        }
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // A new presenter is made for each call and bound to the listener before
                        // safeCheck, so the check result reaches that listener.
                        AppPresenter mPresenter = new AppPresenter();
                        mPresenter.bindCheckListener(listener).safeCheck(s);
                    }
                });
    }

}

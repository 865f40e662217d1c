/*
 * Static entry points for the game layer: page navigation, ad-gated click handling, countdown
 * timers for reward slots, and pushing user-info JSON to a listener. State is shared through
 * static fields and TAPPCont.clickType. onStart must run first, because it seeds the timers in the
 * TAPPCont.RedList preferences and creates the presenter that getUserInfo uses. startShowGame
 * stores the listener that both the one-second tick and getUserInfo call. A click flows from
 * toShowAd (per-type checks) to a rewarded ad, then to showCoinRewardDialog. That dialog's
 * callback resets the matching timer or daily mark and notifies methodCoinToDoListener.
 */
package top.lorrenia.model_ui.base;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import top.lorrenia.model_ui.activity.MeActivity;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.MeToApplyActivity;
import top.lorrenia.model_ui.activity.ShareInfoListActivity;
import top.lorrenia.model_ui.bean.RedBean;
import top.lorrenia.model_ui.dialog.DialogError;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_upsafe.SafeApp;
import top.lorrenia.privacy.PrivacyInit;

public class CocosCallBackHelper {
    /**
     * Lazily created and unsynchronized. It is only needed for the instance methods initRedTime,
     * toWxLogin and the listener setter.
     */
    private static CocosCallBackHelper mNaiFenCocosCallBackHelper;
    /**
     * Created in onStart; getUserInfo dereferences it, so it must not run before onStart.
     */
    private static AppPresenter appPresenter;

    public static CocosCallBackHelper getInstance() {
        if (null == mNaiFenCocosCallBackHelper) {
            mNaiFenCocosCallBackHelper = new CocosCallBackHelper();
        }
        return mNaiFenCocosCallBackHelper;
    }


    public static StartRedEventListener mStartShowEventListener;

    /**
     * Seeds missing timer values, creates the presenter, then initializes SafeApp with the top
     * activity's Application, so an activity must be on top.
     */
    public static void onStart() {
        getInstance().initRedTime();
        appPresenter = new AppPresenter();
        SafeApp.init(ActivityUtils.getTopActivity().getApplication(), TAPPCont.baseUrl, TAPPCont.channel);
    }




    /**
     * Disposes the game tick. A later startShowGame then creates a new tick.
     */
    public static void onStop() {
        if (null != gameTick) {
            gameTick.dispose();
            gameTick = null;
        }
    }

    /**
     * Cleared by each clickAdTimeLimit call and set back to true by its 8-second timer.
     */
    public static boolean canClick = true;//是否允许点击
    private static Disposable gameTick;
    private static Disposable clickSubscribe;

    public interface ShowAdCallBackListener {
        void toShow();
    }


    //获取时间
    public static void getTime(ArrayList<RedBean> reds, String key, String name) {
        // The stored value must be an integer string. initRedTime seeds these keys, and a blank
        // value would throw NumberFormatException.
        int secondsLeft = Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString(key));
        if (secondsLeft <= 1) {//小于等于1秒的时候，倒计时已结束
            reds.add(new RedBean(name, "可领取"));
        } else {//其他情况计算剩余时间
            // Example: 125 seconds gives minute 2 and second 5, shown as "02:05". Values of 100
            // minutes or more show three minute digits.
            int minute = secondsLeft / 60;
            int second = secondsLeft % 60;
            String remaining = (minute < 10 ? "0" + minute : minute + "") +
                    ":" +
                    (second < 10 ? "0" + second : second + "");
            reds.add(new RedBean(name, remaining));
        }

        // The decrement runs on every call, even once the slot is claimable. The stored value
        // keeps falling below 1, and the <= 1 check keeps it claimable.
        secondsLeft--;
        SPUtils.getInstance(TAPPCont.RedList).put(key, secondsLeft + "");
    }

    public interface StartRedEventListener {

        void toSend();

        void initUserInfo(String json);
    }


    public static void showChaPing(String arg) {

        new ADUtils().showChaPing();

    }


    /**
     * When logged in, the known args open screens and "login" starts WeChat login; unknown args do
     * nothing. When logged out, only "login" proceeds, after privacy consent. "log2in" is ignored,
     * and anything else shows a toast.
     */
    public static void toPage(String arg) {
        if (TAPPCont.isLogin()) {
            if ("me".equals(arg)) {
                ActivityUtils.startActivity(MeActivity.class);
            } else if ("toapply".equals(arg)) {
                ActivityUtils.startActivity(MeToApplyActivity.class);
            } else if ("team".equals(arg)) {
                ActivityUtils.startActivity(MeTeamV2Activity.class);
            } else if ("share".equals(arg)) {
                ActivityUtils.startActivity(ShareInfoListActivity.class);
            } else if ("login".equals(arg)) {
                getInstance().toWxLogin();

            }
        } else {
            if ("login".equals(arg)) {
                LogUtils.e("------------------1111");
                // Hopping through io and then the main thread posts the privacy step to the main
                // thread after the current call returns.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            //隐私政策承认
                            PrivacyInit privacyInit = new PrivacyInit();
                            privacyInit.init(() -> {
                                getInstance().toWxLogin();
                            });

                        });
            } else if ("log2in".equals(arg)) {

            } else {
                ToastUtils.showShort("请先微信登录");
            }

        }

    }

    public static void onResume() {
        LogUtils.e("HomeOnResume---");
    }

    public static OtherMethodCoinToDoListener methodCoinToDoListener;

    //领取金币回调方法
    public interface OtherMethodCoinToDoListener {
        void onOtherMethodAdToDo(String s);
    }

    /**
     * Writes the static field through an instance, so one listener is shared by all callers and
     * the last one set wins.
     */
    public void setOtherMethodCoinToDoListener(OtherMethodCoinToDoListener methodCoinToDoListener) {
        this.methodCoinToDoListener = methodCoinToDoListener;
    }


    //各个点击事件
    public static void toShowAd(String arg, OtherMethodAdToDoListener listener) {
        LogUtils.e(arg);
        // Stored globally because showCoinRewardDialog's callback reads it later to choose which
        // timer to reset. Another toShowAd before the reward finishes changes that choice.
        TAPPCont.clickType = arg;
        //不管是广告还是无广告，都先判断一下条件
        if (TAPPCont.clickType.equals("red01")) {
            int secondsLeft = Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString("time1"));
            // A value above 1 means the countdown is still running. Only red01's toast reports the
            // remaining seconds.
            if (secondsLeft > 1) {
                ToastUtils.showShort(secondsLeft + "秒后再来领取吧");
                return;
            }
        } else if (TAPPCont.clickType.equals("red02")) {
            int secondsLeft = Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString("time2"));
            if (secondsLeft > 1) {
                ToastUtils.showShort("倒计时尚未结束");
                return;
            }
        } else if (TAPPCont.clickType.equals("red03")) {
            int secondsLeft = Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString("time3"));
            if (secondsLeft > 1) {
                ToastUtils.showShort("倒计时尚未结束");
                return;
            }
        } else if (TAPPCont.clickType.equals("red04")) {
            int secondsLeft = Integer.parseInt(SPUtils.getInstance(TAPPCont.RedList).getString("time4"));
            if (secondsLeft > 1) {
                ToastUtils.showShort("倒计时尚未结束");
                return;
            }
        } else if (TAPPCont.clickType.equals("xunbao")) {
            // time5 is parsed as a double, unlike the integer red timers.
            double secondsLeft = Double.parseDouble(SPUtils.getInstance(TAPPCont.RedList).getString("time5"));
            if (secondsLeft > 1) {
                ToastUtils.showShort("稍后再来");
                return;
            }

            int dayOfYear = DateUtil.date().dayOfYear();
            // SPUtils.getInt returns -1 for a missing key, so the first try of the day gives 0 and
            // passes. Once showCoinRewardDialog stores 1, the next try gives 2 and is blocked.
            int progressNum = SPUtils.getInstance(TAPPCont.RedList).getInt("progressNum" + dayOfYear) + 1;
            if (progressNum >= 1) {//限制次数
                ToastUtils.showShort("今日寻宝次数已用尽");
                return;
            }
        } else if (TAPPCont.clickType.contains("item")) {
            // The key joins clickType and the day of the year, so a non-blank value means this
            // item was already rewarded today.
            String itemTime = SPUtils.getInstance(TAPPCont.RedList).getString(TAPPCont.clickType + DateUtil.date().dayOfYear());
            if (StrUtil.isNotBlank(itemTime)) {//说明今天已经点击过该商品
                ToastUtils.showShort("今日已开启，明天再来试试");
                return;
            }
        } else if (TAPPCont.clickType.contains("house") || TAPPCont.clickType.contains("man")) {
            //不做限制
        } else if (TAPPCont.clickType.contains("noad")) {
            int quesId = SPUtils.getInstance().getInt("ques", 0);
            // The key joins clickType, the day of the year and the current question id from
            // default preferences; it is stored in the "Qus" group.
            String quesDate = SPUtils.getInstance("Qus").getString(TAPPCont.clickType + DateUtil.date().dayOfYear() + quesId, "");
            System.out.println("======================" + quesDate);
            if (StrUtil.isNotBlank(quesDate)) {
                ToastUtils.showShort("本关已错过一次了，再想想");
                return;
            }
        } else if (TAPPCont.clickType.contains("guoguan")) {
            // A level reward has no condition to check.
        } else {
            // Unrecognized click types return without calling the listener or loading an ad.
            return;
        }
        //去调用自己工具类
        listener.onOtherMethodAdToDo(TAPPCont.clickType);

        // For every type that passed its check, the listener runs first and then the rewarded ad
        // is loaded.
        toLoadAdUtilsJiLi();

    }

    public interface OtherMethodAdToDoListener {
        void onOtherMethodAdToDo(String s);
    }

    //加载激励视频
    private static void toLoadAdUtilsJiLi() {
        // A reward opens the coin dialog; an error only shows a toast.
        new ADUtils(new ADUtils.AdCallBack() {

            @Override
            public void onReward(String coin) {
                showCoinRewardDialog(coin);
            }

            @Override
            public void onError(String s) {
                ToastUtils.showLong(s);
                LogUtils.e("----------------------123");
            }
        }).loadAdReward();
    }


    //激励回调
    public static void showCoinRewardDialog(String coin) {
        // The values set in this callback match the starting values in initRedTime: 120, 300, 480
        // and 600 seconds for red01 to red04.
        new ADUtils().showCoinRewardDialog(coin, () -> {
            //奖励结束只需要去设置时间就完事
            if (TAPPCont.clickType.equals("sign")) {
                //签到或者弹出框不需要进行更改

            } else {
                if (TAPPCont.clickType.equals("red01")) {
                    SPUtils.getInstance(TAPPCont.RedList).put("time1", "120");
                } else if (TAPPCont.clickType.equals("red02")) {
                    SPUtils.getInstance(TAPPCont.RedList).put("time2", "300");
                } else if (TAPPCont.clickType.equals("red03")) {
                    SPUtils.getInstance(TAPPCont.RedList).put("time3", "480");
                } else if (TAPPCont.clickType.equals("red04")) {
                    SPUtils.getInstance(TAPPCont.RedList).put("time4", "600");
                } else if (TAPPCont.clickType.contains("noad")) {
                    int quesId = SPUtils.getInstance().getInt("ques", 0);
                    // Any non-blank value works, because the check in toShowAd uses isNotBlank.
                    SPUtils.getInstance("Qus").put(TAPPCont.clickType + DateUtil.date().dayOfYear() + quesId, "111111");
                } else if (TAPPCont.clickType.contains("item")) {
                    SPUtils.getInstance(TAPPCont.RedList).put(TAPPCont.clickType + DateUtil.date().dayOfYear(), "111111");
                } else if (TAPPCont.clickType.contains("guoguan")) {
                    // Stored under clickType alone, with no day suffix; toShowAd performs no check
                    // for this type.
                    SPUtils.getInstance(TAPPCont.RedList).put(TAPPCont.clickType, "111111");
                } else if (TAPPCont.clickType.equals("xunbao")) {
                    int dayOfYear = DateUtil.date().dayOfYear();
                    int progressNum = SPUtils.getInstance(TAPPCont.RedList).getInt("progressNum" + dayOfYear) + 1;
                    // For the first try of the day, the missing key gives -1 + 1 = 0, which is
                    // bumped to 1.
                    if (progressNum == 0) progressNum++;
                    SPUtils.getInstance(TAPPCont.RedList).put("progressNum" + dayOfYear, progressNum);
                    // Integer division: with progressNum 1 this is 1 / 60 = 0, so "0" is stored
                    // and the time5 check in toShowAd passes.
                    SPUtils.getInstance(TAPPCont.RedList).put("time5", 1 / (progressNum * 60) + "");
                }

            }
            if (methodCoinToDoListener != null) {
                methodCoinToDoListener.onOtherMethodAdToDo(TAPPCont.clickType);
            }
        });
        // Runs as soon as the dialog is shown, not after its callback, so the game's user info
        // refreshes immediately.
        getUserInfo();
    }


    //插屏点击时间
    public static void clickAdTimeLimit(ShowAdCallBackListener listener) {
        // Each call cancels the previous timer and starts a fresh 8-second one. For example, a
        // click at 0s shows, a click at 5s toasts, and clicks are enabled again at 13s.
        if (clickSubscribe != null) clickSubscribe.dispose();
        // The timer runs on io and flips canClick back on the main thread.
        clickSubscribe = Observable.timer(8, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//线程控制（M）
                .observeOn(AndroidSchedulers.mainThread())//线程控制（N）
                .subscribe(l -> {
                    canClick = true;
                });

        // The check reads the flag before this call clears it below.
        if (canClick) {
            listener.toShow();
        } else {
            ToastUtils.showShort("请不要重复点击");
        }

        canClick = false;

    }


    //微信登录
    public void toWxLogin() {
        new LoginUtils().toWxLogin();
    }


    private void initRedTime() {
        if (StrUtil.isBlank(SPUtils.getInstance(TAPPCont.RedList).getString("time1")))
            SPUtils.getInstance(TAPPCont.RedList).put("time1", "120");
        if (StrUtil.isBlank(SPUtils.getInstance(TAPPCont.RedList).getString("time2")))
            SPUtils.getInstance(TAPPCont.RedList).put("time2", "300");
        if (StrUtil.isBlank(SPUtils.getInstance(TAPPCont.RedList).getString("time3")))
            SPUtils.getInstance(TAPPCont.RedList).put("time3", "480");
        if (StrUtil.isBlank(SPUtils.getInstance(TAPPCont.RedList).getString("time4")))
            SPUtils.getInstance(TAPPCont.RedList).put("time4", "600");
        if (StrUtil.isBlank(SPUtils.getInstance(TAPPCont.RedList).getString("time5")))
            SPUtils.getInstance(TAPPCont.RedList).put("time5", "0");
    }


    public static void startShowGame(StartRedEventListener listener) {

        mStartShowEventListener = listener;
        // The tick is created only while the field is null. Later calls replace the stored
        // listener, and ticks go to the listener stored last.
        if (gameTick == null) {
            gameTick = Observable.interval(1, 1, TimeUnit.SECONDS)//该方法为每隔1秒发射一个递增的数字（0，1，2，3，4...）
                    .subscribeOn(Schedulers.io())//线程控制（M）
                    .observeOn(AndroidSchedulers.mainThread())//线程控制（N）
                    .subscribe(aLong -> {
                        //每1s执行一次操作
                        mStartShowEventListener.toSend();
                    });
        }
        // One second after starting, a logged-out user first gets placeholder info, then
        // getUserInfo runs in either case.
        Observable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//线程控制（M）
                .observeOn(AndroidSchedulers.mainThread())//线程控制（N）
                .subscribe(l -> {
                    HashMap<String, Object> obj = new HashMap<>();
                    obj.put("lv", "LV0");
                    if (!TAPPCont.isLogin()) {
                        String userInfo = getEmptyUserInfo(obj);
                        listener.initUserInfo(userInfo);
                    }
                    getUserInfo();
                });

    }


    /**
     * On success, money is coin × 0.0001 truncated to 3 decimals, so "12345" gives 1.2345 and then
     * "1.234". islogin "0" marks a logged-in payload; the empty payload uses "1".
     */
    public static void getUserInfo() {
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("lv", "LV0");

        appPresenter.getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject json) {
                super.onSuccessBody(json);

                //判断账号是否被封禁
                if (json.getInt("delFlag") != 0) {
                    new DialogError(ActivityUtils.getTopActivity()).bindErr("账号被封禁").show();
                } else {
                    String userCoin = json.getStr("userCoin");
                    String money = NumberUtil.mul(userCoin, "0.0001").setScale(3, RoundingMode.DOWN).toString();
                    obj.put("money", money);
                    obj.put("coin", userCoin);
                    obj.put("islogin", "0");
                    String userId = json.getStr("userId");
                    obj.put("id", "ID:" + userId);
                    String userInfo = JSONUtil.toJsonStr(obj);
                    // The user id is also kept in default preferences.
                    SPUtils.getInstance().put("userId", userId);
                    mStartShowEventListener.initUserInfo(userInfo);
                }


            }

            @Override
            public void onError(String errorMsg) {
                // On error the placeholder info is pushed and the token is cleared both in memory
                // and in preferences.
                String emptyUserInfo = getEmptyUserInfo(obj);
                mStartShowEventListener.initUserInfo(emptyUserInfo);
                TAPPCont.token = "";
                SPUtils.getInstance().put("token", "");
            }
        });
    }

    /**
     * Mutates the given map, keeping any "lv" already set, and returns its JSON string.
     */
    private static String getEmptyUserInfo(HashMap<String, Object> obj) {
        obj.put("id", "ID:-");
        obj.put("islogin", "1");
        obj.put("money", "0.00");
        obj.put("coin", "0.00");
        return JSONUtil.toJsonStr(obj);
    }

    public static void initUserInfo() {

    }

}

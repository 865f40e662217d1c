/*
 * Wraps the app's HTTP calls: each method builds a parameter map, sends it through a fresh
 * HttpUtil and routes the answer. Some methods take the caller's callback. Others hand the parsed
 * body to the BaseActivity from the constructor, so they need that constructor. bindInv, toApply
 * and bindAli chain into getUserInfo, so a successful change is followed by a refresh of the
 * user's info on that activity.
 */
package top.lorrenia.model_ui.presenter;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.dialog.DialogError;

public class AppPresenter {
    /**
     * The page whose getUserAppInfo / teamList / getApplyList receive the answers; null for the no-arg
     * presenter.
     */
    private BaseActivity activity;

    /**
     * With this constructor activity stays null, so only the methods that take their own callback
     * can be used.
     */
    public AppPresenter() {
    }

    public AppPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the device token and unique device id. On success checkOk runs only if a listener was
     * bound; on failure the error text is shown in a DialogError on the top activity.
     */
    public void safeCheck( String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceToken", token);
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        new HttpUtil().reqGet("/api/upApps/safeCheck")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                        if (listener != null) {
                            listener.checkOk();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        new DialogError(ActivityUtils.getTopActivity())
                                .bindErr(error).show();
                    }
                });
    }

    /**
     * Read when the safeCheck response arrives, so binding it after the request was sent still
     * works if it happens before the reply.
     */
    public CheckInterface listener;
    /**
     * Returns this, so the listener can be bound and safeCheck called in one chain.
     */
    public AppPresenter bindCheckListener(CheckInterface listener) {
        this.listener = listener;
        return this;
    }

    public interface CheckInterface {
        void checkOk();
    }

    /**
     * Identifies the app to the server by its package name only; the caller's callback gets the
     * answer.
     */
    public void appInfo(HttpUtil.HttpCallBack baseCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageName", AppUtils.getAppPackageName());
        new HttpUtil().reqGet("/api/upApps/appInfo")
                .res(map, baseCallBack);
    }

    public void wxLogin(String code, HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        new HttpUtil().reqPost("/api/upUser/wxLogin")
                .res(map, httpCallBack);
    }

    /**
     * Posts an empty parameter map; the caller's callback receives the result.
     */
    public void initSafeCheck( HttpUtil.HttpCallBack baseCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqPost("/api/upSafe/tokenSign")
                .res(map, baseCallBack);
    }

    /**
     * Records the request time, then waits for UpGameApp.getAliSafeToken before posting. The coin
     * string from the answer goes to listener; a failure is only shown as a toast.
     */
    public void getRealMoneyGroMore(String adSource, String transId, String ecpm, RealMoneyListener listener) {
        // Stored in milliseconds under lastCoinTime before any network work, so it is set even if
        // the request later fails.
        SPUtils.getInstance().put("lastCoinTime",System.currentTimeMillis());
        HashMap<String, Object> map = new HashMap<>();
        map.put("transId", transId);
        map.put("adSource", adSource);
        map.put("ecpm", ecpm);
        // The post is sent from inside this callback, so no request goes out until that callback
        // runs.
        UpGameApp.getAliSafeToken(1,()->{
            new HttpUtil().reqPost("/api/pay/getCoin").res(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    String coin = body.getStr("coin");
                    // listener is called as given, without a null check, and receives the coin
                    // field as a string, possibly null if the field is absent.
                    listener.onRealMoney(coin);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showShort(error);
                }
            });
        });
    }

    /**
     * Sends an empty map; the caller's callback receives the answer.
     */
    public void getUserInfo(HttpUtil.HttpCallBackImpl baseCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/userInfo")
                .res(map, baseCallBack);
    }

    public interface RealMoneyListener {
        void onRealMoney(String coin);
    }

    /**
     * The user's info goes to activity.getUserAppInfo.
     */
    public void getUserInfo() {
        // Uses the field activity, so it needs the activity constructor.
        getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                activity.getUserAppInfo(body);
            }
        });
    }

    /**
     * The parsed body goes to activity.teamList; the activity constructor is needed here too.
     */
    public void teamList() {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/teamList")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        activity.teamList(body);
                    }
                });
    }

    /**
     * The parsed body goes to activity.getApplyList.
     */
    public void getApplyList() {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/applyList")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        activity.getApplyList(body);
                    }
                });
    }

    /**
     * Binds the user to the team of the code's owner, then reloads the user's info to show it.
     */
    public void bindInv(String code) {
        HashMap<String, Object> map = new HashMap<>();
        // A null code is sent as an empty string rather than being dropped from the map.
        map.put("code", StrUtil.nullToEmpty(code));
        new HttpUtil().reqPost("/api/upUser/bindInv")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        getUserInfo();
                    }
                });
    }

    /**
     * Applies for a withdrawal of amountFen fen through channel ("微信" or "支付宝"). On success the
     * server's message is shown and the balance reloaded; a refusal is shown by HttpUtil.
     */
    public void toApply(String amountFen, String channel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", StrUtil.nullToEmpty(amountFen));
        map.put("applyType", StrUtil.nullToEmpty(channel));
        new HttpUtil().reqPost("/api/upUser/toApply")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccess(String body) {
                        // The raw body is parsed here because the success check reads the code
                        // field itself; the toast and the reload happen only when that code is
                        // exactly 200.
                        JSONObject result = JSONUtil.parseObj(body);
                        if (result.getInt("code") == 200) {
                            ToastUtils.showShort(result.getStr("msg"));
                            getUserInfo();
                        }
                    }
                });
    }

    /**
     * Stores the Alipay account, then reloads the user's info (its signature is no longer blank).
     */
    public void bindAli(String realName, String account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", StrUtil.nullToEmpty(realName));
        map.put("account", StrUtil.nullToEmpty(account));
        new HttpUtil().reqPost("/api/upUser/bindAli")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        getUserInfo();
                    }
                });
    }

    /**
     * Sends the channel string; a null channel is sent as an empty string.
     */
    public void bindChannel(String channel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", StrUtil.nullToEmpty(channel));
        new HttpUtil().reqPost("/api/upUser/bindChannel")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                });
    }
}

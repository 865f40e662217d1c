package top.lorrenia.model_ui.presenter;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.dialog.DialogError;

/**
 * Each request builds a new HttpUtil and its own parameter map.
 */
public class AppPresenter {
    public void safeCheck( String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceToken", token);
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        new HttpUtil().reqGet("/api/upApps/safeCheck")
                .res(map, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                        // The listener is read when the response arrives, so it only has to be
                        // bound by then. If none is bound, success is silent.
                        if (listener != null) {
                            listener.checkOk();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // Failures show an error dialog on the top activity, and checkOk is not
                        // called.
                        new DialogError(ActivityUtils.getTopActivity())
                                .bindErr(error).show();
                    }
                });
    }

    public CheckInterface listener;
    public AppPresenter bindCheckListener(CheckInterface listener) {
        this.listener = listener;
        return this;
    }

    public interface CheckInterface {
        void checkOk();
    }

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
     * Sends an empty parameter map.
     */
    public void initSafeCheck( HttpUtil.HttpCallBack baseCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqPost("/api/upSafe/tokenSign")
                .res(map, baseCallBack);
    }

    public void getRealMoneyGroMore(String placeId, String transId, String rmb, RealMoneyListener listener) {
        // The time is stored before the request, so it is updated even if the request later fails.
        SPUtils.getInstance().put("lastCoinTime",System.currentTimeMillis());
        HashMap map = new HashMap();
        map.put("transId", transId);
        map.put("adSource", placeId);
        // The rmb value is sent under the ecpm key, and placeId under adSource.
        map.put("ecpm", rmb);
        // getCoin is posted only from inside the getAliSafeToken callback.
        UpGameApp.getAliSafeToken(1,()->{
            new HttpUtil().reqPost("/api/pay/getCoin").res(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    // getStr gives null when the body has no coin. The listener is called without
                    // a null check, so a null listener throws here.
                    String coin = body.getStr("coin");
                    listener.onRealMoney(coin);
                }

                @Override
                public void onError(String error) {
                    // On error only a toast is shown, and the listener is never called.
                    ToastUtils.showShort(error);
                }
            });
        });
    }

    public void getUserInfo(HttpUtil.HttpCallBackImpl baseCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/userInfo")
                .res(map, baseCallBack);
    }

    public interface RealMoneyListener {
        void onRealMoney(String coin);
    }
}

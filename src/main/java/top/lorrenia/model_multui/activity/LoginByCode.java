/*
 * Logs a user in with a phone number and an SMS code. The code button sends the code through
 * BindPhonePresenter and, on a 200 reply, starts a countdown that keeps the button disabled. The
 * login button checks the agreement checkbox and both fields, then calls phoneLogin. On success it
 * saves the user id and token, posts LoginEvent, binds the channel and notifies the web view when
 * those exist, and closes the page. The two agreement links both open WebCusActivity with
 * PrivacyInit.webYinShiUrl.
 */
package top.lorrenia.model_multui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityLoginByCodeBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.BindPhonePresenter;
import top.lorrenia.privacy.PrivacyInit;
import top.lorrenia.privacy.WebCusActivity;

public class LoginByCode extends BaseActivity {
    private EditText mEdPhone;
    private EditText mEdCode;
    private TextView mTvLogin;
    private ActivityLoginByCodeBinding mBind;
    private BindPhonePresenter mBindPresenter;
    private AreaPresenter mAreaPresenter;
    private TextView mTvCode;

    @Override
    public void initData() {
        mBind = ActivityLoginByCodeBinding.bind(superRootView);
        mBindPresenter = new BindPhonePresenter();
        mAreaPresenter = new AreaPresenter();
        mEdPhone = mBind.edPhone;
        mEdCode = mBind.edCode;
        mTvLogin = mBind.tvLogin;
        mTvCode = mBind.tvCode;
        mBind.tvUserXY.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", PrivacyInit.webYinShiUrl);
            ActivityUtils.startActivity(bundle, WebCusActivity.class);
        });
        mBind.tvYinShiXY.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", PrivacyInit.webYinShiUrl);
            ActivityUtils.startActivity(bundle, WebCusActivity.class);
        });
        // The button is disabled before the request so it can't be sent again. It is enabled again
        // on a non-200 code or an error, and otherwise stays disabled until the countdown ends.
        mTvCode.setOnClickListener(v -> {
            if (StrUtil.isBlank(mEdPhone.getText())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            mTvCode.setEnabled(false);
            String phone = mEdPhone.getText().toString().trim();
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            mBindPresenter.sendCode(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    JSONObject jsonObject = JSONUtil.parseObj(data);
                    // Success is judged by the "code" field of the raw response, and only 200
                    // counts.
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showShort("发送成功，请查看短信");
                        getSmCode(mTvCode);
                    } else {
                        mTvCode.setEnabled(true);
                        ToastUtils.showShort("发送失败，点击太快了");
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    ToastUtils.showShort("发送失败，点击太快了");
                    mTvCode.setEnabled(true);
                }
            });
        });

        mTvLogin.setOnClickListener(v -> {
            if (!mBind.checkbox.isChecked()) {
                ToastUtils.showShort("请先阅读并同意用户协议/隐私协议");
                return;
            }
            String phone = mEdPhone.getText().toString().trim();
            String code = mEdCode.getText().toString().trim();
            if (StrUtil.isBlank(phone)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (StrUtil.isBlank(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            // The presenter takes the code first, then the phone.
            mBindPresenter.phoneLogin(code, phone, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject jsonObject) {
                    // The "uptoken" value is saved under "token" for later launches and also kept
                    // in TAPPCont.token for the running process.
                    SPUtils.getInstance().put("userId", jsonObject.getStr("userId"));
                    SPUtils.getInstance().put("token", jsonObject.getStr("uptoken"));
                    TAPPCont.token = jsonObject.getStr("uptoken");
                    ToastUtils.showShort("登录成功");
                    // LoginEvent carries no data and only tells subscribers that a login happened.
                    EventBus.getDefault().post(new LoginEvent());
                    if (StrUtil.isNotBlank(TAPPCont.channel)) {
                        mPresenter.bindChannel(TAPPCont.channel);
                    }
                    // When a web view exists, its JS function "loginOk" is called, followed by
                    // CocosCallBackHelper.getUserInfo.
                    if (TAPPCont.mAgentWeb != null) {
                        TAPPCont.mAgentWeb.getJsAccessEntrace().quickCallJs("loginOk");
                        // 回调
                        CocosCallBackHelper.getUserInfo();
                    }
                    finish();
                }

                @Override
                public void onError(String msg) {
                    // Shows the server message as is, without calling super.
                    ToastUtils.showShort(msg);
                }
            });
        });
    }

    /**
     * Seconds left, written by the countdown thread and read by the tasks it posts.
     */
    private int curPosition;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * posted label updates run there.
     */
    private Handler mHandler = new Handler();

    /**
     * The countdown runs for 61 one-second ticks. The label shows "60s" after the first second and
     * "1s" after the sixtieth. At 61 s it shows 重新获取 and is enabled again. It stops when the
     * page is destroyed.
     */
    public void getSmCode(final TextView tvSmsCode) {
        new Thread(() -> {
            for (int i = 0; i <= 60 && !isDestroyed(); i++) {
                curPosition = 60 - i;
                SystemClock.sleep(1000);
                if (mHandler != null && !isDestroyed()) {
                    // i reaches 60 only on the last pass, after the sixty-first second.
                    if (i >= 60) {
                        mHandler.post(() -> {
                            tvSmsCode.setText("重新获取");

                            tvSmsCode.setEnabled(true);
                        });
                    } else {
                        mHandler.post(() -> {
                            tvSmsCode.setText(curPosition + "s");
                            // The button is disabled again on every tick, so it stays off for the
                            // whole countdown.
                            tvSmsCode.setEnabled(false);
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login_by_code;
    }


    /**
     * Empty marker event posted after a successful login.
     */
    public static class LoginEvent {
    }
}

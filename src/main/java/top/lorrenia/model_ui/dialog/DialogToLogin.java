/*
 * Logs a user in by phone from inside a dialog. Tapping tvCode runs sendCode, which asks
 * BindPhonePresenter for an SMS code and, on a 200 reply code, counts down 60 seconds on the same
 * button. Tapping tvLogin runs login, which sends phone and code and, on success, writes the user
 * id and token to both SPUtils and TAPPCont, posts LoginByCode.LoginEvent and closes. The
 * presenter is created in initView, so neither request can run before the dialog is shown.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.BindPhonePresenter;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Phone login in a dialog: sends a code (60 s countdown), logs in with phone and code, stores the
 * user id and token, posts LoginEvent and closes, as LoginByCode does.
 */
public class DialogToLogin extends BaseCustomDialog {
    private EditText mEdPhone;
    private EditText mEdCode;
    private TextView mTvCode;
    private BindPhonePresenter mBindPresenter;

    public DialogToLogin(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_login;
    }

    @Override
    protected void initView(View contentView) {
        mEdPhone = contentView.findViewById(R.id.edPhone);
        mEdCode = contentView.findViewById(R.id.edCode);
        mTvCode = contentView.findViewById(R.id.tvCode);
        mBindPresenter = new BindPhonePresenter();
        mTvCode.setOnClickListener(v -> sendCode());
        contentView.findViewById(R.id.tvLogin).setOnClickListener(v -> login());
    }

    private void sendCode() {
        if (StrUtil.isBlank(mEdPhone.getText())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Disabled before the request so that repeated taps send no second code. Each failure path
        // below enables it again, and on success countDown enables it once it reaches 0.
        mTvCode.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mEdPhone.getText().toString().trim());
        mBindPresenter.sendCode(map, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccess(String data) {
                // The HTTP call can succeed while the server's own code refuses, so anything but
                // 200 counts as a failed send.
                if (JSONUtil.parseObj(data).getInt("code") == 200) {
                    ToastUtils.showShort("发送成功，请查看短信");
                    countDown(60);
                } else {
                    mTvCode.setEnabled(true);
                    ToastUtils.showShort("发送失败，点击太快了");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("发送失败，点击太快了");
                mTvCode.setEnabled(true);
            }
        });
    }

    /**
     * Shows the seconds left once a second; at 0 the button reads 重新获取 and is enabled again.
     */
    private void countDown(int left) {
        if (left <= 0) {
            mTvCode.setText("重新获取");
            mTvCode.setEnabled(true);
            return;
        }
        mTvCode.setText(left + "s");
        // Each step posts the next one second later, so 60 shows 60s down to 1s and then 重新获取
        // about a minute after the start.
        mTvCode.postDelayed(() -> countDown(left - 1), 1000);
    }

    private void login() {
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
        // The presenter takes code before phone.
        mBindPresenter.phoneLogin(code, phone, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                // The SPUtils copies persist across restarts, while the TAPPCont fields serve the
                // running process; the reply's uptoken field is stored under the key token.
                SPUtils.getInstance().put("userId", jsonObject.getStr("userId"));
                SPUtils.getInstance().put("token", jsonObject.getStr("uptoken"));
                TAPPCont.userId = jsonObject.getStr("userId");
                TAPPCont.token = jsonObject.getStr("uptoken");
                ToastUtils.showShort("登录成功");
                EventBus.getDefault().post(new LoginByCode.LoginEvent());
                dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}

/*
 * Collects a real name and an account and, only when both are non-blank after trimming, passes
 * them to the Bind listener and closes; otherwise it shows a toast and stays open. setOnBind
 * returns the dialog, so it can be chained before show.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Reads the Alipay real name (edName) and account (edNumber) and hands both to the Bind listener.
 */
public class DialogBindPhone extends BaseCustomDialog {
    public DialogBindPhone(Context context) {
        super(context);
    }

    /**
     * Bound in initView, which BaseCustomDialog runs from onCreate, so these are null until the
     * dialog is first shown.
     */
    private EditText mEdName, mEdNumber;
    private Bind bindListener;

    @Override
    protected void initView(View view) {
        mEdName = view.findViewById(R.id.edName);
        mEdNumber = view.findViewById(R.id.edNumber);
        view.findViewById(R.id.tvBind).setOnClickListener(v -> {
            String name = mEdName.getText().toString().trim();
            String account = mEdNumber.getText().toString().trim();
            if (StrUtil.isBlank(name) || StrUtil.isBlank(account)) {
                ToastUtils.showShort("请输入支付宝真实姓名和账号");
                return;
            }
            // With no listener set, the tap still closes the dialog and the entered values are
            // dropped.
            if (bindListener != null) {
                bindListener.onBind(name, account);
            }
            dismiss();
        });
    }

    public DialogBindPhone setOnBind(Bind listener) {
        bindListener = listener;
        return this;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_phone;
    }

    public interface Bind {
        void onBind(String aliZhenShiName, String aliZhangHao);
    }
}

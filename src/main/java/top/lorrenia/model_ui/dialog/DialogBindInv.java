/*
 * A dialog that collects a team invite code and hands it to a caller-supplied callback. The layout
 * comes from initLayout, and initView wires the bind button. The caller registers the callback
 * through the chainable setOnBind, which must happen before the user presses bind. A blank entry
 * shows a toast and keeps the dialog open.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

public class DialogBindInv extends BaseCustomDialog {
    public DialogBindInv(Context context) {
        super(context);
    }

    private EditText mEdName, mEdNumber;
    Bind bindListener;

    @Override
    protected void initView(View view) {
        mEdName = view.findViewById(R.id.edName);
        mEdNumber = view.findViewById(R.id.edNumber);
        // The click does nothing at all while no Bind callback is set, so the dialog stays open.
        view.findViewById(R.id.tvBind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindListener!=null){
                    // Only the edName field is read for the code, and the text is passed on
                    // exactly as typed, without trimming.
                    String code = mEdName.getText().toString();
                    if (StrUtil.isBlank(code)){
                        ToastUtils.showShort("请输入团队邀请码");
                        return;
                    }
                    // The callback runs before dismiss, so it still sees the dialog as showing.
                    bindListener.onBind(code);
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained with show().
     */
    public DialogBindInv setOnBind(Bind listener) {
        bindListener = listener;
        return this;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_inv;
    }

    public interface Bind {
        void onBind(String code);
    }
}

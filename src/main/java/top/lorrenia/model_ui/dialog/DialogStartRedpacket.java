package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * A red packet to open. With setStart, onStart runs as soon as the dialog shows; a tap on the
 * button closes it and runs onClick.
 */
public class DialogStartRedpacket extends BaseCustomDialog {
    public DialogStartRedpacket(Context context) {
        super(context);
    }

    ClickCallBack mCallBack;
    private boolean mStart;

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.ivBtnGet).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onClick();
            }
        });
    }

    public DialogStartRedpacket setCallBack(ClickCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public DialogStartRedpacket setStart() {
        mStart = true;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (mStart && mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_start_redpacket;
    }

    public interface ClickCallBack {
        void onStart();

        void onClick();
    }
}

/*
 * Shows the privacy text with the policy URL from PrivacyInit.webYinShiUrl. Tapping the text opens
 * that URL in WebCusActivity. Agreeing stores yinshi = 1 in the default SPUtils, dismisses, and
 * then calls the OnCloseListener. Declining dismisses and finishes all activities without storing
 * anything.
 */
package top.lorrenia.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import top.lorrenia.model_privacy.R;

/**
 * First-run consent dialog. Agreeing stores "yinshi" = "1", closes the dialog and then runs the
 * close listener; declining closes the app's activities and stores nothing.
 */
public class DialogYinShi extends BaseCustomDialog {
    private OnCloseListener closeListener;

    public DialogYinShi(Context context) {
        super(context);
        // Back presses and outside taps are ignored, so only the two buttons can close the dialog.
        setCancelable(false);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_yinshi;
    }

    @Override
    protected void initView(View contentView) {
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText("欢迎使用本应用！我们依据《隐私政策》收集和使用您的个人信息，请您仔细阅读："
                + PrivacyInit.webYinShiUrl + "\n点击“同意”即表示您已阅读并同意。");
        tvContent.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", PrivacyInit.webYinShiUrl);
            ActivityUtils.startActivity(bundle, WebCusActivity.class);
        });
        contentView.findViewById(R.id.tvSure).setOnClickListener(v -> {
            // Stored before the listener runs, so whatever the listener starts already sees the
            // consent. The tests set this same key directly to mark consent.
            SPUtils.getInstance().put("yinshi", "1");
            dismiss();
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        contentView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            dismiss();
            ActivityUtils.finishAllActivities();
        });
    }

    public DialogYinShi setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
        return this;
    }

    public interface OnCloseListener {
        void onClose();
    }
}

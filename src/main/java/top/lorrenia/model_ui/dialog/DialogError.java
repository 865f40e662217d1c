package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Shows one error message with an OK button that closes the dialog.
 */
public class DialogError extends BaseCustomDialog {
    private String mMsg;

    public DialogError(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_error;
    }

    @Override
    protected void initView(View contentView) {
        TextView tvTip = contentView.findViewById(R.id.tvTip);
        tvTip.setText(mMsg);
        contentView.findViewById(top.lorrenia.caitigame.R.id.tvSure)
                .setOnClickListener(v -> dismiss());
    }

    /**
     * The message is shown when the dialog is first shown (the view is built in onCreate).
     */
    public DialogError bindErr(String msg) {
        mMsg = msg;
        return this;
    }
}

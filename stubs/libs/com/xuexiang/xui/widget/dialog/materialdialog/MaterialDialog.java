// Stand-in for XUI's MaterialDialog (not served by Maven Central): only what this app calls.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/** A dialog with a message and one text input; the confirm button hands the input to the callback. */
public class MaterialDialog extends AlertDialog {

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mContent;
        private CharSequence mHint;
        private CharSequence mPrefill;
        private InputCallback mInputCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            mHint = hint;
            mPrefill = prefill;
            mInputCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(mContext);
            dialog.setMessage(mContent);
            EditText input = new EditText(mContext);
            input.setHint(mHint);
            if (mPrefill != null) {
                input.setText(mPrefill);
            }
            dialog.setView(input);
            dialog.setButton(BUTTON_POSITIVE, "确定", (d, which) -> {
                if (mInputCallback != null) {
                    mInputCallback.onInput(dialog, input.getText());
                }
            });
            dialog.setButton(BUTTON_NEGATIVE, "取消", (d, which) -> { });
            dialog.show();
            return dialog;
        }
    }
}

/*
 * Gives each subclass one build sequence. onCreate inflates the layout named by initLayout, sets
 * it as content and lets initView bind views, then sizes and places the window through the
 * overridable setWidth, setHeight, setGravity and setAnim. Because this happens in onCreate,
 * subclass views exist only after the first show.
 */
package top.lorrenia.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

import top.lorrenia.model_privacy.R;

/**
 * Inflates initLayout(), hands it to initView, then sizes and places the window.
 */
public abstract class BaseCustomDialog extends Dialog {

    public BaseCustomDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(initLayout(), null);
        setContentView(contentView);
        initView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // With a ratio of 8 the window takes 8/10 of the screen width; for example, 1080 px
            // gives 864 px, and the integer division truncates.
            params.width = setWidth(8);
            params.height = setHeight();
            params.gravity = setGravity();
            params.windowAnimations = setAnim();
            window.setAttributes(params);
        }
    }

    public abstract int initLayout();

    protected abstract void initView(View contentView);

    public int setWidth(int widthRatio) {
        return ScreenUtils.getScreenWidth() * widthRatio / 10;
    }

    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int setGravity() {
        return Gravity.CENTER;
    }

    public int setAnim() {
        return R.style.AnimCenter;
    }
}

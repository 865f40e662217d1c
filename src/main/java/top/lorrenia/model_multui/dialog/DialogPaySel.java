/*
 * Shows a bottom-anchored payment chooser with two icons. Tapping either icon swaps the checked
 * image, reports "ali" or "wx" to the listener, and closes the dialog. The overridden hooks give
 * the base dialog its height, width, animation, gravity and layout. setSureSelListener must be
 * called before either icon is tapped, because the click handlers call the listener directly.
 */
package top.lorrenia.model_multui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

import top.lorrenia.model_multui.R;
import top.lorrenia.privacy.BaseCustomDialog;

public class DialogPaySel extends BaseCustomDialog {
    public interface SureSelListener {
        void onSure(String isAliOrWx);
    }

    SureSelListener sureListener;

    /**
     * Returns this so the call can be chained with show(), as KuaiDiFragment does.
     */
    public DialogPaySel setSureSelListener(SureSelListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public DialogPaySel(Context context) {
        super(context);
    }

    @Override
    public int setHeight() {
        // Takes 30% of the screen height; a 2000 px screen gives 600.
        return (int) (ScreenUtils.getScreenHeight() * 0.3f);
    }

    @Override
    public int setAnim() {
        return top.lorrenia.model_ui.R.style.AnimBottom;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_paysel;
    }

    @Override
    protected void initView(View contentView) {
        ImageView cbAli = contentView.findViewById(R.id.cbAli);
        ImageView cbWx = contentView.findViewById(R.id.cbWx);
        cbAli.setOnClickListener(view -> {
            cbAli.setImageResource(R.drawable.ic_common_unchecked);
            cbWx.setImageResource(R.drawable.ic_common_unchecked_trans);
            // The string "ali" or "wx" is what the caller compares to choose the payment path.
            sureListener.onSure("ali");
            DialogPaySel.this.dismiss();
        });

        cbWx.setOnClickListener(view -> {
            cbAli.setImageResource(R.drawable.ic_common_unchecked_trans);
            cbWx.setImageResource(R.drawable.ic_common_unchecked);
            sureListener.onSure("wx");
            DialogPaySel.this.dismiss();
        });
    }

    @Override
    public int setWidth(int widthratio) {
        // The passed ratio is ignored; the base implementation always receives 10.
        return super.setWidth(10);
    }
}

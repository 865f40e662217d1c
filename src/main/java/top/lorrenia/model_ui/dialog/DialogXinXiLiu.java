package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.model_toponad.R;
import com.example.model_toponad.ToponAdUtil;

import top.lorrenia.privacy.BaseCustomDialog;

/**
 * A close-only dialog whose body is a native ad view. initView wires the close icon to dismiss,
 * then asks ToponAdUtil to fill the view, using whichever activity is on top. The width passed to
 * the base class is fixed by the setWidth override. The listener kept by setLoginListener is
 * stored but never called here.
 */
public class DialogXinXiLiu extends BaseCustomDialog {
    public DialogXinXiLiu(Context context) {
        super(context);
    }
    ToLoginOkListener mToLoginOkListener;
    public DialogXinXiLiu setLoginListener(ToLoginOkListener toLoginOkListener) {
        mToLoginOkListener = toLoginOkListener;
        return this;
    }

    private ATNativeAdView mAdView;
    @Override
    protected void initView(View view) {
        view.findViewById(R.id.ivClose).setOnClickListener(v-> dismiss());
        mAdView = view.findViewById(R.id.adView);

        // The ad goes to the current top activity, not to the context given to the constructor.
        new ToponAdUtil().showXinXi(ActivityUtils.getTopActivity(),mAdView,new ToponAdUtil.ToponXinXiListener(){
            @Override
            public void onLoad() {
            }

        });
    }

    @Override
    public int setWidth(int width) {
        // Whatever width is requested, the base class always receives 10.
        return super.setWidth(10);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_xinxi;
    }

    public interface ToLoginOkListener {
        void onSuccess();
    }
}

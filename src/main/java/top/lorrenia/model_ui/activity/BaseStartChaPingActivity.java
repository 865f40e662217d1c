/*
 * Base activity adding showXinXiLiu, which shows a ToponAdUtil native ad in the adView of
 * superRootView when the layout has one.
 */
package top.lorrenia.model_ui.activity;

import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.model_toponad.R;
import com.example.model_toponad.ToponAdUtil;

public abstract class BaseStartChaPingActivity extends BaseActivity {
    @Override
    public void initRootData(View parent) {
        super.initRootData(parent);
    }

    public void showXinXiLiu() {
        // Looked up in superRootView, so a layout without an adView skips the ad.
        final ATNativeAdView adView = superRootView.findViewById(R.id.adView);
        if (adView != null) {
            new ToponAdUtil().showXinXi(ActivityUtils.getTopActivity(), adView, () -> {
            });
        }
    }

}

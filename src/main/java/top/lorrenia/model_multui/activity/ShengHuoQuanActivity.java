/*
 * Shows a tool bar and adds one GoodsFragment to flFragment; the layout comes from the caitigame
 * module's R.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.fragment.GoodsFragment;
import top.lorrenia.model_ui.activity.BaseActivity;

/**
 * The shop: a tool bar over GoodsFragment.
 */
public class ShengHuoQuanActivity extends BaseActivity {

    @Override
    public int initLayout() {
        // The layout comes from the top.lorrenia.caitigame R class, while ids such as flFragment
        // and toolBar come from this module's R.
        return top.lorrenia.caitigame.R.layout.activity_sheng_huo_quan;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
    }

    @Override
    public void initData() {
        // The fragment is added only while the container is empty, so a recreated activity keeps
        // its restored fragment. commitAllowingStateLoss avoids an exception if this runs after
        // the state was saved, but such a commit is then missing from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.flFragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flFragment, new GoodsFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "生活圈";
    }
}

/*
 * Activity shell that sets up the tool bar and places one KuaiDiFragment in flContainer.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.fragment.KuaiDiFragment;
import top.lorrenia.model_ui.activity.BaseActivity;

/**
 * Send a parcel: hosts the courier order form, KuaiDiFragment.
 */
public class JiKuaiDiActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_jikuaidi;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only while the container is empty; otherwise two forms would stack.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, new KuaiDiFragment())
                    .commit();
        }
    }

    @Override
    public String toolTitle() {
        return "寄快递";
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}

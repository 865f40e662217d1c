/*
 * Sets a fixed startup order for every screen. mPresenter and the immersion bar exist before
 * initRootData or initData runs, so both hooks may use them. The hooks at the end are empty
 * defaults for subclasses to override.
 */
package top.lorrenia.model_ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.hutool.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.presenter.AppPresenter;

/**
 * Inflates initLayout() as the root, then initRootData(root) and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected View superRootView;
    protected AppPresenter mPresenter;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the top view's layout_ attributes are ignored, and
        // setContentView gives it the full window.
        superRootView = getLayoutInflater().inflate(initLayout(), null);
        setContentView(superRootView);
        mPresenter = new AppPresenter(this);
        initImmersionBar();
        initRootData(superRootView);
        initData();
    }

    public abstract int initLayout();

    public abstract void initData();

    public void initRootData(View root) {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * The root must contain tvTitle and ivBack, or findViewById returns null and this throws. The
     * back arrow only finishes the activity.
     */
    protected void initToolBar(View root) {
        ((TextView) root.findViewById(R.id.tvTitle)).setText(toolTitle());
        root.findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }

    public String toolTitle() {
        return "";
    }

    public void getUserAppInfo(JSONObject data) {
    }

    public void teamList(JSONObject data) {
    }

    public void getApplyList(JSONObject data) {
    }
}

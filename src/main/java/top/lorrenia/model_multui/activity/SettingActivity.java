/*
 * Settings screen whose logout button clears the stored and in-memory token and userId, finishes
 * every activity and starts the launcher activity again.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivitySettingBinding;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.TAPPCont;

public class SettingActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
        ActivitySettingBinding.bind(root).ivLogout.setOnClickListener(v -> {
            // Logout drops only the login data that LoginByCode stored.
            SPUtils.getInstance().put("token", "");
            SPUtils.getInstance().put("userId", "");
            // The TAPPCont fields are cleared as well, because code that reads them would
            // otherwise keep seeing the old login for as long as the process lives.
            TAPPCont.token = "";
            TAPPCont.userId = "";
            // Finishing all activities first leaves no screen from the old login in the back stack
            // before the launcher starts.
            ActivityUtils.finishAllActivities();
            ActivityUtils.startLauncherActivity();
        });
    }

    @Override
    public String toolTitle() {
        return "设置";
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

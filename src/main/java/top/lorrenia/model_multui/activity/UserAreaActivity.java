/*
 * Fetches the area list once in initData and adds one padded TextView per area to llItems. Tapping
 * an area sends its id to AreaPresenter.setUserArea; on success a LoginByCode.LoginEvent is posted
 * and the screen closes. The tool bar is set up in initData through superRootView, not in
 * initRootData.
 */
package top.lorrenia.model_multui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityUserAreaBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Lists the server's areas; tapping one stores it as the user's area and closes the page.
 */
public class UserAreaActivity extends BaseActivity {
    private AreaPresenter mAreaPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_user_area;
    }

    @Override
    public String toolTitle() {
        return "选择区域";
    }

    @Override
    public void initData() {
        initToolBar(superRootView);
        LinearLayout llItems = ActivityUserAreaBinding.bind(superRootView).llItems;
        mAreaPresenter = new AreaPresenter();
        mAreaPresenter.areaList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // Rows are appended and never replaced, so the list is loaded only once per
                // screen; an empty list leaves llItems empty.
                for (JSONObject item : body.getJSONArray("list").jsonIter()) {
                    TextView tvArea = new TextView(UserAreaActivity.this);
                    tvArea.setText(item.getStr("areaName"));
                    // setTextSize with one argument uses sp as its unit.
                    tvArea.setTextSize(16);
                    // dp2px converts 16dp and 14dp to pixels for the current density, e.g. 16dp
                    // becomes 32px at density 2.
                    tvArea.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(14),
                            SizeUtils.dp2px(16), SizeUtils.dp2px(14));
                    // Each listener captures its own item, so a tap sends that row's id.
                    tvArea.setOnClickListener(v -> setArea(item.getStr("id")));
                    llItems.addView(tvArea);
                }
            }
        });
    }

    private void setArea(String areaId) {
        mAreaPresenter.setUserArea(areaId, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // MainFragment re-reads the user's area on LoginEvent, so Home shows the new one.
                EventBus.getDefault().post(new LoginByCode.LoginEvent());
                finish();
            }
        });
    }
}

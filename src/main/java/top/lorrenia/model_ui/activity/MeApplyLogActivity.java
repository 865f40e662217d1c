/*
 * Shows the account's apply history. initData requests the list from mPresenter and sets up an
 * empty MoneyItemV2Adapter. getApplyList then turns each JSON entry into a MoneyInfoBean and
 * replaces the adapter's data.
 */
package top.lorrenia.model_ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import java.math.RoundingMode;
import java.util.ArrayList;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.adapter.MoneyItemV2Adapter;
import top.lorrenia.model_ui.bean.MoneyInfoBean;

public class MeApplyLogActivity extends GameBaseActivity {
    private RecyclerView mRecyclerViewItem;
    private MoneyItemV2Adapter mItemAdapter;

    @Override
    public void initData() {
        initListRecyclerView();
    }

    private void initListRecyclerView() {
        mPresenter.getApplyList();

        mRecyclerViewItem = findViewById(R.id.recyclerViewItem);
        mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        // Starts with no data; getApplyList later fills it with setNewData.
        mItemAdapter = new MoneyItemV2Adapter(null);
        mRecyclerViewItem.setAdapter(mItemAdapter);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_me_apply_log;
    }

    @Override
    public void getApplyList(JSONObject data) {
        ArrayList<MoneyInfoBean> list = new ArrayList<>();
        for (Object obj : data.getJSONArray("list")) {
            // Each element of "list" is cast directly, so every entry must already be a
            // JSONObject.
            JSONObject item = (JSONObject) obj;
            MoneyInfoBean infoBean = new MoneyInfoBean();
            infoBean.createTime = item.getStr("createTime");
            infoBean.applyName = item.getStr("applyName");
            infoBean.remark = item.getStr("remark");
            infoBean.applyStatus = item.getInt("applyStatus");

            // money must be present. It is scaled by 0.0001 and rounded up to three decimals, so
            // 12345 gives 1.2345 and then 1.235.
            infoBean.money = NumberUtil.mul(item.getObj("money").toString(), "0.0001").setScale(3, RoundingMode.CEILING).toString();
            list.add(infoBean);
        }
        // Replaces rather than appends, so each response shows only its own entries.
        mItemAdapter.setNewData(list);
    }
}

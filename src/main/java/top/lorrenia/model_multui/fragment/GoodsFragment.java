/*
 * Shows a vertical list of goods. initRootData wires the binding, presenter and adapter and then
 * starts the request, and the success callback refills the shared list and refreshes the adapter.
 * Each row shows the name, a ¥-prefixed price and a thumbnail loaded by Glide, and a tap passes
 * that row's spuId on in a Bundle.
 */
package top.lorrenia.model_multui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.CreateGoodsOrderActivity;
import top.lorrenia.model_multui.databinding.FragmentGoodsBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * The goods from the server; tapping one opens CreateGoodsOrderActivity with its "spuId".
 */
public class GoodsFragment extends SuperBaseFragment {
    private FragmentGoodsBinding mBind;
    private AreaPresenter mPresenter;
    /**
     * The adapter holds this same list, so it must be changed in place with clear and addAll,
     * never replaced by a new list.
     */
    private ArrayList<JSONObject> mData = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        mBind = FragmentGoodsBinding.bind(root);
        mPresenter = new AreaPresenter();
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_shop_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JSONObject item) {
                baseViewHolder.setText(R.id.tvGoodsTitle, item.getStr("pName"));
                // The price string is shown after a ¥ sign, so "12.5" shows as ¥12.5.
                baseViewHolder.setText(R.id.tvPrice, "¥" + item.getStr("price"));
                ImageView ivSrc = baseViewHolder.getView(R.id.ivSrc);
                Glide.with(mContext).load(item.getStr("smallImage")).into(ivSrc);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The item is looked up by the clicked position in the adapter's current data.
            bundle.putString("spuId", mAdapter.getItem(position).getStr("spuId"));
            ActivityUtils.startActivity(bundle, CreateGoodsOrderActivity.class);
        });
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBind.recyclerView.setAdapter(mAdapter);
        // Runs last so the adapter and layout manager are in place before any result arrives.
        getGoodsList();
    }

    private void getGoodsList() {
        mPresenter.goodsList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);
                // Clearing first makes each response replace the list rather than add to it.
                mData.clear();
                mData.addAll(jsonObject.getJSONArray("list").toList(JSONObject.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}

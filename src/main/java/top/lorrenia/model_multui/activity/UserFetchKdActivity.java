/*
 * Subclass of the errand form that uses its own layout, returns the fixed fetch type 2 and fills
 * the parent's protected view fields from its own binding.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityUserFetchKdBinding;

/**
 * Parcel errand (代取快递): the errand form of UserFetchWmActivity with its own layout and fetch type.
 */
public class UserFetchKdActivity extends UserFetchWmActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_user_fetch_kd;
    }

    @Override
    protected String fetchType() {
        return "2";
    }

    @Override
    protected void bindForm(View root) {
        // Every field the parent uses must be assigned here, because initRootData calls bindForm
        // before it sets listeners on them; a field left null would throw there.
        ActivityUserFetchKdBinding bind = ActivityUserFetchKdBinding.bind(root);
        clFrom = bind.clTopArea;
        tvFrom = bind.tvTipContent;
        tvFromDetail = bind.tvTipDetail;
        clTo = bind.clTopTo;
        tvTo = bind.tvSelLocal;
        tvToDetail = bind.tvTipDetail2;
        edRemark = bind.edRemark;
        tvWeight = bind.tvWeight;
        tvSendDay = bind.tvSendDay;
        tvNeedMoney = bind.tvNeedMoney;
        tvPush = bind.tvPush;
    }

    @Override
    public String toolTitle() {
        return "代取快递";
    }
}

/*
 * Reuses OrderListActivity's screen but loads MePresenter.shopOrderList. Because isGoods() returns
 * true, each row shows its pName and price.
 */
package top.lorrenia.model_multui.activity;

import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * The goods orders of the user's shop.
 */
public class GetGoodsOrderListActivity extends OrderListActivity {

    @Override
    protected void loadList(MePresenter presenter, HttpUtil.HttpCallBack callBack) {
        presenter.shopOrderList(callBack);
    }

    @Override
    protected boolean isGoods() {
        return true;
    }

    @Override
    public String toolTitle() {
        return "店铺订单";
    }
}

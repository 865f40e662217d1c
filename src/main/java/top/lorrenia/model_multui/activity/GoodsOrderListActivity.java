/*
 * Reuses OrderListActivity, loading MePresenter.goodsOrderList for the TAPPCont.orderGoodsStatus
 * value read when the list loads. Rows show pName and price because isGoods() returns true.
 */
package top.lorrenia.model_multui.activity;

import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

/**
 * The user's goods orders with status TAPPCont.orderGoodsStatus.
 */
public class GoodsOrderListActivity extends OrderListActivity {

    @Override
    protected void loadList(MePresenter presenter, HttpUtil.HttpCallBack callBack) {
        presenter.goodsOrderList(TAPPCont.orderGoodsStatus, callBack);
    }

    @Override
    protected boolean isGoods() {
        return true;
    }

    @Override
    public String toolTitle() {
        return "商品订单";
    }
}

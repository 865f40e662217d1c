/*
 * Reuses OrderListActivity with MePresenter.runnerOrderList as the request; isGoods stays false,
 * so rows show title and needMoney.
 */
package top.lorrenia.model_multui.activity;

import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * The orders a runner can take.
 */
public class GetOrderListActivity extends OrderListActivity {

    @Override
    protected void loadList(MePresenter presenter, HttpUtil.HttpCallBack callBack) {
        presenter.runnerOrderList(callBack);
    }

    @Override
    public String toolTitle() {
        return "接单大厅";
    }
}

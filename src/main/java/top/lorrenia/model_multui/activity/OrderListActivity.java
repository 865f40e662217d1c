/*
 * Builds a list screen whose rows show a title, a price, the order id and the creation time from
 * the server's JSON. initRootData wires the RecyclerView and then calls the overridable loadList
 * once with a fresh MePresenter. The success callback copies the list array into the adapter.
 * Subclasses change the request by overriding loadList and choose the title and price keys through
 * isGoods, which convert checks for each row.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityOrderListBinding;
import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

/**
 * The user's courier and errand orders with status TAPPCont.orderStatus. The other order lists
 * extend it and change only the request, the title and, for goods orders, the keys shown.
 */
public class OrderListActivity extends BaseActivity {
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
        ActivityOrderListBinding bind = ActivityOrderListBinding.bind(root);
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_order_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // isGoods is asked for every bound row, so a subclass override applies to all
                // rows; e.g. a goods row with pName X and price 9 shows X and ¥9.
                helper.setText(R.id.tvTitle, item.getStr(isGoods() ? "pName" : "title"));
                helper.setText(R.id.tvPrice, "¥" + item.getStr(isGoods() ? "price" : "needMoney"));
                helper.setText(R.id.tvOrderId, "订单号:" + item.getStr("orderId"));
                helper.setText(R.id.tvTime, item.getStr("createTime"));
            }
        };
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bind.recyclerView.setAdapter(mAdapter);
        // The list is requested once here; nothing in this class requests it again.
        loadList(new MePresenter(), new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                ArrayList<JSONObject> list = new ArrayList<>();
                // Each entry is cast to JSONObject, so the array must hold objects; a plain value
                // would throw ClassCastException.
                for (Object obj : body.getJSONArray("list")) {
                    list.add((JSONObject) obj);
                }
                mAdapter.setNewData(list);
            }
        });
    }

    protected void loadList(MePresenter presenter, HttpUtil.HttpCallBack callBack) {
        // The status is read from the shared TAPPCont field when the load starts, so the opener
        // sets it before starting the screen.
        presenter.orderList(TAPPCont.orderStatus, callBack);
    }

    /**
     * Goods orders carry pName and price instead of title and needMoney.
     */
    protected boolean isGoods() {
        return false;
    }

    @Override
    public String toolTitle() {
        return "我的订单";
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar has the immersion bar offset the toolBar view below the status bar.
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}

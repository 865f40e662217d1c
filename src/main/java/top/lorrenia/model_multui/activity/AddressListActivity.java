/*
 * Shows the user's addresses from AreaPresenter.addressList and lets the user add one. The list
 * loads once in initRootData and again after each successful add. The create dialog sends seven
 * trimmed fields to addAddress and will not submit while any of them is blank. Selecting a row
 * posts an AddressListEvent holding that row's JSONObject on the default EventBus and closes the
 * screen. The event is not sticky, so the opener must already be registered to receive the choice.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityAddressCreateBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * The user's addresses. The add button opens the create form in a dialog; tapping an address posts
 * it as AddressListEvent to the screen that opened this list, then closes it.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * Carries the picked address exactly as the server listed it, with keys such as screenName,
     * phone, province, city, area, street and detail.
     */
    public static class AddressListEvent {
        public JSONObject item;
    }

    private AreaPresenter mPresenter;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
        mPresenter = new AreaPresenter();
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without rows; getAddressList fills it when the request returns.
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_address_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tvName, item.getStr("screenName"));
                helper.setText(R.id.tvPhone, item.getStr("phone"));
                // The four region parts are joined with no separator, e.g. province A, city B,
                // area C and street D show as ABCD.
                helper.setText(R.id.tvAddress, item.getStr("province") + item.getStr("city")
                        + item.getStr("area") + item.getStr("street"));
                helper.setText(R.id.tvAddressDetail, item.getStr("detail"));
            }
        };
        // Subscribers touch their views in POSTING mode, so the event is posted here, on the main
        // thread.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressListEvent event = new AddressListEvent();
            // getItem returns the JSONObject at the tapped adapter position, which is the same
            // object the row displays.
            event.item = mAdapter.getItem(position);
            EventBus.getDefault().post(event);
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        root.findViewById(R.id.tvAdd).setOnClickListener(v -> showCreate());
        getAddressList();
    }

    private void getAddressList() {
        mPresenter.addressList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                ArrayList<JSONObject> list = new ArrayList<>();
                // jsonIter yields each array entry as a JSONObject; an empty array gives an empty
                // list, which clears the adapter.
                for (JSONObject item : body.getJSONArray("list").jsonIter()) {
                    list.add(item);
                }
                mAdapter.setNewData(list);
            }
        });
    }

    private void showCreate() {
        // A new binding and a new dialog are built on each tap of the add button, so typed text
        // does not carry over between opens.
        ActivityAddressCreateBinding bind = ActivityAddressCreateBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(bind.getRoot()).show();
        bind.tvSave.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("screenName", bind.etName.getText().toString().trim());
            map.put("phone", bind.etMobile.getText().toString().trim());
            map.put("province", bind.edProvince.getText().toString().trim());
            map.put("city", bind.edCity.getText().toString().trim());
            map.put("area", bind.edArea.getText().toString().trim());
            map.put("street", bind.edStreet.getText().toString().trim());
            map.put("detail", bind.etAddress.getText().toString().trim());
            // Every value is trimmed first, so a field holding only spaces also counts as empty
            // and blocks the save.
            if (map.containsValue("")) {
                ToastUtils.showShort("请填写完整的地址信息");
                return;
            }
            mPresenter.addAddress(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    // Only a successful add closes the dialog here; the list is then fetched again
                    // to show the new address.
                    dialog.dismiss();
                    getAddressList();
                }
            });
        });
    }

    @Override
    public String toolTitle() {
        return "我的地址";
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

/*
 * Builds the profile screen. It binds the layout, shows a banner ad, wires each entry to its
 * activity, and loads user and shop details through MePresenter. The order entries set the static
 * TAPPCont.orderStatus ("0" to "2") or orderGoodsStatus ("1" to "3") before starting the list
 * activity. getUserInfo runs once at setup and again from refreshStart, and its user-info callback
 * ends the refresh on both success and error.
 */
package top.lorrenia.model_multui.fragment;

import android.view.View;

import cn.hutool.core.util.PhoneUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.GetGoodsOrderListActivity;
import top.lorrenia.model_multui.activity.GetOrderListActivity;
import top.lorrenia.model_multui.activity.GoodsOrderListActivity;
import top.lorrenia.model_multui.activity.MoneyActivity;
import top.lorrenia.model_multui.activity.OrderListActivity;
import top.lorrenia.model_multui.activity.SettingActivity;
import top.lorrenia.model_multui.activity.UserAreaActivity;
import top.lorrenia.model_multui.databinding.FragmentMeBinding;
import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.activity.ShareInfoListActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

public class MeFragment extends SuperBaseFragment {
    private FragmentMeBinding mBind;
    private MePresenter mPresenter;

    @Override
    public int initLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);

        mBind = FragmentMeBinding.bind(root);
        // The banner ad is requested on every setup, with no preference check.
        new ADUtils().showBanner(mBind.flContainer);
        mBind.clToShare.setOnClickListener(v -> ActivityUtils.startActivity(ShareInfoListActivity.class));
        mBind.ivInputAddress.setOnClickListener(v -> ActivityUtils.startActivity(UserAreaActivity.class));
        mBind.tvOrder0.setOnClickListener(v -> {
            // The status has to be written before the start call, because it travels to the list
            // screen only through this shared static.
            TAPPCont.orderStatus = "0";
            ActivityUtils.startActivity(OrderListActivity.class);
        });
        mBind.tvOrder1.setOnClickListener(v -> {
            TAPPCont.orderStatus = "1";
            ActivityUtils.startActivity(OrderListActivity.class);
        });
        mBind.tvOrder2.setOnClickListener(v -> {
            TAPPCont.orderStatus = "2";
            ActivityUtils.startActivity(OrderListActivity.class);
        });
        // mPresenter must exist before getUserInfo is called just below.
        mPresenter = new MePresenter();
        getUserInfo();

        mBind.clTopAvatar.setOnClickListener(v -> ActivityUtils.startActivity(UserAreaActivity.class));

        mBind.toGetOrder.setOnClickListener(v -> ActivityUtils.startActivity(GetOrderListActivity.class));

        mBind.clToShoper.setOnClickListener(v -> ActivityUtils.startActivity(GetGoodsOrderListActivity.class));

        mBind.toMoney.setOnClickListener(v -> ActivityUtils.startActivity(MoneyActivity.class));

        mBind.ivLogout.setOnClickListener(v -> ActivityUtils.startActivity(SettingActivity.class));

        mBind.tvGoodsOrder1.setOnClickListener(v -> {
            TAPPCont.orderGoodsStatus = "1";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        mBind.tvGoodsOrder2.setOnClickListener(v -> {
            TAPPCont.orderGoodsStatus = "2";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        mBind.tvGoodsOrder3.setOnClickListener(v -> {
            TAPPCont.orderGoodsStatus = "3";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
    }

    /**
     * Two independent requests are sent here. Only the user-info one calls autoRefreshFinish,
     * while the shop one only decides whether the shop entry appears.
     */
    private void getUserInfo() {
        mPresenter.getRunUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                JSONObject user = body.getJSONObject("user");
                System.out.println(user);
                // The name and id are joined with two spaces, so nickName "abc" and userId 42
                // display as "abc  ID:42".
                mBind.tvName.setText(user.getStr("nickName") + "  ID:" + user.getStr("userId"));
                // hideBetween replaces the middle digits of the phone number with asterisks before
                // it is displayed.
                mBind.tvPhone.setText(PhoneUtil.hideBetween(user.getStr("phone")));
                GlideUtils.init().bindPic(mBind.ivAvatar, user.getStr("avatar"));
                // This ends the refresh that refreshStart began; onError ends it on a failure.
                autoRefreshFinish();

                // toGetOrder is made visible only for userType "1"; the code never hides it again,
                // so it keeps whatever visibility it already has.
                String userType = user.getStr("userType");
                if (StrUtil.isNotBlank(userType) && userType.equals("1"))
                    mBind.toGetOrder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                autoRefreshFinish();
            }
        });

        mPresenter.shoperInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // The base handler runs first, and the shop entry is then revealed only when the
                // body carries a non-blank "phone".
                super.onSuccessBody(body);
                String phone = body.getStr("phone");
                if (StrUtil.isNotBlank(phone))
                    mBind.clToShoper.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A pull-to-refresh re-runs both requests, and autoRefreshFinish in the user-info callbacks
     * ends it.
     */
    @Override
    public void refreshStart() {
        getUserInfo();
    }
}

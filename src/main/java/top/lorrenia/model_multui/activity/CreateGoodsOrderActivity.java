/*
 * Builds the order screen for one goods item and turns it into a paid order. initRootData wires
 * the whole screen: getDataInfo fills mGoodsInfo, then getUserInfoT reads it to work out the coin
 * deduction and to set the listener on the deduction switch. That listener recomputes the total
 * through willPay. The create button sends an order map built from the on-screen labels, and its
 * success callback hands the new order id to Alipay or WeChat Pay. EventBus brings in the chosen
 * address from AddressListActivity and the WeChat result, so the page registers in initData and
 * unregisters in onDestroy.
 */
package top.lorrenia.model_multui.activity;

import android.graphics.Color;
import android.view.View;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.zfdm.shanfeida.wxapi.WXPayEntryActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityCreateGoodsOrderBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

// 立即下单

public class CreateGoodsOrderActivity extends BaseActivity {
    /**
     * Comes from the "spuId" intent extra and is used both to fetch the item info and as a field
     * of the create-order map.
     */
    private String mSpuId;
    private ActivityCreateGoodsOrderBinding mBind;
    private AreaPresenter mPresenter;
    /**
     * Item JSON from the server, read for "price", "maxCoupon", "integral", "smallImage" and
     * "pName".
     */
    private JSONObject mGoodsInfo;
    /**
     * Set on every create tap from the pay-type label: "ali" for the Alipay label and "wx" for any
     * other text. The order-success callback reads it to choose the payment route.
     */
    private String mPayType;
    /**
     * Created lazily in wxPay with the appid from the first WeChat response, then reused.
     */
    IWXAPI api;

    @Override
    public void initData() {
        // Both onEvent handlers, the address pick and the WeChat result, depend on this
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initRootData(View view) {
        super.initRootData(view);
        mSpuId = getIntent().getExtras().getString("spuId");
        mPresenter = new AreaPresenter();
        mBind = ActivityCreateGoodsOrderBinding.bind(view);
        initImmersionBar();
        initToolBar(view);
        initLocal();
        // This request is asynchronous. mGoodsInfo stays null until it succeeds, and the delivery
        // picker ignores a pick until then.
        getDataInfo();
        initPayType();
        initSelType();

        // The delivery label text decides the order type. Only "配送上门" gives orderType "2" and
        // requires an address (JSON, name and phone). Any other text gives "1" and sends no
        // address fields.
        mBind.tvCreate.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("spuId", mSpuId);
            if (mBind.tvSelType.getText().equals("配送上门")) {
                if (mAddress == null) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                map.put("address", JSONUtil.toJsonStr(mAddress));
                map.put("addressName", mAddress.getStr("screenName"));
                map.put("addressPhone", mAddress.getStr("phone"));
            }
            map.put("orderType", mBind.tvSelType.getText().equals("配送上门") ? "2" : "1");
            // Only the switch state is sent as a "1"/"0" flag. The total shown by willPay is not
            // part of the map.
            map.put("useDel", mBind.ivSwitchIncome.isOn() ? "1" : "0");
            mPayType = mBind.tvPayType.getText().toString().equals("支付宝支付") ? "ali" : "wx";
            map.put("payType", mPayType);

            mPresenter.createOrder(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject jsonObject) {
                    String mOrderId = jsonObject.getStr("orderId");
                    super.onSuccessBody(jsonObject);
                    if (mPayType.equals("ali")) {
                        // 调用支付宝支付
                        mPresenter.aliPay(mOrderId, new HttpUtil.HttpCallBackImpl() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                // The Alipay order string is taken from the "data" key of the raw
                                // response text rather than from a parsed body.
                                String params = JSONUtil.parseObj(data).getStr("data");
                                aliPay(params);
                            }
                        });
                    } else {
//                        微信支付
                        mPresenter.wxPay(mOrderId, new HttpUtil.HttpCallBackImpl() {
                            @Override
                            public void onSuccessBody(JSONObject jsonObject) {
                                // The parsed body goes straight to wxPay, and super is not called
                                // here.
                                wxPay(jsonObject);
                            }
                        });
                    }
                }
            });
        });
    }

    // 支付宝支付
    public void aliPay(String mAliPaySign) {
        // PayTask.payV2 waits for the Alipay flow to finish, so it runs on the io scheduler, and
        // the result map comes back on the main thread for the toasts and finish().
        Observable.just(mAliPaySign)
                .subscribeOn(Schedulers.io())
                .map(s -> new PayTask(ActivityUtils.getTopActivity()).payV2(s, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    LogUtils.e(map);
                    // Only status 9000 closes the page. Status 8000 leaves it open, and any other
                    // status only shows a failure toast.
                    if (map.get("resultStatus").equals("9000")) {
                        // 支付成功
                        ToastUtils.showShort("支付成功");
                        finish();
                    } else if (map.get("resultStatus").equals("8000")) {
                        // 支付处理中
                        ToastUtils.showShort("支付处理中，请稍后");
                    } else {
                        ToastUtils.showShort("订单支付失败");
                    }
                });
    }

    /**
     * Delivered on the main thread, and it closes the page whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.WxPayEvent event) {
        // 关闭当前页面
        finish();
    }

    /**
     * Returns true only when the SDK reports WeChat installed. An exception during the check
     * counts as not installed.
     */
    private boolean checkWX() {
        boolean uninstalled = true;
        try {
            uninstalled = !api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !uninstalled;
    }

    // 微信支付
    public void wxPay(JSONObject response) {
        String appId = response.getStr("appid");
        // Once api exists, later calls keep the appid it was created with, while registerApp and
        // req.appId still use the new response's appid.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), appId, true);
        }
        if (!checkWX()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
            return;
        }
        api.registerApp(appId);

        // Every request field is copied from the response keys "partnerid", "prepayid", "package",
        // "noncestr", "timestamp" and "sign".
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = response.getStr("partnerid");
        req.prepayId = response.getStr("prepayid");
        req.packageValue = response.getStr("package");
        req.nonceStr = response.getStr("noncestr");
        req.timeStamp = response.getStr("timestamp");
        req.sign = response.getStr("sign");

        api.sendReq(req);
    }


    // 配送方式
    private void initSelType() {
        ArrayList<String> op1 = new ArrayList<>();
        op1.add("到店消费");
        op1.add("配送上门");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v1, option1, option2, option3) -> {
            if (mGoodsInfo == null) return false;
            String tx = op1.get(option1);
            // Pickup hides the address row and the voucher row. Delivery shows both with the
            // item's "integral" count. Either way getUserInfoT runs again, because delivery lowers
            // the deductible amount.
            if (tx.equals("到店消费")) {
                mBind.llIntegral.setVisibility(View.GONE);
                mBind.clTopGet.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("配送上门需要额外支付" + mGoodsInfo.getStr("integral") + "张跑腿券");
                mBind.clTopGet.setVisibility(View.VISIBLE);
                mBind.llIntegral.setVisibility(View.VISIBLE);
                mBind.tvPayIntegral.setText(mGoodsInfo.getStr("integral") + "张");
            }
            mBind.tvSelType.setText(tx);
            getUserInfoT();
            return false;
        }).setTitleText("").setDividerColor(Color.parseColor("#efefef")).setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20).isDialog(false).setSelectOptions(0).build();

        pvOptions.setPicker(op1);

        mBind.tvSelType.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            pvOptions.show();
        });
    }

    // 支付方式
    private void initPayType() {
        DialogPaySel paySel = new DialogPaySel(ActivityUtils.getTopActivity())
                .setSureSelListener(val -> {
                    // Only "ali" and "wx" change the label, and any other value leaves it as it
                    // was.
                    if (val.equals("ali")) {
                        mBind.tvPayType.setText("支付宝支付");
                    } else if (val.equals("wx")) {
                        mBind.tvPayType.setText("微信支付");
                    }
                });
        mBind.tvPayType.setOnClickListener(v -> {
            paySel.show();
        });
    }

    private String mWillPayStr;

    /**
     * On success the item is stored, its image, title and price are shown, and the total starts at
     * the full price. getUserInfoT is called last because it reads mGoodsInfo.
     */
    private void getDataInfo() {
        mPresenter.getGoodsInfo(mSpuId, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);
                mGoodsInfo = jsonObject;
                String src = mGoodsInfo.getStr("smallImage");
                GlideUtils.init().bindPic(mBind.ivSrc, src);
                mBind.tvGoodsTitle.setText(jsonObject.getStr("pName"));
                String price = jsonObject.getStr("price");
                mBind.tvPrice.setText("¥" + price);
                willPay(price);
                getUserInfoT();
            }
        });
    }

    private void getUserInfoT() {
        // maxCoupon and price are captured once per call and used by the switch listener set
        // below.
        String maxCoupon = mGoodsInfo.getStr("maxCoupon");
        String price = mGoodsInfo.getStr("price");
        mPresenter.userRunGetInfo(new HttpUtil.HttpCallBackImpl() {
            private String mDeductible;

            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);
                // The coin balance becomes yuan at 0.0001 each, floored to 2 places, for example
                // coin 12345 → 1.2345 → "1.23".
                mDeductible = NumberUtil.mul(jsonObject.getStr("coin"), "0.0001")
                        .setScale(2, RoundingMode.FLOOR)
                        .toString();
                if (mBind.tvSelType.getText().equals("配送上门")) {
                    // Delivery subtracts the voucher count and can go negative. For example, coin
                    // 5000 gives 0.50, and integral 1 turns that into -0.50, which shows as 可抵扣0元.
                    mDeductible = NumberUtil.sub(mDeductible, mGoodsInfo.getStr("integral")).toString();
                }
                // The smaller of the deductible amount and maxCoupon is shown. For example,
                // deductible 1.23 with maxCoupon 5 shows 1.23, and with maxCoupon 0.5 it shows
                // 0.5.
                if (Double.parseDouble(maxCoupon) > Double.parseDouble(mDeductible)) {
                    if (NumberUtil.toBigDecimal(mDeductible).doubleValue() > 0) {
                        mBind.tvPayIncomeDel.setText("可抵扣" + mDeductible + "元");
                    } else {
                        mBind.tvPayIncomeDel.setText("可抵扣0元");
                    }
                } else {
                    mBind.tvPayIncomeDel.setText("可抵扣" + maxCoupon + "元");
                }
                // Each call replaces the listener, so only the latest deductible counts. For
                // example, price 10 with deductible 1.23 and maxCoupon 5 gives a total of 8.77
                // when switched on and 10 when off.
                mBind.ivSwitchIncome.setOnSwitchStateChangeListener((view, isOn) -> {
                    if (isOn) {
                        if (Double.parseDouble(maxCoupon) > Double.parseDouble(mDeductible)) {
                            if (NumberUtil.toBigDecimal(mDeductible).doubleValue() > 0) {
                                willPay(NumberUtil.sub(price, mDeductible).toString());
                            } else {
                                willPay(price);
                            }
                        } else {
                            willPay(NumberUtil.sub(price, maxCoupon).toString());
                        }
                    } else {
                        willPay(price);
                    }
                });

            }
        });
    }

    /**
     * mWillPayStr keeps the last total. The label shows a grey "合计：" followed by the amount.
     */
    private void willPay(String total) {
        mWillPayStr = total;
        SpanUtils.with(mBind.tvPayPrice)
                .append("合计：")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("¥" + mWillPayStr)
                .create();
    }

    private void initLocal() {

        mBind.clTopGet.setOnClickListener(v -> {
            // The flag makes only an address picked through this row update the address labels.
            isCreateSel = true;
            ActivityUtils.startActivity(AddressListActivity.class);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_create_goods_order;
    }


    /**
     * True only between a tap on the address row and the next AddressListEvent.
     */
    boolean isCreateSel = false;
    private JSONObject mAddress;

    /**
     * No thread mode is given, so the handler runs on the posting thread. mAddress is replaced on
     * every event, but the labels change only when isCreateSel is set.
     */
    @Subscribe
    public void onEvent(AddressListActivity.AddressListEvent event) {
        JSONObject item = event.item;
        mAddress = item;
        String phone = item.getStr("phone");
        String screenName = mAddress.getStr("screenName");
        String city = mAddress.getStr("city");
        String province = mAddress.getStr("province");
        String area = mAddress.getStr("area");
        String street = mAddress.getStr("street");
        String detail = mAddress.getStr("detail");
        // Province, city, area and street are joined with no separator. The second line is the
        // name, then two spaces, the phone, a space and the detail.
        String address = province + city + area + street;
        String addressDetail = screenName + "  " + phone + " " + detail;
        if (isCreateSel) {
            mBind.tvSelLocal.setText(address);
            mBind.tvTipDetail2.setText(addressDetail);
        }
        isCreateSel = false;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "立即下单";
    }
}

/*
 * Runs an errand order from the form to payment. initRootData binds the views via the overridable
 * bindForm, registers with EventBus, and wires the address cards, the weight and day pickers and
 * the submit button. It then requests a first price for weight 1. An address picked in
 * AddressListActivity arrives in onEvent and fills the pickup or delivery card. Submitting creates
 * the order, and DialogPaySel then picks Alipay or WeChat; each asks the server for pay data
 * before the SDK call.
 */
package top.lorrenia.model_multui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityUserFetchWmBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

/**
 * Errand order form (代取外卖; UserFetchKdActivity reuses it for parcels). The pickup and delivery
 * addresses come from AddressListActivity, the price from the server for the chosen weight; the
 * order is created and then paid through Alipay or WeChat.
 */
public class UserFetchWmActivity extends BaseActivity {
    private AreaPresenter mPresenter;
    // The form's views, taken from this screen's binding by bindForm().
    protected View clFrom, clTo, tvPush;
    protected TextView tvFrom, tvFromDetail, tvTo, tvToDetail, tvWeight, tvSendDay, tvNeedMoney;
    protected EditText edRemark;

    /**
     * Starts true; each card's click listener sets it before opening the address list.
     */
    private boolean isFrom = true;
    /**
     * The pickup and delivery address rows as posted by AddressListActivity; both stay null until
     * chosen, and submit is refused while either is null.
     */
    private JSONObject mFromJson;
    private JSONObject mToJson;
    /**
     * Weight in kg as sent to the server; it starts at 1, the picker's first option, so the first
     * price request has a value.
     */
    private String mWeight = "1";
    /**
     * Created in wxPay with the app id from the server's pay data and reused on later payments.
     */
    IWXAPI api;

    @Override
    public int initLayout() {
        return R.layout.activity_user_fetch_wm;
    }

    /**
     * Sent with the price request and the order: "3" when Home's 代取外卖 entry opened this screen.
     */
    protected String fetchType() {
        return TAPPCont.fetchType;
    }

    /**
     * Subclasses with another layout override this to fill the same fields from their binding; it
     * runs before any listener is set.
     */
    protected void bindForm(View root) {
        ActivityUserFetchWmBinding bind = ActivityUserFetchWmBinding.bind(root);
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
    public void initRootData(View root) {
        super.initRootData(root);
        initToolBar(root);
        mPresenter = new AreaPresenter();
        // Must come before the listener setup below, which dereferences these fields.
        bindForm(root);
        // Paired with unregister in onDestroy; the address list posts while this screen waits.
        EventBus.getDefault().register(this);
        clFrom.setOnClickListener(v -> {
            isFrom = true;
            ActivityUtils.startActivity(AddressListActivity.class);
        });
        clTo.setOnClickListener(v -> {
            isFrom = false;
            ActivityUtils.startActivity(AddressListActivity.class);
        });
        // Each pick stores the weight, shows it with kg appended and asks for a new price; e.g.
        // picking 5 sets mWeight to 5 and shows 5kg.
        initPicker("物品重量（kg）", Arrays.asList("1", "2", "3", "5", "10"), tvWeight, weight -> {
            mWeight = weight;
            tvWeight.setText(weight + "kg");
            getPrice();
        });
        // The day picker only sets the text, and that text is what the order sends as sendDay.
        initPicker("送达日期", Arrays.asList("今天", "明天", "后天"), tvSendDay, tvSendDay::setText);
        initPushOrder();
        // First price request, for the default weight 1, before the user picks anything.
        getPrice();
    }

    private void initPicker(String title, List<String> items, TextView tv, Consumer<String> onPick) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, (v, option1, option2, option3) -> {
            // Only option1 is read, as an index into items; the other two option indexes are
            // ignored.
            onPick.accept(items.get(option1));
            return false;
        }).setTitleText(title).setDividerColor(Color.parseColor("#efefef"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        picker.setPicker(items);
        tv.setOnClickListener(view -> {
            // Hides the soft keyboard first, so it does not cover the picker after the user types
            // a remark.
            KeyboardUtils.hideSoftInput(this);
            picker.show();
        });
    }

    private void getPrice() {
        // Sends the current fetch type and weight; the shown price is replaced by whichever answer
        // arrives.
        mPresenter.fetchPrice(fetchType(), mWeight, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                tvNeedMoney.setText("¥" + body.getStr("price"));
            }
        });
    }

    private void initPushOrder() {
        tvPush.setOnClickListener(view -> {
            // Both addresses are required. The weight always has a value, while the day and the
            // remark may be empty text.
            if (mFromJson == null) {
                ToastUtils.showShort("请先选择取件地址");
                return;
            }
            if (mToJson == null) {
                ToastUtils.showShort("请先选择送达地址");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("fetchType", fetchType());
            // The whole address objects are sent as JSON strings, as the courier form does.
            map.put("fromWhere", JSONUtil.toJsonStr(mFromJson));
            map.put("areaTip", JSONUtil.toJsonStr(mToJson));
            map.put("weight", mWeight);
            map.put("sendDay", tvSendDay.getText().toString());
            map.put("remake", edRemark.getText().toString());
            mPresenter.createFetchOrder(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    // The payId of the created order is what both payment requests take.
                    String payId = body.getStr("payId");
                    // Any payType other than ali or wx does nothing.
                    new DialogPaySel(UserFetchWmActivity.this).setSureSelListener(payType -> {
                        if (payType.equals("ali")) {
                            mPresenter.aliPay(payId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccess(String result) {
                                    // The Alipay order string is read from the data field of the
                                    // raw response, while the WeChat path uses the parsed body.
                                    aliPay(JSONUtil.parseObj(result).getStr("data"));
                                }
                            });
                        } else if (payType.equals("wx")) {
                            mPresenter.wxPay(payId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject body) {
                                    wxPay(body);
                                }
                            });
                        }
                    }).show();
                }
            });
        });
    }

    @Subscribe
    public void onEvent(AddressListActivity.AddressListEvent event) {
        JSONObject item = event.item;
        String title = item.getStr("province") + item.getStr("city") + item.getStr("area")
                + item.getStr("street");
        String detail = item.getStr("screenName") + "  " + item.getStr("phone") + " "
                + item.getStr("detail");
        // isFrom records which card opened the address list.
        if (isFrom) {
            tvFrom.setText(title);
            tvFromDetail.setText(detail);
            mFromJson = item;
        } else {
            tvTo.setText(title);
            tvToDetail.setText(detail);
            mToJson = item;
        }
    }

    public void aliPay(String payInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on the io scheduler.
        Observable.just(payInfo).subscribeOn(Schedulers.io())
                .map(info -> new PayTask(this).payV2(info, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Logs the whole result map from the Alipay SDK.
                    LogUtils.e(result);
                    if (result.get("resultStatus").equals("9000")) {
                        ToastUtils.showShort("支付成功");
                    } else if (result.get("resultStatus").equals("8000")) {
                        ToastUtils.showShort("支付处理中，请稍后");
                    } else {
                        ToastUtils.showShort("订单支付失败");
                    }
                });
    }

    // true when WeChat is installed; a failed check counts as not installed.
    private boolean checkWX() {
        try {
            // Called only after wxPay has created api.
            return api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void wxPay(JSONObject response) {
        String appId = response.getStr("appid");
        if (api == null) {
            // The third argument turns on the SDK's signature check.
            api = WXAPIFactory.createWXAPI(this, appId, true);
        }
        if (!checkWX()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
            return;
        }
        // The app id comes from the server's pay data, not from TAPPCont.wxKey as in the callback
        // screens.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        // Each PayReq field is copied from the matching lower-case key of the server's response.
        req.partnerId = response.getStr("partnerid");
        req.prepayId = response.getStr("prepayid");
        req.packageValue = response.getStr("package");
        req.nonceStr = response.getStr("noncestr");
        req.timeStamp = response.getStr("timestamp");
        req.sign = response.getStr("sign");
        // The outcome comes back later as a WxPayEvent from WXPayEntryActivity, not as a return
        // value here.
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, so the finished screen no longer receives address events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String toolTitle() {
        return "代取外卖";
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

/*
 * Drives the errand and courier screens end to end under Robolectric against the shared test
 * `server`, then checks the orders the server stored. Each test logs in with its own phone number,
 * adds addresses through AreaPresenter with `await`, and moves between screens by clicking views
 * and taking the next started activity. Each form must refuse a push with a toast for the first
 * missing field before an order goes out. `placed` checks that nothing is listed while the pay
 * choice shows, and `paidOrder` sends the pay notification before reading the single listed order.
 * The last test builds WeChat SDK answer intents to see which of them close the goods order
 * screen.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zfdm.shanfeida.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.lorrenia.model_multui.activity.AddressListActivity;
import top.lorrenia.model_multui.activity.CreateGoodsOrderActivity;
import top.lorrenia.model_multui.activity.JiKuaiDiActivity;
import top.lorrenia.model_multui.activity.UserFetchKdActivity;
import top.lorrenia.model_multui.activity.UserFetchWmActivity;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.fragment.KuaiDiFragment;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

/** Jobs 8, 9, 10 and 13: addresses, sending a parcel, errands, the WeChat pay answer. */
public class ErrandTest extends AppTestBase {

    @Test
    public void addressIsCreatedListedAndPickedIntoTheForm() {
        // The screen is recreated before the count, so a KuaiDiFragment that was restored and then
        // added again would count as 2 instead of 1.
        JiKuaiDiActivity parcel = recreate(open(home("13900000008"), R.id.clWm, JiKuaiDiActivity.class));
        assertEquals(1, parcel.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof KuaiDiFragment).count());
        parcel.findViewById(R.id.clTopSend).performClick();
        AddressListActivity list = startNext(AddressListActivity.class);
        list.findViewById(R.id.tvAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The seven fields are filled in order. Index 6 (the detail) is left blank on the first
        // pass so that save is refused with the incomplete-address toast, and it is filled in
        // before the second save.
        int[] ids = {R.id.et_name, R.id.et_mobile, R.id.edProvince, R.id.edCity, R.id.edArea, R.id.edStreet, R.id.et_address};
        String[] values = {"张三", "13911112222", "浙江省", "杭州市", "西湖区", "文三路", "1号楼"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(i < 6 ? values[i] : "");
        }
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写完整的地址信息", lastToast());
        ((TextView) form.findViewById(R.id.et_address)).setText(values[6]);
        form.findViewById(R.id.tv_save).performClick();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list reloads from the server asynchronously, so the test waits for the row instead
        // of asserting at once.
        waitFor("new address listed", () -> rows.getChildCount() == 1);
        assertFalse(form.isShowing());
        assertEquals("张三", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Picking a row finishes the list and fills the send card. The four region parts are
        // joined with no separator, and the detail line is name, two spaces, phone, one space and
        // detail.
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        assertEquals("浙江省杭州市西湖区文三路", text(parcel, R.id.tvTipContent));
        assertEquals("张三  13911112222 1号楼", text(parcel, R.id.tvTipDetail));
    }

    @Test
    public void parcelFormRefusesUntilFilledThenOrdersAndIsListedOncePaid() {
        View home = home("13900000009");
        // Addresses are added after `home` logs in. The list shows the newest first, so row 0 is
        // the recipient and row 1 is the sender.
        addAddress("寄件人");
        addAddress("收件人");
        JiKuaiDiActivity parcel = open(home, R.id.clWm, JiKuaiDiActivity.class);
        View push = parcel.findViewById(R.id.tvPush);
        // Pushes are refused in a fixed order: sender, then recipient, then courier. Each refusal
        // toast names the first piece still missing.
        push.performClick();
        assertEquals("请先填写寄件信息", lastToast());
        pickAddress(parcel.findViewById(R.id.clTopSend), 1);
        push.performClick();
        assertEquals("请先填写收件信息", lastToast());
        pickAddress(parcel.findViewById(R.id.clTopGet), 0);
        push.performClick();
        assertEquals("请先选择快递公司", lastToast());

        // The courier picker offers three companies. Item 1 sets the estimate to ¥8.00 and shows
        // the two-coupon tip.
        AlertDialog couriers = picker(parcel.findViewById(R.id.tvSelKuaiDi));
        assertEquals(3, couriers.getListView().getCount());
        assertEquals("中通快递", couriers.getListView().getItemAtPosition(1));
        shadowOf(couriers).clickOnItem(1);
        assertEquals("预估费用：¥8.00", text(parcel, R.id.tvNeedMonty));
        assertEquals("寄快递可获得2张跑腿券", text(parcel, R.id.tvTipCoupon));
        // Goods type item 2 and send day item 3 come back in the stored order as areaContent and
        // sendDay.
        shadowOf(picker(parcel.findViewById(R.id.tvGoodsType))).clickOnItem(2);
        shadowOf(picker(parcel.findViewById(R.id.tvSendDay))).clickOnItem(3);
        push.performClick();
        placed();
        // The Alipay choice ends here in the payment-failed toast. The order is paid instead
        // through the server notification in `paidOrder`.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbAli).performClick();
        waitFor("Alipay answer", () -> "订单支付失败".equals(lastToast()));
        JSONObject order = paidOrder();
        // The title is the job name and the courier name joined by a hyphen, and needMoney keeps
        // two decimals.
        assertEquals("寄快递-中通快递 8.00 文件证书 后天 13:00-17:00", order.getStr("title") + " "
                + order.getStr("needMoney") + " " + order.getStr("areaContent") + " " + order.getStr("sendDay"));
        // fromWhere carries the sender address (row 1) and areaTip carries the recipient address
        // (row 0).
        assertTrue(order.getStr("fromWhere").contains("寄件人") && order.getStr("areaTip").contains("收件人"));
    }

    @Test
    public void errandFormsShowServerPricesRefuseMissingAddressesAndOrder() {
        SPUtils.getInstance().put("yinshi", "1");
        View home = start(MainTabActivity.class).getWindow().getDecorView();
        // While logged out, the errand entry only toasts a login request; the null next activity
        // shows it started nothing.
        home.findViewById(R.id.clQc).performClick();
        assertEquals("请先登录", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Login happens after this home screen started; the same window is used below, and its
        // entry now opens the errand screen.
        consentAndLogin("13900000010");
        addAddress("取件人");
        addAddress("送达人");

        UserFetchWmActivity errand = open(home, R.id.clQc, UserFetchWmActivity.class);
        // Opening this errand screen sets the shared fetchType to "3". Its price is then loaded
        // from the server, so the test waits for it.
        assertEquals("3", TAPPCont.fetchType);
        TextView price = errand.findViewById(R.id.tvNeedMoney);
        waitFor("price", () -> price.getText().toString().equals("¥2.00"));
        View push = errand.findViewById(R.id.tvPush);
        push.performClick();
        assertEquals("请先选择取件地址", lastToast());
        pickAddress(errand.findViewById(R.id.clTopArea), 1);
        push.performClick();
        assertEquals("请先选择送达地址", lastToast());
        pickAddress(errand.findViewById(R.id.clTopTo), 0);
        // Weight item 2 (3 kg) makes the server price ¥3.00 instead of ¥2.00.
        shadowOf(picker(errand.findViewById(R.id.tvWeight))).clickOnItem(2);
        waitFor("price for 3 kg", () -> price.getText().toString().equals("¥3.00"));
        push.performClick();
        placed();
        // WeChat pay is refused because no WeChat app is installed under Robolectric. The order is
        // still paid through the notification.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbWx).performClick();
        waitFor("WeChat check", () -> "您手机尚未安装微信，请安装后再试".equals(lastToast()));
        JSONObject order = paidOrder();
        assertEquals("代取外卖 3.00", order.getStr("title") + " " + order.getStr("needMoney"));

        // The parcel-fetch errand shows its own server price, ¥3.00 with the default choices.
        TextView kdPrice = open(home, R.id.clGetKd, UserFetchKdActivity.class).findViewById(R.id.tvNeedMoney);
        waitFor("parcel errand price", () -> kdPrice.getText().toString().equals("¥3.00"));
    }

    @Test
    public void weChatPayAnswerClosesTheGoodsOrderOtherAnswersDoNot() {
        consentAndLogin("13900000013");
        // The goods order screen for spuId 1001 stays open underneath, so the test can see which
        // answers finish it.
        CreateGoodsOrderActivity order = start(CreateGoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGoodsOrderActivity.class).putExtra("spuId", "1001"));
        // A share answer finishes the entry activity but leaves the order screen open.
        assertTrue(start(WXPayEntryActivity.class, fromWeChat(new SendMessageToWX.Resp())).isFinishing());
        assertFalse(order.isFinishing());
        PayResp pay = new PayResp();
        pay.prepayId = "wx0001";
        // A pay answer carrying a prepayId finishes both the entry activity and the goods order
        // screen.
        assertTrue(start(WXPayEntryActivity.class, fromWeChat(pay)).isFinishing());
        assertTrue(order.isFinishing());
    }

    /** Logs in a user whose area is set and starts the app on Home; returns its window. */
    private static View home(String phone) {
        consentAndLogin(phone);
        // The user's area is set to "1" before the home screen starts. The wait confirms that the
        // home screen loaded it before any entry is clicked.
        await(cb -> new AreaPresenter().setUserArea("1", cb));
        MainTabActivity home = start(MainTabActivity.class);
        waitFor("area shown", () -> "东校区".equals(text(home, R.id.tvAreaName)));
        return home.getWindow().getDecorView();
    }

    private static <T extends Activity> T open(View home, int entry, Class<T> screen) {
        // Returns the activity of `screen` that this click started, as `startNext` collects it.
        home.findViewById(entry).performClick();
        return startNext(screen);
    }

    private static void addAddress(String name) {
        // Every added address shares the same phone and region; only screenName differs, and later
        // checks use it to tell sender from recipient.
        HashMap<String, Object> map = new HashMap<>(JSONUtil.parseObj("{screenName:'" + name
                + "',phone:'13911113333',province:'浙江省',city:'宁波市',area:'海曙区',street:'中山路',detail:'2号'}"));
        await(cb -> new AreaPresenter().addAddress(map, cb));
    }

    /** Opens the address list from a form's card and picks a row (newest first); the list closes. */
    private static void pickAddress(View card, int row) {
        card.performClick();
        AddressListActivity list = startNext(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for more than `row` rows so that `getChildAt(row)` is laid out and not null.
        waitFor("addresses", () -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        assertTrue(list.isFinishing());
    }

    private static AlertDialog picker(View field) {
        field.performClick();
        // The field's click must open an AlertDialog, or the cast fails.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The user's paid courier and errand orders waiting for a runner ("0"), newest first. */
    private static JSONArray orders() {
        return await(cb -> new MePresenter().orderList("0", cb)).getJSONObject("data").getJSONArray("list");
    }

    /** Once the pay choice shows: the order waits, unpaid, outside the lists. */
    private static void placed() {
        waitFor("pay choice", () -> ShadowDialog.getLatestDialog() instanceof DialogPaySel);
        // While the pay choice shows, the runner-waiting list ("0") is still empty.
        assertEquals(0, orders().size());
    }

    /** The pay service's notification for the trade it was handed; then the one order listed (the refused pushes placed none). */
    private static JSONObject paidOrder() {
        // Sends the pay notification for the trade the pay service last received. Exactly one
        // listed order then proves that the refused pushes created nothing.
        paid(server.lastTrade());
        assertEquals(1, orders().size());
        return orders().getJSONObject(0);
    }

    /**
     * Runs a presenter request with a callback that stores only a parsed success body, then polls
     * until it arrives. The one-element array lets the anonymous callback hand the result back.
     */
    private static JSONObject await(Consumer<HttpUtil.HttpCallBack> request) {
        JSONObject[] answer = {null};
        request.accept(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccess(String body) {
                answer[0] = JSONUtil.parseObj(body);
            }
        });
        waitFor("answer", () -> answer[0] != null);
        // The whole body is the assertion message, so a failure shows the server's answer; any
        // code other than 200 fails the test.
        assertEquals(answer[0].toString(), 200, (int) answer[0].getInt("code"));
        return answer[0];
    }

    /** An answer as the WeChat SDK delivers it to the app's entry activity. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        // The response writes its own fields into the bundle, and these fields become the intent's
        // extras.
        resp.toBundle(extras);
        // The appid in the content URI is the app's wxKey, the same form used for the SendAuth
        // answer in GameShellTest.
        String content = "weixin://sendresp?appid=" + TAPPCont.wxKey;
        String from = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, from)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, from));
    }

    /**
     * Assumes the view with this id is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

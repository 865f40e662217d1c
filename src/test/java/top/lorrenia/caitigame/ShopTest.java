/*
 * Checks the shop and vouchers against a stub server restarted before every test and logged in as
 * the seeded runner 13800000001. Orders go through the real screens (ShengHuoQuanActivity,
 * CreateGoodsOrderActivity, MoneyActivity) up to a payment that answers unpaid, and are then
 * completed through paid with the server's last trade id. Results are read back from the server
 * through presenters: coins from userRunGetInfo and goodsOrders from the goods order list with
 * status "1". Coins are 0.0001 yuan each, so the seed's 50000 coins are 5.00 yuan and a 4-yuan
 * deduction takes 40000.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.activity.CreateGoodsOrderActivity;
import top.lorrenia.model_multui.activity.MoneyActivity;
import top.lorrenia.model_multui.activity.ShengHuoQuanActivity;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.fragment.GoodsFragment;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_upsafe.SafeApp;

/** Jobs 11 (shop: goods, order screen, deduction) and 12 (vouchers: balance, records, exchange). */
public class ShopTest extends AppTestBase {

    /** Each test starts from the seed: the runner holds 50000 coins (5.00 yuan of vouchers). */
    @Before
    public void freshServer() {
        server.stop();
        server = StubServer.start(Integer.parseInt(System.getProperty("server.url").replaceAll(".*:", "")));
        consentAndLogin("13800000001");
    }

    @Test
    public void homeShopListsGoodsAndAnOrderIsListedAndTakesItsVouchersOncePaid() {
        MainTabActivity main = start(MainTabActivity.class);
        main.findViewById(R.id.clPt).performClick();
        // After recreate there must be exactly one GoodsFragment, so the restored fragment is not
        // added a second time.
        ShengHuoQuanActivity shop = recreate(startNext(ShengHuoQuanActivity.class));
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodsFragment).count());
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        // Three goods; the third is checked by title and price as the server lists it.
        waitFor("goods", () -> list.getChildCount() == 3);
        assertEquals("纯净水24瓶", text(list.getChildAt(2), R.id.tvGoodsTitle));
        assertEquals("¥29.00", text(list.getChildAt(2), R.id.tvPrice));

        list.getChildAt(2).performClick();
        CreateGoodsOrderActivity order = startNext(CreateGoodsOrderActivity.class);
        // 5.00 yuan of vouchers, capped at 4 for these goods, as the next test spells out.
        waitFor("goods info", () -> text(order, R.id.tvPayIncomeDel).equals("可抵扣4元"));
        assertEquals("纯净水24瓶", text(order, R.id.tvGoodsTitle));
        assertEquals("¥29.00", text(order, R.id.tvPrice));
        order.findViewById(R.id.ivSwitchIncome).performClick();
        // With the deduction on: 29.00 − 4 = 25.00.
        assertEquals("合计：¥25.00", text(order, R.id.tvPayPrice));

        order.findViewById(R.id.tvPayType).performClick();
        Dialog paySel = ShadowDialog.getLatestDialog();
        assertTrue(paySel instanceof DialogPaySel);
        paySel.findViewById(R.id.cbAli).performClick();
        assertEquals("支付宝支付", text(order, R.id.tvPayType));
        order.findViewById(R.id.tvCreate).performClick();
        // The payment answers unpaid, so the order screen stays open.
        waitFor("payment result", () -> "订单支付失败".equals(lastToast()));
        assertFalse(order.isFinishing());
        // Unpaid: listed nowhere, and the 4 vouchers of the deduction stay.
        assertEquals(0, goodsOrders().size());
        // Unpaid, the order takes nothing: the seed's 50000 coins stay.
        assertEquals(50000, coins());

        paid(server.lastTrade());
        JSONArray listed = goodsOrders();
        assertEquals(1, listed.size());
        assertEquals("纯净水24瓶 25.00", listed.getJSONObject(0).getStr("pName") + " " + listed.getJSONObject(0).getStr("payMoney"));
        // Once paid, the order lists at 25.00 and the deduction is taken: 50000 − 40000 = 10000
        // coins.
        assertEquals(10000, coins());
    }

    @Test
    public void deductionFollowsCoinsMaxCouponSwitchAndDeliveryNeedsAnAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateGoodsOrderActivity.class);
        // Goods that the server does not know: a delivery pick is ignored while there is no goods info.
        CreateGoodsOrderActivity unknown = start(CreateGoodsOrderActivity.class, new Intent(intent).putExtra("spuId", "0"));
        String type = text(unknown, R.id.tvSelType);
        unknown.findViewById(R.id.tvSelType).performClick();
        // Item 1 is the delivery choice; for unknown goods the label stays as it was.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals(type, text(unknown, R.id.tvSelType));

        CreateGoodsOrderActivity order = start(CreateGoodsOrderActivity.class, intent.putExtra("spuId", "2001"));
        // 5.00 of vouchers above maxCoupon 4: the deduction is maxCoupon.
        waitFor("deduction", () -> text(order, R.id.tvPayIncomeDel).equals("可抵扣4元"));
        View toggle = order.findViewById(R.id.ivSwitchIncome);
        // The first click turns the deduction on (29 − 4 = 25), the second turns it off again.
        toggle.performClick();
        assertEquals("合计：¥25.00", text(order, R.id.tvPayPrice));
        toggle.performClick();
        assertEquals("合计：¥29.00", text(order, R.id.tvPayPrice));

        // Delivery costs 3 vouchers: 2.00 left, below maxCoupon, so all of it is deducted.
        order.findViewById(R.id.tvSelType).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("配送上门需要额外支付3张跑腿券", lastToast());
        assertEquals("3张", text(order, R.id.tvPayIntegral));
        waitFor("delivery deduction", () -> text(order, R.id.tvPayIncomeDel).equals("可抵扣2.00元"));
        // The second click above left the deduction off, so this click turns it on: 29.00 − 2.00 =
        // 27.00.
        toggle.performClick();
        assertEquals("合计：¥27.00", text(order, R.id.tvPayPrice));

        // Refused by the app itself: no request, so no refusal toast from the server follows.
        order.findViewById(R.id.tvCreate).performClick();
        assertEquals("请选择收货地址", lastToast());
        // The toast count is taken before idling; an unchanged count after idle shows no later
        // toast arrived.
        int toasts = ShadowToast.shownToastCount();
        assertEquals(0, goodsOrders().size());
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Two unpaid orders count on the same 4 vouchers: once the first is paid, the second cannot be.
        String first = deductedOrder();
        String second = deductedOrder();
        paid(first);
        // Paying the first order takes the 4 yuan: 50000 − 40000 = 10000 coins.
        assertEquals(10000, coins());
        // The callback overrides nothing; only the toast shows the refusal.
        new AreaPresenter().aliPay(second, new HttpUtil.HttpCallBackImpl() {
        });
        waitFor("refusal", () -> "跑腿券不足".equals(lastToast()));
    }

    /** A goods order to pick up with the deduction on, as CreateGoodsOrderActivity makes it; its orderId. */
    private static String deductedOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spuId", "2001");
        map.put("orderType", "1");
        // useDel "1" turns the deduction on, unlike the plain goods orders of MeTabTest.
        map.put("useDel", "1");
        map.put("payType", "ali");
        String[] orderId = {null};
        new AreaPresenter().createOrder(map, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                orderId[0] = body.getStr("orderId");
            }
        });
        waitFor("order made", () -> orderId[0] != null);
        return orderId[0];
    }

    @Test
    public void vouchersShowBalanceAndRecordsAndExchangeAsksForACount() {
        MainTabActivity main = start(MainTabActivity.class);
        // A rewarded view through the app's own path (after the device check): ecpm 1234.5 -> 12345 coins.
        waitFor("app info", () -> !TAPPCont.aliSafeAppKey.isEmpty());
        SafeApp.init(RuntimeEnvironment.getApplication(), TAPPCont.baseUrl, TAPPCont.channel);
        String[] coin = new String[1];
        // The callback stores the answer, so the wait ends only when the reward request has
        // answered.
        new AppPresenter().getRealMoneyGroMore("Gromore", "shop-test-1", "1234.5", s -> coin[0] = s);
        waitFor("reward", () -> coin[0] != null);

        main.findViewById(top.lorrenia.caitigame.R.id.llMe).performClick();
        idle();
        main.findViewById(R.id.toMoney).performClick();
        MoneyActivity money = startNext(MoneyActivity.class);
        RecyclerView records = money.findViewById(R.id.recyclerView);
        // 50000 + 12345 = 62345 coins, shown as 6.2345 yuan; the second record is the reward,
        // +1.2345.
        waitFor("balance", () -> text(money, R.id.tvAmount).equals("6.2345") && records.getChildCount() == 2);
        assertEquals("看广告奖励", text(records.getChildAt(1), R.id.tvTitle));
        assertEquals("+1.2345", text(records.getChildAt(1), R.id.tvNum));

        int toasts = ShadowToast.shownToastCount();
        AlertDialog ask = exchange(money, "");
        // An empty count closes the dialog with no toast.
        assertFalse(ask.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        exchange(money, "abc");
        // A count that is not a number keeps the app from going on and shows the number toast.
        assertEquals("请输入正确金额数字", lastToast());

        exchange(money, "3");
        waitFor("pay choice", () -> ShadowDialog.getLatestDialog() instanceof DialogPaySel);
        // The server holds the purchase (aliPay accepts its payId); the payment answers unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbAli).performClick();
        waitFor("payment result", () -> "订单支付失败".equals(lastToast()));
        // The exchange answers unpaid, so coins stay at 62345; once paid, 3 vouchers add 30000
        // coins: 62345 + 30000 = 92345.
        assertEquals(62345, coins());
        paid(server.lastTrade());
        assertEquals(92345, coins());
    }

    /** The user's coins (0.0001 yuan of vouchers each) as the server holds them. */
    private static long coins() {
        Long[] coins = {null};
        new AreaPresenter().userRunGetInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                coins[0] = body.getLong("coin");
            }
        });
        waitFor("coins", () -> coins[0] != null);
        return coins[0];
    }

    /** The user's paid goods orders waiting to ship ("1"). */
    private static JSONArray goodsOrders() {
        JSONObject[] held = new JSONObject[1];
        new MePresenter().goodsOrderList("1", new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                held[0] = body;
            }
        });
        waitFor("orders", () -> held[0] != null);
        // The orders are the list field of the answer body.
        return held[0].getJSONArray("list");
    }

    private static AlertDialog exchange(MoneyActivity money, String count) {
        // Clicks the apply button, checks the dialog asks for a count, types it and presses the
        // positive button; the dialog is returned so the caller can check whether it is still
        // showing.
        money.findViewById(R.id.tvToApply).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("兑换多少跑腿券？", shadowOf(ask).getMessage().toString());
        ((EditText) shadowOf(ask).getView()).setText(count);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return ask;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

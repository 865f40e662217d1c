/*
 * Logs in as seeded or fresh numbers, places orders straight through the app's presenters, then
 * checks what the Me tab shows: name, masked phone, avatar, pull-to-refresh, the order lists
 * behind each status button, the runner and shop-owner entries, and logout from settings. Orders
 * are made through AreaPresenter and then paid through paid with the id from the answer, since an
 * unpaid order is listed nowhere. List contents are read through rows, which lays the RecyclerView
 * out at a fixed size so its children exist to read. settle waits a fixed half second, so an entry
 * checked as GONE has had time to receive the answer that could show it.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.activity.GetGoodsOrderListActivity;
import top.lorrenia.model_multui.activity.GetOrderListActivity;
import top.lorrenia.model_multui.activity.GoodsOrderListActivity;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_multui.activity.OrderListActivity;
import top.lorrenia.model_multui.activity.SettingActivity;
import top.lorrenia.model_multui.activity.UserAreaActivity;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

/** Jobs 6 and 7: the Me tab, the order lists by status and role, and logout. */
public class MeTabTest extends AppTestBase {

    @Test
    public void meTabShowsTheUserAndPullToRefreshReloads() {
        // A new number: the name is 用户 plus the phone's last four digits and the id, and
        // 13900000009 shows as 139****0009 with its middle four digits masked.
        consentAndLogin("13900000009");
        View me = openMeTab();
        TextView name = me.findViewById(R.id.tvName);
        waitFor("user info", () -> name.length() > 0);
        assertEquals("用户0009  ID:" + TAPPCont.userId, name.getText().toString());
        assertEquals("139****0009", ((TextView) me.findViewById(R.id.tvPhone)).getText().toString());
        ImageView avatarView = me.findViewById(R.id.ivAvatar);
        Object avatar = avatarView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Glide's request names its model: the placeholder avatar the server gives a new user; its picture shows.
        assertTrue("avatar request: " + avatar, String.valueOf(avatar).contains("[model=" + System.getProperty("server.url") + "/game/img/avatar.png,"));
        waitFor("avatar picture", () -> avatarView.getDrawable() != null);
        // An ordinary user sees neither the runner entry nor the shop entry; settle lets the
        // answers that could show them arrive before the GONE checks.
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.toGetOrder).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.clToShoper).getVisibility());

        SmartRefreshLayout refresh = me.findViewById(R.id.smartRefreshLayout);
        // Clearing the name first makes the wait below end only on a fresh load, not on the text
        // already shown.
        name.setText("");
        pull(refresh);
        // The refresh must be running right after the gesture, and end once the name returns.
        assertTrue(refresh.isRefreshing());
        waitFor("reload", () -> name.length() > 0 && !refresh.isRefreshing());

        // The area entry's text is its first child; with no area picked it reads 选择区域, and a click
        // opens the picker.
        TextView areaEntry = (TextView) ((ViewGroup) me.findViewById(R.id.ivInputAddress)).getChildAt(0);
        assertEquals("选择区域", areaEntry.getText().toString());
        me.findViewById(R.id.ivInputAddress).performClick();
        startNext(UserAreaActivity.class);
    }

    @Test
    public void orderButtonsListTheUsersOrdersByStatusAndSettingsLogsOut() {
        consentAndLogin("13900000008");
        // This user holds one paid errand order (fetchType "2") and one paid goods order (spu
        // 1001).
        fetchOrder("2");
        goodsOrder("1001");
        View me = openMeTab();

        me.findViewById(R.id.tvOrder1).performClick();
        // Each status button stores its status in TAPPCont before the list starts; status "1"
        // lists nothing here, status "0" lists the one errand order.
        assertEquals("1", TAPPCont.orderStatus);
        assertEquals("[]", rows(startNext(OrderListActivity.class), 0).toString());
        me.findViewById(R.id.tvOrder0).performClick();
        assertEquals("0", TAPPCont.orderStatus);
        assertEquals("[代取快递]", rows(startNext(OrderListActivity.class), 1).toString());

        me.findViewById(R.id.tvGoodsOrder2).performClick();
        // Goods status "2" lists nothing and status "1" lists the goods order, shown by its title.
        assertEquals("2", TAPPCont.orderGoodsStatus);
        assertEquals("[]", rows(startNext(GoodsOrderListActivity.class), 0).toString());
        me.findViewById(R.id.tvGoodsOrder1).performClick();
        assertEquals("1", TAPPCont.orderGoodsStatus);
        assertEquals("[当季水果拼盘]", rows(startNext(GoodsOrderListActivity.class), 1).toString());

        me.findViewById(R.id.ivLogout).performClick();
        SettingActivity setting = startNext(SettingActivity.class);
        setting.findViewById(R.id.ivLogout).performClick();
        // The settings logout finishes both settings and the main screen, clears the stored token
        // and starts MainTabActivity again.
        assertTrue(setting.isFinishing() && ((Activity) me.getContext()).isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(TAPPCont.isLogin());
        // The app starts afresh, logged out: the Me tab asks for login again.
        startNext(MainTabActivity.class).findViewById(top.lorrenia.caitigame.R.id.llMe).performClick();
        startNext(LoginByCode.class);
    }

    @Test
    public void runnerAndShopOwnerSeeTheirEntriesAndLists() {
        // Another customer places orders first, so the runner and the shop owner have orders to
        // list.
        consentAndLogin("13900000007");
        fetchOrder("2");
        goodsOrder("1001");
        goodsOrder("2001");

        // 13800000001 sees only the runner entry, and its list shows one errand row.
        consentAndLogin("13800000001");
        fetchOrder("3");
        View me = openMeTab();
        waitFor("runner entry", () -> me.findViewById(R.id.toGetOrder).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.clToShoper).getVisibility());
        me.findViewById(R.id.toGetOrder).performClick();
        assertEquals("[代取快递]", rows(startNext(GetOrderListActivity.class), 1).toString());
        destroyActivities(); // the shop owner starts the app afresh

        // 13800000002 sees only the shop entry, and its list shows the goods row.
        consentAndLogin("13800000002");
        View shop = openMeTab();
        waitFor("shop entry", () -> shop.findViewById(R.id.clToShoper).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.GONE, shop.findViewById(R.id.toGetOrder).getVisibility());
        shop.findViewById(R.id.clToShoper).performClick();
        assertEquals("[当季水果拼盘]", rows(startNext(GetGoodsOrderListActivity.class), 1).toString());
    }

    private View openMeTab() {
        // A fresh MainTabActivity each call; idle lets the tab switch finish, and the fragment
        // tagged "4" has a view only when the user is logged in.
        MainTabActivity main = start(MainTabActivity.class);
        main.findViewById(top.lorrenia.caitigame.R.id.llMe).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    /** A finger pulls the view down by half its height and lets go. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // For a view 1000 px high, y is 500: the finger goes down at 10, moves to 260 then 510,
        // and lifts at 510, 50 ms apart, all with the same down time t.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + y / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + y, 0));
    }

    /** Lets an answer that changes nothing visible arrive. */
    private static void settle() {
        // Wall-clock time, not the looper's clock, so background answers get real time to arrive.
        long end = System.currentTimeMillis() + 500;
        waitFor("other answers", () -> System.currentTimeMillis() > end);
    }

    /** The titles the list shows, once it holds `count` rows. */
    private static List<String> rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for at least count items, then settles so any extra item can arrive; with count 0
        // the wait ends at once.
        waitFor("rows", () -> list.getAdapter().getItemCount() >= count);
        settle();
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child views;
        // only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    /** An errand order made as the errand screen makes it. */
    private static void fetchOrder(String fetchType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fetchType", fetchType);
        // fromWhere and areaTip go as JSON strings with a detail field.
        map.put("fromWhere", JSONUtil.toJsonStr(new JSONObject().set("detail", "1号楼")));
        map.put("areaTip", JSONUtil.toJsonStr(new JSONObject().set("detail", "2号楼")));
        map.put("weight", "1");
        map.put("sendDay", "今天");
        map.put("remake", "");
        place(map);
    }

    /** A goods order to pick up, made as CreateGoodsOrderActivity makes it. */
    private static void goodsOrder(String spuId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("orderType", "1");
        // useDel "0" leaves the voucher deduction off, unlike ShopTest's deductedOrder, which
        // sends "1".
        map.put("useDel", "0");
        map.put("payType", "ali");
        place(map);
    }

    /** Places the order and pays it through the pay service's notification (an unpaid order is listed nowhere). */
    private static void place(HashMap<String, Object> map) {
        String[] trade = {null};
        HttpUtil.HttpCallBackImpl callBack = new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // Both the call and the id to pay hang on whether spuId is present: goods orders
                // answer with orderId, errand orders with payId.
                trade[0] = body.getStr(map.containsKey("spuId") ? "orderId" : "payId");
            }
        };
        if (map.containsKey("spuId")) {
            new AreaPresenter().createOrder(map, callBack);
        } else {
            new AreaPresenter().createFetchOrder(map, callBack);
        }
        waitFor("order made", () -> trade[0] != null);
        paid(trade[0]);
    }
}

// Stand-in for the backend's user endpoints (/api/upUser/...): SMS and WeChat login, user info, team, withdrawals, area, addresses, order lists.
package stubserver;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.PhoneUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class UserApi {

    private UserApi() {
    }

    static final String[] ORDER_KEYS = {"orderId", "title", "needMoney", "status", "createTime", "fetchType",
            "fromWhere", "areaTip", "fromInfo", "areaContent", "weight", "sendDay", "remake", "userId"};
    static final String[] GOODS_ORDER_KEYS = {"orderId", "spuId", "pName", "smallImage", "price", "payMoney",
            "orderType", "address", "addressName", "addressPhone", "status", "createTime", "userId"};

    static void register(StubServer s) {
        // SMS stand-in: the code goes to the server log and to lastCode(phone).
        s.route("/api/upUser/sendCode", false, r -> {
            String phone = r.str("phone");
            if (!PhoneUtil.isMobile(phone)) {
                throw StubServer.refuse("手机号格式错误");
            }
            String code = RandomUtil.randomNumbers(6);
            s.pendingCodes.put(phone, code);
            s.smsInbox.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            r.msg = "发送成功";
            return null;
        });
        s.route("/api/upUser/phoneLogin", false, r -> {
            String phone = r.str("phone");
            String code = s.pendingCodes.get(phone);
            if (code == null || !code.equals(r.str("code"))) {
                throw StubServer.refuse("验证码错误");
            }
            s.pendingCodes.remove(phone);
            JSONObject user = s.findUser("phone", phone);
            if (user == null) {
                user = s.addUser(new JSONObject().set("phone", phone).set("nickName", "用户" + StrUtil.subSufByLength(phone, 4)));
            }
            return s.login(user);
        });
        // The WeChat sign-in code identifies the WeChat user; the first login creates the user.
        s.route("/api/upUser/wxLogin", false, r -> {
            String code = r.str("code");
            if (code.isEmpty()) {
                throw StubServer.refuse("微信授权失败");
            }
            // Unlike WeChat, where a sign-in code is used once and exchanged with WeChat's servers
            // for the user's openId, this stub takes the code itself as the openId, so sending the
            // same code again signs in the same user.
            JSONObject user = s.findUser("openId", code);
            if (user == null) {
                user = s.addUser(new JSONObject().set("openId", code));
                user.set("nickName", "微信用户" + user.getStr("userId"));
            }
            return s.login(user);
        });
        s.route("/api/upUser/userInfo", true, r -> StubServer.pick(r.user, "delFlag", "userCoin", "userId", "nickName",
                "parentId", "invId", "signature", "phone", "userType")
                .set("avatar", r.abs(r.user.getStr("avatar")))
                .set("teamCount", team(s, r.user).size())
                .set("recommend_code", r.user.getStr("invId")));
        s.route("/api/upUser/teamList", true, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : team(s, r.user)) {
                out.add(new JSONObject().set("teamCount", team(s, u).size()).set("user_id", u.getStr("userId"))
                        .set("userCoin", u.getLong("userCoin")).set("nick_name", u.getStr("nickName"))
                        .set("avatar", r.abs(u.getStr("avatar"))));
            }
            return StubServer.list(out);
        });
        // Binds the user to the team of an inviter, named by user id or invite code.
        s.route("/api/upUser/bindInv", true, r -> {
            String code = r.str("code");
            JSONObject inviter = s.users.get(code);
            if (inviter == null) {
                inviter = s.findUser("invId", code.toUpperCase());
            }
            if (inviter == null || code.isEmpty()) {
                throw StubServer.refuse("邀请码不存在");
            }
            if (inviter == r.user || r.user.getStr("userId").equals(inviter.getStr("parentId"))) {
                throw StubServer.refuse("不能绑定自己或自己的团队成员");
            }
            if (StrUtil.isNotBlank(r.user.getStr("parentId"))) {
                throw StubServer.refuse("已绑定团队");
            }
            r.user.set("parentId", inviter.getStr("userId"));
            r.msg = "绑定成功";
            return null;
        });
        // money in fen (1 fen = 100 coins); the coins are taken now and the application waits for review.
        s.route("/api/upUser/toApply", true, r -> {
            String money = r.str("money");
            if (!NumberUtil.isLong(money) || Long.parseLong(money) <= 0) {
                throw StubServer.refuse("提现金额错误");
            }
            String applyName;
            if (r.str("applyType").equals("微信")) {
                applyName = "微信提现";
            } else if (r.str("applyType").equals("支付宝")) {
                applyName = "支付宝提现";
            } else {
                throw StubServer.refuse("提现方式错误");
            }
            long coins = Long.parseLong(money) * 100;
            if (r.user.getLong("userCoin") < coins) {
                throw StubServer.refuse("余额不足");
            }
            s.addCoin(r.user, -coins, applyName);
            s.applies.add(new JSONObject().set("userId", r.user.getStr("userId")).set("createTime", DateUtil.now())
                    .set("applyName", applyName).set("remark", "").set("applyStatus", 0).set("money", coins));
            r.msg = "提现申请已提交";
            return null;
        });
        s.route("/api/upUser/applyList", true, r ->
                StubServer.list(StubServer.mine(s.applies, r.user, "createTime", "applyName", "remark", "applyStatus", "money")));
        s.route("/api/upUser/bindAli", true, r -> {
            if (r.str("realName").isEmpty() || r.str("account").isEmpty()) {
                throw StubServer.refuse("请填写支付宝姓名和账号");
            }
            r.user.set("realName", r.str("realName")).set("aliAccount", r.str("account")).set("signature", r.str("account"));
            r.msg = "绑定成功";
            return null;
        });
        s.route("/api/upUser/bindChannel", true, r -> {
            if (r.str("channel").isEmpty()) {
                throw StubServer.refuse("渠道为空");
            }
            r.user.set("channel", r.str("channel"));
            return null;
        });
        s.route("/api/upUser/userArea", true, r -> area(s, r.user.getStr("areaId")));
        s.route("/api/upUser/setUserArea", true, r -> {
            if (area(s, r.str("areaId")) == null) {
                throw StubServer.refuse("区域不存在");
            }
            r.user.set("areaId", r.str("areaId"));
            return null;
        });
        s.route("/api/upUser/addressList", true, r -> StubServer.list(StubServer.mine(s.addresses, r.user,
                "id", "phone", "screenName", "province", "city", "area", "street", "detail")));
        s.route("/api/upUser/addAddress", true, r -> {
            if (r.str("phone").isEmpty() || r.str("screenName").isEmpty() || r.str("detail").isEmpty()) {
                throw StubServer.refuse("请填写联系人、电话和详细地址");
            }
            JSONObject address = new JSONObject().set("id", s.nextId()).set("userId", r.user.getStr("userId"));
            for (String key : new String[]{"phone", "screenName", "province", "city", "area", "street", "detail"}) {
                address.set(key, r.str(key));
            }
            s.addresses.add(address);
            return new JSONObject().set("id", address.getStr("id"));
        });
        s.route("/api/upUser/runUserInfo", true, r -> new JSONObject().set("user",
                StubServer.pick(r.user, "nickName", "userId", "phone", "userType").set("avatar", r.abs(r.user.getStr("avatar")))));
        s.route("/api/upUser/shoperInfo", true, r -> {
            JSONObject shop = s.shopOf(r.user);
            return shop == null ? new JSONObject().set("phone", "").set("shopName", "") : StubServer.pick(shop, "phone", "shopName");
        });
        s.route("/api/upUser/runGetInfo", true, r -> new JSONObject().set("coin", r.user.getLong("userCoin"))
                .set("list", StubServer.mine(s.ledger, r.user, "title", "num", "createTime")));
        s.route("/api/upUser/orderList", true, r ->
                StubServer.list(withStatus(StubServer.mine(s.orders, r.user, ORDER_KEYS), r.str("status"))));
        s.route("/api/upUser/goodsOrderList", true, r ->
                StubServer.list(withStatus(StubServer.mine(s.goodsOrders, r.user, GOODS_ORDER_KEYS), r.str("status"))));
        // Orders waiting for a runner: other users' courier and errand orders in status "0".
        s.route("/api/upUser/runnerOrderList", true, r -> {
            if (!"1".equals(r.user.getStr("userType"))) {
                throw StubServer.refuse("仅跑腿员可接单");
            }
            JSONArray out = new JSONArray();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                JSONObject o = s.orders.get(i);
                if ("0".equals(o.getStr("status")) && !o.getStr("userId").equals(r.user.getStr("userId"))) {
                    out.add(StubServer.pick(o, ORDER_KEYS));
                }
            }
            return StubServer.list(out);
        });
        s.route("/api/upUser/shopOrderList", true, r -> {
            JSONObject shop = s.shopOf(r.user);
            if (shop == null) {
                throw StubServer.refuse("您还没有店铺");
            }
            JSONArray out = new JSONArray();
            for (int i = s.goodsOrders.size() - 1; i >= 0; i--) {
                if (shop.getStr("id").equals(s.goodsOrders.get(i).getStr("shopId"))) {
                    out.add(StubServer.pick(s.goodsOrders.get(i), GOODS_ORDER_KEYS));
                }
            }
            return StubServer.list(out);
        });
    }

    /** Users whose parentId is the user. */
    static List<JSONObject> team(StubServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : s.users.values()) {
            if (user.getStr("userId").equals(u.getStr("parentId"))) {
                out.add(u);
            }
        }
        return out;
    }

    private static JSONObject area(StubServer s, String areaId) {
        for (JSONObject a : s.seed.getJSONArray("areas").jsonIter()) {
            if (a.getStr("id").equals(areaId)) {
                return a;
            }
        }
        return null;
    }

    private static JSONArray withStatus(JSONArray items, String status) {
        JSONArray out = new JSONArray();
        for (JSONObject o : items.jsonIter()) {
            if (o.getStr("status").equals(status)) {
                out.add(o);
            }
        }
        return out;
    }
}

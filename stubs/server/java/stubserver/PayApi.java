// Stand-in for the backend's coin and payment endpoints (/api/pay/...): ad rewards, orders, voucher purchases, Alipay/WeChat pay requests.
package stubserver;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.TreeMap;

final class PayApi {

    /** Coins (0.0001 yuan each) per voucher (1 yuan). */
    private static final long COINS_PER_VOUCHER = 10000;

    private PayApi() {
    }

    static void register(StubServer s) {
        // One rewarded view is worth ecpm / 1000 yuan, so coin = round(ecpm * 10), at least 1; a transId counts once.
        s.route("/api/pay/getCoin", true, r -> {
            BigDecimal ecpm = number(r.str("ecpm"));
            if (r.str("transId").isEmpty() || ecpm == null || ecpm.signum() < 0) {
                throw StubServer.refuse("参数错误");
            }
            if (!s.transIds.add(r.str("transId"))) {
                throw StubServer.refuse("重复领取");
            }
            long coin = Math.max(1, ecpm.multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP).longValue());
            s.addCoin(r.user, coin, "看广告奖励");
            return new JSONObject().set("coin", String.valueOf(coin));
        });
        // A parcel order: the price and the coupons earned come from the courier's seed entry.
        s.route("/api/pay/createPayInfo", true, r -> {
            JSONObject courier = null;
            for (JSONObject c : s.seed.getJSONArray("couriers").jsonIter()) {
                if (c.getStr("name").equals(r.str("fromInfo"))) {
                    courier = c;
                }
            }
            if (courier == null) {
                throw StubServer.refuse("请选择快递公司");
            }
            JSONObject order = newOrder(s, r, "寄快递-" + courier.getStr("name"), new BigDecimal(courier.getStr("price")))
                    .set("fromInfo", courier.getStr("name")).set("areaContent", r.str("areaContent"))
                    .set("weight", r.str("selWeight")).set("giveCoupon", courier.getStr("detail"));
            return StubServer.pick(order, "payId", "needMoney");
        });
        s.route("/api/pay/createFetchOrder", true, r -> {
            BigDecimal price = AppApi.fetchPrice(s, r.str("fetchType"), r.str("weight"));
            String name = s.seed.getJSONObject("fetchTypes").getJSONObject(r.str("fetchType")).getStr("name");
            JSONObject order = newOrder(s, r, name, price).set("fetchType", r.str("fetchType")).set("weight", r.str("weight"));
            return StubServer.pick(order, "payId", "needMoney");
        });
        // Buying vouchers: payAmountInput whole vouchers at the seed's voucherPrice each.
        s.route("/api/pay/toGetCoin", true, r -> {
            BigDecimal count = number(r.str("payAmountInput"));
            if (count == null || count.signum() <= 0 || count.stripTrailingZeros().scale() > 0) {
                throw StubServer.refuse("请输入正确的张数");
            }
            JSONObject pay = newPay(s, r.user, "P" + s.nextId(), count.multiply(new BigDecimal(s.seed.getStr("voucherPrice"))),
                    "跑腿券" + count.longValue() + "张");
            long coins = count.longValue() * COINS_PER_VOUCHER;
            s.onPaid.put(pay.getStr("id"), () -> s.addCoin(r.user, coins, "购买" + pay.getStr("subject")));
            return new JSONObject().set("payId", pay.getStr("id"));
        });
        // A goods order: delivery ("2") costs `integral` vouchers; useDel "1" takes up to maxCoupon yuan of the
        // remaining vouchers off the price; the rest is paid by Alipay or WeChat. Once paid (at once when the vouchers
        // cover it all), the vouchers are taken and the order is listed as "1".
        s.route("/api/pay/createOrder", true, r -> {
            JSONObject goods = AppApi.goods(s, r.str("spuId"));
            boolean delivery = "2".equals(r.str("orderType"));
            if (delivery && (r.str("address").isEmpty() || r.str("addressName").isEmpty() || r.str("addressPhone").isEmpty())) {
                throw StubServer.refuse("请选择收货地址");
            }
            BigDecimal price = new BigDecimal(goods.getStr("price"));
            BigDecimal vouchers = NumberUtil.mul(r.user.getStr("userCoin"), "0.0001").setScale(2, RoundingMode.FLOOR);
            BigDecimal fee = delivery ? new BigDecimal(goods.getStr("integral")) : BigDecimal.ZERO;
            if (vouchers.compareTo(fee) < 0) {
                throw StubServer.refuse("跑腿券不足");
            }
            BigDecimal deduct = BigDecimal.ZERO;
            if ("1".equals(r.str("useDel"))) {
                deduct = vouchers.subtract(fee).min(new BigDecimal(goods.getStr("maxCoupon"))).min(price);
            }
            long coins = fee.add(deduct).multiply(BigDecimal.valueOf(COINS_PER_VOUCHER)).longValue();
            BigDecimal payMoney = price.subtract(deduct);
            String orderId = "G" + s.nextId();
            JSONObject pay = newPay(s, r.user, orderId, payMoney, goods.getStr("pName")).set("coins", coins);
            JSONObject order = new JSONObject().set("orderId", orderId).set("userId", r.user.getStr("userId"))
                    .set("shopId", AppApi.shopOfGoods(s, goods.getStr("spuId")).getStr("id")).set("spuId", goods.getStr("spuId"))
                    .set("pName", goods.getStr("pName")).set("smallImage", r.abs(goods.getStr("smallImage")))
                    .set("price", goods.getStr("price")).set("payMoney", payMoney.toString())
                    .set("orderType", delivery ? "2" : "1").set("useDel", r.str("useDel")).set("payType", r.str("payType"))
                    .set("address", r.str("address")).set("addressName", r.str("addressName"))
                    .set("addressPhone", r.str("addressPhone")).set("createTime", DateUtil.now())
                    .set("status", "1");
            s.onPaid.put(orderId, () -> {
                if (coins > 0) {
                    s.addCoin(r.user, -coins, "商品下单-" + goods.getStr("pName"));
                }
                s.goodsOrders.add(order);
            });
            if (payMoney.signum() == 0) {
                s.paid(pay);
            }
            return new JSONObject().set("orderId", orderId).set("payMoney", payMoney.toString());
        });
        // Alipay order info: the url-encoded parameters with out_trade_no and total_amount, signed with the app secret.
        s.route("/api/pay/aliPay", true, r -> {
            JSONObject pay = payable(s, r);
            Map<String, Object> params = new TreeMap<>();
            params.put("app_id", r.app.getStr("appId"));
            params.put("method", "alipay.trade.app.pay");
            params.put("charset", "utf-8");
            params.put("timestamp", DateUtil.now());
            params.put("out_trade_no", pay.getStr("id"));
            params.put("total_amount", pay.getStr("amount"));
            params.put("subject", pay.getStr("subject"));
            params.put("biz_content", JSONUtil.toJsonStr(new JSONObject().set("out_trade_no", pay.getStr("id"))
                    .set("total_amount", pay.getStr("amount")).set("subject", pay.getStr("subject"))));
            String query = cn.hutool.http.HttpUtil.toParams(params);
            pay.set("payType", "ali");
            // This order string is signed with an MD5 of the query plus the app secret and has no
            // sign_type parameter. Alipay's app-pay order string is signed with RSA or RSA2 and
            // names that choice in sign_type.
            return query + "&sign=" + SecureUtil.md5(query + r.app.getStr("serverSecret"));
        });
        // The pay services' notification to the backend (the app never calls it): out_trade_no is paid. A repeated
        // notification changes nothing.
        s.route("/api/pay/notify", false, r -> {
            JSONObject pay = s.pays.get(r.str("out_trade_no"));
            if (pay == null) {
                throw StubServer.refuse("订单不存在");
            }
            if ("0".equals(pay.getStr("status"))) {
                s.paid(pay);
            }
            return null;
        });
        s.route("/api/pay/wxPay", true, r -> {
            JSONObject pay = payable(s, r);
            pay.set("payType", "wx").set("prepayid", "wx" + RandomUtil.randomString(30));
            Map<String, Object> params = new TreeMap<>();
            params.put("appid", r.app.getStr("wxKey"));
            params.put("partnerid", r.app.getStr("wxPartnerId"));
            params.put("prepayid", pay.getStr("prepayid"));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", RandomUtil.randomString(32));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            params.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            return new JSONObject(params).set("sign", SecureUtil.md5(text + "key=" + r.app.getStr("serverSecret")).toUpperCase());
        });
    }

    /** A courier or errand order with its pay record; once paid it is listed in status "0" (waiting for a runner). */
    private static JSONObject newOrder(StubServer s, StubServer.Req r, String title, BigDecimal price) {
        if (r.str("fromWhere").isEmpty() || r.str("areaTip").isEmpty()) {
            throw StubServer.refuse("请填写寄件和收件信息");
        }
        String orderId = "K" + s.nextId();
        JSONObject pay = newPay(s, r.user, "P" + s.nextId(), price, title).set("orderId", orderId);
        JSONObject order = new JSONObject().set("orderId", orderId).set("payId", pay.getStr("id"))
                .set("userId", r.user.getStr("userId")).set("title", title).set("needMoney", pay.getStr("amount"))
                .set("status", "0").set("createTime", DateUtil.now()).set("fromWhere", r.str("fromWhere"))
                .set("areaTip", r.str("areaTip")).set("sendDay", r.str("sendDay")).set("remake", r.str("remake"));
        s.onPaid.put(pay.getStr("id"), () -> s.orders.add(order));
        return order;
    }

    private static JSONObject newPay(StubServer s, JSONObject user, String id, BigDecimal amount, String subject) {
        JSONObject pay = new JSONObject().set("id", id).set("userId", user.getStr("userId"))
                .set("amount", amount.setScale(2, RoundingMode.HALF_UP).toString()).set("subject", subject)
                .set("status", "0").set("createTime", DateUtil.now());
        s.pays.put(id, pay);
        return pay;
    }

    /** The user's pay record named by id, still unpaid and within the user's vouchers; its order info goes to a pay service. */
    private static JSONObject payable(StubServer s, StubServer.Req r) {
        JSONObject pay = s.pays.get(r.str("id"));
        if (pay == null || !pay.getStr("userId").equals(r.user.getStr("userId"))) {
            throw StubServer.refuse("订单不存在");
        }
        if (!"0".equals(pay.getStr("status"))) {
            throw StubServer.refuse("订单已支付");
        }
        if (r.user.getLong("userCoin") < pay.getLong("coins", 0L)) {
            throw StubServer.refuse("跑腿券不足");
        }
        s.lastTrade = pay.getStr("id");
        return pay;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

// Stand-in for the backend's public app endpoints (/api/upApps/..., /api/upSafe/tokenSign, the update JSON): answers from the seed data.
package stubserver;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ReUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class AppApi {

    private AppApi() {
    }

    static void register(StubServer s) {
        s.route("/api/upApps/appInfo", false, r -> {
            for (JSONObject app : s.seed.getJSONArray("apps").jsonIter()) {
                if (app.getStr("packageName").equals(r.str("packageName"))) {
                    JSONObject extra = new JSONObject(app.getJSONObject("extraStr"));
                    extra.set("webYinShiUrl", r.abs(extra.getStr("webYinShiUrl"))).set("shareUrl", r.abs(extra.getStr("shareUrl")));
                    return StubServer.pick(app, "appId", "aliSafeAppKey", "serverSecret", "wxKey", "canApplyNums", "autoApplyMoney")
                            .set("extraStr", extra);
                }
            }
            throw StubServer.refuse("应用不存在");
        });
        // Device tokens of the device-security stand-in: "sd-" + aliSafeAppKey + "-" + 64 hex digits.
        s.route("/api/upApps/safeCheck", false, r -> {
            String prefix = "sd-" + r.app.getStr("aliSafeAppKey") + "-";
            String token = r.str("deviceToken");
            if (!token.startsWith(prefix) || !ReUtil.isMatch("[0-9a-f]{64}", token.substring(prefix.length()))) {
                throw StubServer.refuse("设备安全校验失败");
            }
            return null;
        });
        s.route("/api/upSafe/tokenSign", false, r -> {
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            return new JSONObject().set("timestamp", time)
                    .set("sign", SecureUtil.md5(r.app.getStr("appId") + ":" + time + ":" + r.app.getStr("serverSecret")));
        });
        s.route("/api/upApps/bannerList", false, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : s.seed.getJSONArray("banners").jsonIter()) {
                out.add(new JSONObject().set("picUrl", r.abs(b.getStr("picUrl"))));
            }
            return out;
        });
        s.route("/api/upApps/areaList", false, r -> StubServer.list(s.seed.getJSONArray("areas")));
        s.route("/api/upApps/kuaiDiList", false, r -> StubServer.list(s.seed.getJSONArray("couriers")));
        s.route("/api/upApps/fetchPrice", false, r ->
                new JSONObject().set("price", fetchPrice(s, r.str("fetchType"), r.str("weight")).toString()));
        s.route("/api/upApps/goodsList", false, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject shop : s.seed.getJSONArray("shops").jsonIter()) {
                for (JSONObject g : shop.getJSONArray("goods").jsonIter()) {
                    out.add(goodsView(r, g, shop));
                }
            }
            return StubServer.list(out);
        });
        s.route("/api/upApps/goodsInfo", false, r -> goodsView(r, goods(s, r.str("spuId")), shopOfGoods(s, r.str("spuId"))));
    }

    /** Errand price: base + perUnit for each started unit (kg or piece) after the first; types in seed fetchTypes. */
    static BigDecimal fetchPrice(StubServer s, String fetchType, String weight) {
        JSONObject type = s.seed.getJSONObject("fetchTypes").getJSONObject(fetchType);
        if (type == null) {
            throw StubServer.refuse("不支持的跑腿类型");
        }
        String number = ReUtil.get("\\d+(\\.\\d+)?", weight, 0);
        long units = number == null ? 1 : Math.max(1, new BigDecimal(number).setScale(0, RoundingMode.CEILING).longValue());
        return NumberUtil.add(type.getStr("base"), NumberUtil.mul(type.getStr("perUnit"), String.valueOf(units - 1)).toString())
                .setScale(2, RoundingMode.HALF_UP);
    }

    static JSONObject goods(StubServer s, String spuId) {
        JSONObject shop = shopOfGoods(s, spuId);
        for (JSONObject g : shop.getJSONArray("goods").jsonIter()) {
            if (g.getStr("spuId").equals(spuId)) {
                return g;
            }
        }
        throw StubServer.refuse("商品不存在");
    }

    static JSONObject shopOfGoods(StubServer s, String spuId) {
        for (JSONObject shop : s.seed.getJSONArray("shops").jsonIter()) {
            for (JSONObject g : shop.getJSONArray("goods").jsonIter()) {
                if (g.getStr("spuId").equals(spuId)) {
                    return shop;
                }
            }
        }
        throw StubServer.refuse("商品不存在");
    }

    private static JSONObject goodsView(StubServer.Req r, JSONObject g, JSONObject shop) {
        return StubServer.pick(g, "spuId", "pName", "price", "integral", "maxCoupon")
                .set("smallImage", r.abs(g.getStr("smallImage"))).set("shopName", shop.getStr("shopName"));
    }

    /** The update JSON of EasyUpdate for the app named by the last package-name segment. */
    static JSONObject update(StubServer s, StubServer.Req r, String app) {
        JSONObject update = s.seed.getJSONObject("updates").getJSONObject(app);
        if (update == null) {
            return new JSONObject().set("Code", 0).set("Msg", "").set("UpdateStatus", 0);
        }
        update = new JSONObject(update);
        return update.set("DownloadUrl", r.abs(update.getStr("DownloadUrl")));
    }
}

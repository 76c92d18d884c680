// Part of the stand-in for the shop's backend (which can't be had): the home page (index, theme,
// judge-pass notice, activity/custom/brand floors, notice detail), from data/home.json; floor
// goods come from the shared catalogue.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HomeRoutes implements Routes {
    private final JSONObject home = JSON.parseObject(Shop.data("home.json"));

    @Override
    public void register(ShopServer r) {
        r.on("/api/promotion/ad/index", req -> home.get("index"));
        r.on("/api/promotion/ad/intact/style_info", req -> home.get("style_info"));
        r.on("/api/promotion/ad/intact/judge_pass", this::judgePass);
        r.on("/api/promotion/ad/intact/activity_floor", this::activityFloor);
        r.on("/api/promotion/ad/intact/diy_floor", req -> {
            JSONArray out = new JSONArray();
            for (Object o : home.getJSONArray("diy_floor")) out.add(floor(req.shop, (JSONObject) o));
            return out;
        });
        r.on("/api/promotion/ad/intact/brand_floor", req -> home.get("brand_floor"));
        r.on("/api/promotion/ad/adContent", req -> {
            String html = home.getJSONObject("notices").getString(req.str("adId"));
            if (html == null) throw new Req.Fail(404, "公告不存在");
            return html.replace("\"/img/", "\"http://" + req.ex.getRequestHeaders().getFirst("Host") + "/img/");
        });
    }

    /** The qualification notice: shown (is_tag 1) to a signed-in account whose licence is expiring. */
    private Object judgePass(Req req) {
        JSONObject a = req.account();
        JSONObject out = new JSONObject(true);
        boolean expiring = a != null && a.getBooleanValue("license_expiring");
        out.put("is_tag", expiring ? 1 : 0);
        out.put("msg", expiring ? home.getString("judge_pass") : "");
        return out;
    }

    private Object activityFloor(Req req) {
        JSONObject floors = home.getJSONObject("floors");
        JSONObject out = new JSONObject(true);
        for (String key : floors.keySet()) {
            JSONObject f = floors.getJSONObject(key);
            out.put(key, key.equals("flashSaleData") ? flashSale(req.shop, f) : floor(req.shop, f));
        }
        return out;
    }

    /** A floor: its own fields, with its goods ids turned into goods cells. */
    private static JSONObject floor(Shop shop, JSONObject f) {
        JSONObject out = new JSONObject(true);
        out.putAll(f);
        out.remove("goods");
        JSONArray list = new JSONArray();
        for (Object id : f.getJSONArray("goods")) {
            JSONObject g = shop.goods((Integer) id);
            if (g == null) continue;
            JSONObject c = new JSONObject(true);
            c.put("id", g.getIntValue("id"));
            c.put("pic", g.getString("img"));
            c.put("name", g.getString("name"));
            c.put("specification", g.getString("specification"));
            c.put("price", g.getString("sellingPrice"));
            c.put("crossed_price", g.getString("marketPrice"));
            c.put("priceEnable", g.getBooleanValue("priceEnable"));
            list.add(c);
        }
        out.put("list", list);
        return out;
    }

    /** Flash-sale goods: the selling price times the floor's "off" against the selling price. */
    private static JSONArray flashSale(Shop shop, JSONObject f) {
        JSONArray list = new JSONArray();
        for (Object id : f.getJSONArray("goods")) {
            JSONObject g = shop.goods((Integer) id);
            if (g == null) continue;
            BigDecimal price = new BigDecimal(g.getString("sellingPrice"));
            JSONObject s = new JSONObject(true);
            s.put("goodsId", g.getIntValue("id"));
            s.put("name", g.getString("name"));
            s.put("pic", g.getString("img"));
            s.put("price", price.multiply(f.getBigDecimal("off")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            s.put("originalPrice", price.toPlainString());
            s.put("priceEnable", g.getBooleanValue("priceEnable"));
            list.add(s);
        }
        return list;
    }
}

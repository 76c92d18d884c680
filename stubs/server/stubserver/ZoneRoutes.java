// Part of the stand-in for the shop's backend (which can't be had): the brand area, zone menus,
// zone goods by tag and keyword, coupons and their receiving, combinations, full-reduction
// combinations and the special districts; their goods come from the shared catalogue.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ZoneRoutes implements Routes {
    private final JSONObject zones = JSON.parseObject(Shop.data("zones.json"));
    /** Per account: the ids of the coupons it has received. */
    private final Map<Integer, Set<String>> received = new HashMap<>();

    @Override
    public void register(ShopServer r) {
        r.on("/api/goods/brandArea/brandByCondition", this::brands);
        r.on("/api/promotion/getMenusById", req -> {
            JSONArray menu = zones.getJSONObject("menus").getJSONArray(String.valueOf(req.str("groupId")));
            if (menu == null) throw new Req.Fail(404, "该专区不存在");
            return menu;
        });
        r.on("/api/promotion/autoGoodsList", this::tagGoods);
        r.on("/api/promotion/Coupon/List", req -> zones.getJSONArray("coupons"));
        r.on("/api/promotion/coupon/getCoupon", this::receive);
        r.on("/api/promotion/CouponGoodsList", req -> page(req, goods(req, zones.getJSONArray("couponGoods"), null), 20));
        r.on("/api/promotion/combinationList", req -> Shop.page(zones.getJSONArray("combinations"),
                req.integer("pageNumber", 1), req.integer("pageSize", 5)));
        r.on("/api/promotion/fullCombinationList", req -> {
            JSONArray list = new JSONArray();
            for (Object o : zones.getJSONArray("fullCombinations")) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                c.remove("goods");
                list.add(c);
            }
            return Shop.page(list, req.integer("pageNumber", 1), req.integer("pageSize", 5));
        });
        r.on("/api/promotion/fullCombinationInfo", req -> {
            for (Object o : zones.getJSONArray("fullCombinations")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("id") == req.integer("id", 0)) {
                    return page(req, goods(req, c.getJSONArray("goods"), null), 40);
                }
            }
            throw new Req.Fail(404, "该活动不存在");
        });
        r.on("/api/promotion/specialDistrictList", req -> {
            JSONArray ids = zones.getJSONObject("specialDistricts").getJSONArray(String.valueOf(req.integer("specialDistrictId", 0)));
            if (ids == null) throw new Req.Fail(404, "该专区不存在");
            return page(req, goods(req, ids, req.str("keyWords")), 30);
        });
    }

    private static Object page(Req req, JSONArray list, int size) {
        return Shop.page(list, req.integer("pageNumber", 1), req.integer("pageSize", size));
    }

    /** The catalogue goods with these ids whose name holds the keyword (any, when empty). */
    private static JSONArray goods(Req req, JSONArray ids, String keyWords) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject g = req.shop.goods(ids.getIntValue(i));
            if (g != null && (keyWords == null || g.getString("name").contains(keyWords))) list.add(g);
        }
        return list;
    }

    /** Receives the coupons once per account; an unknown or already received one is refused. */
    private Object receive(Req req) {
        Set<String> mine = received.computeIfAbsent(req.user().getIntValue("id"), k -> new HashSet<>());
        JSONArray ids = req.list("couponId");
        for (Object id : ids) {
            boolean known = false;
            for (Object c : zones.getJSONArray("coupons")) known |= ((JSONObject) c).getString("id").equals(String.valueOf(id));
            if (!known) throw new Req.Fail(404, "该优惠券不存在");
            if (mine.contains(String.valueOf(id))) throw new Req.Fail(400, "您已领取过该优惠券");
        }
        for (Object id : ids) mine.add(String.valueOf(id));
        return "领取成功";
    }

    private Object brands(Req req) {
        String key = req.str("keyWords");
        JSONArray list = new JSONArray();
        for (Object o : zones.getJSONArray("brands")) {
            JSONObject b = (JSONObject) o;
            if (key == null || b.getString("name").contains(key) || b.getString("title").contains(key)) list.add(b);
        }
        JSONObject d = new JSONObject(true);
        d.put("banner", zones.getJSONArray("brandBanner"));
        d.put("list", Shop.page(list, req.integer("pageNumber", 1), req.integer("pageSize", 1000)).get("data"));
        return d;
    }

    /** A goods zone: the goods of the tag (0: the whole catalogue) whose name holds the keyword. */
    private Object tagGoods(Req req) {
        String tag = String.valueOf(req.integer("tag_id", 0));
        JSONArray ids = zones.getJSONObject("tagGoods").getJSONArray(tag);
        if ("0".equals(tag)) {
            ids = new JSONArray();
            for (int i = 0; i < req.shop.goods.size(); i++) ids.add(req.shop.goods.getJSONObject(i).getIntValue("id"));
        }
        if (ids == null) ids = new JSONArray();
        return page(req, goods(req, ids, req.str("keyWords")), 30);
    }
}

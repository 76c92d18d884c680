// Part of the stand-in for the shop's backend (which can't be had): goods search, goods detail and
// the account's goods view history, from the shared catalogue (data/goods.json).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsRoutes implements Routes {
    /** Per account: goods id -> the day it was last viewed, most recent last. */
    private final Map<Integer, LinkedHashMap<Integer, String>> viewed = new HashMap<>();

    @Override
    public void register(ShopServer r) {
        r.on("/api/goods/search/onCondition", this::search);
        r.on("/api/goods/goodsInfo/detail", req -> detail(req.shop, req.integer("goodsId", 0)));
        r.on("/api/goods/goodsInfo/viewDetailLog", this::viewLog);
    }

    static JSONObject detail(Shop shop, int id) {
        JSONObject g = shop.goods(id);
        if (g == null) throw new Req.Fail(404, "该商品不存在或已下架");
        return g;
    }

    private static boolean has(String text, String part) {
        return text != null && text.contains(part);
    }

    /** The goods that match every filter given: keyWords (name or maker; searchType 1: maker only), brandId, manufacturer, label, customizedLabel (a category). */
    private Object search(Req req) {
        String key = req.str("keyWords");
        String brand = req.str("brandId");
        String maker = req.str("manufacturer");
        String label = req.str("label");
        boolean makerOnly = req.integer("searchType", 0) == 1;
        int cate = req.integer("customizedLabel", 0);
        List<Object> found = new ArrayList<>();
        for (int i = 0; i < req.shop.goods.size(); i++) {
            JSONObject g = req.shop.goods.getJSONObject(i);
            if (key != null && !key.isEmpty() && !has(g.getString("manufacturerName"), key)
                    && (makerOnly || !has(g.getString("name"), key))) continue;
            if (brand != null && !brand.isEmpty() && !brand.equals(g.getString("brandId"))) continue;
            if (maker != null && !maker.isEmpty() && !has(g.getString("manufacturerName"), maker)) continue;
            if (label != null && !label.isEmpty() && !g.getJSONArray("label").contains(label)) continue;
            if (cate > 0 && !CateRoutes.goods(req.shop, cate).contains(g)) continue;
            found.add(g);
        }
        return Shop.page(found, req.integer("pageNumber", 1), req.integer("pageSize", 40));
    }

    /** Records that the account viewed this goods today; answers its views grouped by day, newest first. */
    private Object viewLog(Req req) {
        JSONObject me = req.user();
        JSONObject goods = detail(req.shop, req.integer("goodsId", 0));
        LinkedHashMap<Integer, String> log = viewed.computeIfAbsent(me.getIntValue("id"), k -> new LinkedHashMap<>());
        log.remove(goods.getIntValue("id"));
        log.put(goods.getIntValue("id"), LocalDate.now().toString());
        LinkedHashMap<String, JSONArray> days = new LinkedHashMap<>();
        List<Integer> ids = new ArrayList<>(log.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            days.computeIfAbsent(log.get(ids.get(i)), d -> new JSONArray()).add(req.shop.goods(ids.get(i)));
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("time", e.getKey());
            day.put("data", e.getValue());
            groups.add(day);
        }
        return groups;
    }
}

// Part of the stand-in for the shop's backend (which can't be had): the search page's hot words
// (data/hotwords.json) and the suggestions for typed text from the catalogue and the categories.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchRoutes implements Routes {
    private static final int MAX = 10;

    @Override
    public void register(ShopServer r) {
        r.on("/api/goods/search/hotWords", req -> JSON.parseArray(Shop.data("hotwords.json")));
        r.on("/api/goods/search/suggest", req -> suggest(req.shop, req.integer("searchType", 0), req.str("keyWords")));
    }

    /**
     * Names containing the text (case ignored), at most MAX: searchType 0 goods names (with the
     * first maker), 1 makers, 2 keywords (the category names; id = the label id).
     */
    static List<JSONObject> suggest(Shop shop, int searchType, String text) {
        List<JSONObject> out = new ArrayList<>();
        String key = text == null ? "" : text.trim().toLowerCase();
        if (key.isEmpty()) return out;
        Map<String, JSONObject> byName = new LinkedHashMap<>();
        if (searchType == 2) {
            for (JSONObject n : CateRoutes.nodes(CateRoutes.CATES, new ArrayList<JSONObject>())) {
                add(byName, n.getString("name"), key, n.getIntValue("id"), null);
            }
        } else {
            for (int i = 0; i < shop.goods.size(); i++) {
                JSONObject g = shop.goods.getJSONObject(i);
                String maker = g.getString("manufacturerName");
                if (searchType == 1) add(byName, maker, key, 0, null);
                else add(byName, g.getString("name"), key, 0, maker);
            }
        }
        for (JSONObject item : byName.values()) {
            if (out.size() < MAX) out.add(item);
        }
        return out;
    }

    private static void add(Map<String, JSONObject> byName, String name, String key, int id, String maker) {
        if (name == null || byName.containsKey(name) || !name.toLowerCase().contains(key)) return;
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("name", name);
        item.put("firstManufacturer", maker);
        byName.put(name, item);
    }
}

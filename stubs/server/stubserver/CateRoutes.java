// Part of the stand-in for the shop's backend (which can't be had): the goods categories
// (data/categories.json, a tree whose nodes list their goods ids) and the goods of a category.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CateRoutes implements Routes {
    /** The category tree; each node: id, level, name, children, goods (ids). */
    static final JSONArray CATES = JSON.parseArray(Shop.data("categories.json"));

    @Override
    public void register(ShopServer r) {
        r.on("/api/GoodsCate/staticMenu/app", req -> tree(CATES));
        r.on("/api/goodsCate/appIndexMenu", req -> Shop.page(goods(req.shop, req.integer("id", 0)),
                req.integer("pageNumber", 1), req.integer("pageSize", 40)));
    }

    /** The tree as the app sees it: without the goods ids. */
    private static JSONArray tree(JSONArray nodes) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject n = (JSONObject) nodes.getJSONObject(i).clone();
            n.remove("goods");
            if (n.containsKey("children")) n.put("children", tree(n.getJSONArray("children")));
            out.add(n);
        }
        return out;
    }

    /** All nodes of the tree, parents before their children. */
    static List<JSONObject> nodes(JSONArray nodes, List<JSONObject> out) {
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            out.add(n);
            if (n.containsKey("children")) nodes(n.getJSONArray("children"), out);
        }
        return out;
    }

    /** The catalogue's goods in a category or its sub-categories, in catalogue order; a business error for an unknown id. */
    public static List<JSONObject> goods(Shop shop, int categoryId) {
        for (JSONObject n : nodes(CATES, new ArrayList<JSONObject>())) {
            if (n.getIntValue("id") != categoryId) continue;
            Set<Integer> ids = new HashSet<>();
            for (JSONObject m : nodes(new JSONArray(java.util.Collections.<Object>singletonList(n)), new ArrayList<JSONObject>())) {
                JSONArray g = m.getJSONArray("goods");
                for (int i = 0; g != null && i < g.size(); i++) ids.add(g.getInteger(i));
            }
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < shop.goods.size(); i++) {
                if (ids.contains(shop.goods.getJSONObject(i).getIntValue("id"))) list.add(shop.goods.getJSONObject(i));
            }
            return list;
        }
        throw new Req.Fail(400, "没有该分类");
    }
}

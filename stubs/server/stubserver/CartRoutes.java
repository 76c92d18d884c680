// Part of the stand-in for the shop's backend (which can't be had): the account's cart (add with
// the stock and limit checks; combinations as basket type 9), list, quantity, selection, delete,
// kept in the shared Shop state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

public class CartRoutes implements Routes {

    @Override
    public void register(ShopServer r) {
        r.on("/api/goods/cart/addCart", this::add);
        r.on("/api/goods/cart/getAllBasketApp", this::list);
        r.on("/api/goods/cart/updateGoodsCart", this::update);
        r.on("/api/goods/cart/updateSelect", this::select);
        r.on("/api/goods/cart/delBasket", this::delete);
    }

    private static String num(double d) {
        return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Refuses a line quantity the goods can't have: none left, past the stock or the limit. */
    private static void check(JSONObject goods, double number) {
        double stock = goods.getDoubleValue("quantity");
        double max = goods.getDoubleValue("maximum");
        if (stock <= 0) throw new Req.Fail(400, "暂无库存");
        if (number <= 0) throw new Req.Fail(400, "购买数量不能为0");
        if (number > stock) throw new Req.Fail(400, "库存不足，最多可购买" + num(stock));
        if (max >= 0 && number > max) throw new Req.Fail(400, "超出限购数量，最多可购买" + num(max));
    }

    private static JSONObject goods(Req req) {
        JSONObject g = req.shop.goods(req.integer("goodsId", 0));
        if (g == null) throw new Req.Fail(404, "该商品不存在或已下架");
        return g;
    }

    /** A combination (data/zones.json), which the cart holds as basket type 9; null when unknown. */
    private static JSONObject combination(int id) {
        for (Object o : JSON.parseObject(Shop.data("zones.json")).getJSONArray("combinations")) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    private Object add(Req req) {
        LinkedHashMap<String, JSONObject> cart = req.shop.cart(req.user());
        if (req.integer("type", 1) == 9) return addCombination(req, cart);
        JSONObject g = goods(req);
        int type = req.integer("type", 1);
        String key = Shop.cartKey(type, g.getIntValue("id"));
        JSONObject line = cart.get(key);
        double number = req.num("number", 0);
        if (number <= 0) throw new Req.Fail(400, "购买数量不能为0");
        double total = number + (line == null ? 0 : line.getDoubleValue("number"));
        check(g, total);
        if (line == null) {
            line = new JSONObject(true);
            line.put("goodsId", g.getIntValue("id"));
            line.put("type", type);
            cart.put(key, line);
        }
        line.put("number", total);
        line.put("selection", 1);
        return "添加成功";
    }

    private Object addCombination(Req req, LinkedHashMap<String, JSONObject> cart) {
        int id = req.integer("goodsId", 0);
        JSONObject c = combination(id);
        if (c == null) throw new Req.Fail(404, "该组合不存在");
        JSONObject line = cart.get(Shop.cartKey(9, id));
        double total = req.num("number", 0) + (line == null ? 0 : line.getDoubleValue("number"));
        if (total > c.getDoubleValue("maximum")) throw new Req.Fail(400, "最多购买" + num(c.getDoubleValue("maximum")) + "份");
        cart.put(Shop.cartKey(9, id), new JSONObject(true).fluentPut("goodsId", id).fluentPut("type", 9).fluentPut("number", total));
        return "添加成功";
    }

    private Object update(Req req) {
        JSONObject line = req.shop.cart(req.user()).get(Shop.cartKey(req.integer("type", 1), req.integer("goodsId", 0)));
        if (line == null) throw new Req.Fail(400, "购物车中没有该商品");
        double number = req.num("number", 0);
        check(goods(req), number);
        line.put("number", number);
        return num(number);
    }

    private Object select(Req req) {
        LinkedHashMap<String, JSONObject> cart = req.shop.cart(req.user());
        JSONArray list = req.list("list");
        for (int i = 0; i < list.size(); i++) {
            JSONObject c = list.getJSONObject(i);
            JSONObject line = cart.get(Shop.cartKey(c.getIntValue("type"), c.getIntValue("goodsId")));
            if (line != null) line.put("selection", c.getIntValue("selection"));
        }
        return "success";
    }

    private Object delete(Req req) {
        LinkedHashMap<String, JSONObject> cart = req.shop.cart(req.user());
        JSONArray list = req.list("list");
        for (int i = 0; i < list.size(); i++) {
            JSONObject c = list.getJSONObject(i);
            cart.remove(Shop.cartKey(c.getIntValue("type"), c.getIntValue("goodsId")));
        }
        return String.valueOf(cart.size());
    }

    /** The cart as groups: the goods that can be bought, then "失效" (gone or out of stock). */
    private Object list(Req req) {
        JSONArray ok = new JSONArray();
        JSONArray gone = new JSONArray();
        JSONArray zh = new JSONArray();
        for (JSONObject line : req.shop.cart(req.user()).values()) {
            if (line.getIntValue("type") == 9) {
                JSONObject c = combination(line.getIntValue("goodsId"));
                if (c != null) zh.add(new JSONObject(true).fluentPut("combinationId", c.getIntValue("id")).fluentPut("name", c.getString("name"))
                        .fluentPut("price", c.getDoubleValue("price")).fluentPut("number", line.getDoubleValue("number")));
                continue;
            }
            JSONObject g = req.shop.goods(line.getIntValue("goodsId"));
            if (g == null) continue;
            boolean valid = g.getDoubleValue("quantity") > 0;
            (valid ? ok : gone).add(cartGoods(line, g, valid));
        }
        JSONArray groups = new JSONArray();
        if (!ok.isEmpty() || !zh.isEmpty()) groups.add(group("普通商品", "共" + (ok.size() + zh.size()) + "种商品", "#2196F3", ok).fluentPut("zhList", zh));
        if (!gone.isEmpty()) groups.add(group("失效", "以下商品已失效或暂无库存", "#999999", gone));
        return groups;
    }

    private static JSONObject group(String tag, String msg, String color, JSONArray goods) {
        JSONObject g = new JSONObject(true);
        g.put("tag", tag);
        g.put("msg", msg);
        g.put("color", color);
        g.put("goods", goods);
        return g;
    }

    /** A cart line as the app's CartGoods. */
    private static JSONObject cartGoods(JSONObject line, JSONObject g, boolean valid) {
        double number = line.getDoubleValue("number");
        JSONObject c = new JSONObject(true);
        c.put("id", g.getIntValue("id"));
        c.put("basketType", line.getIntValue("type"));
        for (String k : new String[]{"name", "manufacturerName", "specification", "expirationDate", "productionDate", "unit", "packages", "multiPrice"}) {
            c.put(k, g.get(k));
        }
        c.put("thumbnail", g.getString("img"));
        c.put("price", g.getDoubleValue("sellingPrice"));
        c.put("cartTempNumber", number);
        c.put("selection", valid && !Integer.valueOf(0).equals(line.getInteger("selection")) ? 1 : 0);
        c.put("stockNum", g.getDoubleValue("quantity"));
        c.put("restrictBuyNumber", g.getIntValue("restriction") == 1 ? g.getIntValue("maximum") : 0);
        c.put("isUpdateNumber", valid ? 1 : 0);
        // Special-price (label 1) goods take no coupons.
        c.put("couponEnabled", !g.getJSONArray("label").contains("1"));
        JSONArray labels = new JSONArray();
        for (Object l : g.getJSONArray("label")) labels.add(new JSONObject().fluentPut("type", Integer.parseInt(l.toString())));
        c.put("goodsLabels", labels);
        JSONObject gift = g.getJSONObject("gift");
        if (gift != null) {
            JSONObject giftGoods = new JSONObject(true);
            giftGoods.put("name", gift.getString("name"));
            giftGoods.put("giveawayQuantity", (int) (number / gift.getDoubleValue("per")) * gift.getIntValue("quantity"));
            giftGoods.put("giftPrice", gift.getDoubleValue("price"));
            giftGoods.put("remark", g.getString("giftDesc"));
            c.put("giftGoodsViews", new JSONArray().fluentAdd(giftGoods));
        }
        return c;
    }
}

// Part of the stand-in for the shop's backend (which can't be had): config, the app's newest version, the signed-in user,
// member accounts and token switch, cart count, recommended goods, placeholder images.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class CommonRoutes implements Routes {
    private static final Color[] COLORS = {new Color(0x4CAF50), new Color(0x2196F3), new Color(0xFF9800),
            new Color(0xE91E63), new Color(0x9C27B0), new Color(0x009688), new Color(0x795548), new Color(0x607D8B)};

    @Override
    public void register(ShopServer r) {
        r.on("/api/common/getConfig", req -> req.shop.config);
        r.on("/api/common/getAndroidAppInfo", req -> req.shop.config.getJSONObject("app"));
        r.on("/api/user/info/myHomePage", req -> userInfo(req.user()));
        r.on("/api/goods/cart/getBasketCount", req -> String.valueOf(req.shop.cart(req.user()).size()));
        r.on("/api/user/common/multipleList", this::multipleList);
        r.on("/api/user/common/changeUser", this::changeUser);
        r.on("/api/promotion/ad/intact/recommended_floor", this::recommended);
        r.prefix("/img/", req -> new Req.Raw("image/png", png(req.tail)));
    }

    /** The recommendation tabs: type 2 (guess) the goods not in the account's cart, 3 (often bought) those in it, else all. */
    private Object recommended(Req req) {
        int type = req.integer("type", 1);
        JSONObject me = req.account();
        List<Object> found = new ArrayList<>();
        for (int i = 0; i < req.shop.goods.size(); i++) {
            JSONObject g = req.shop.goods.getJSONObject(i);
            boolean inCart = false;
            if (me != null) for (JSONObject line : req.shop.cart(me).values()) inCart |= line.getIntValue("goodsId") == g.getIntValue("id");
            if (type == 2 && inCart || type == 3 && !inCart) continue;
            found.add(g);
        }
        return Shop.page(found, req.integer("pageNumber", 1), req.integer("pageSize", 20));
    }

    /** The account as the app's user: everything but the token and the cart. */
    static JSONObject userInfo(JSONObject account) {
        JSONObject u = new JSONObject(true);
        u.putAll(account);
        u.remove("token");
        u.remove("cart");
        return u;
    }

    /** The other member accounts bound to the same mobile number. */
    private static JSONArray others(Shop shop, JSONObject me) {
        JSONArray list = new JSONArray();
        String mobile = me.getString("mobile");
        for (int i = 0; i < shop.accounts.size(); i++) {
            JSONObject a = shop.accounts.getJSONObject(i);
            if (a != me && mobile != null && !mobile.isEmpty() && mobile.equals(a.getString("mobile"))) {
                JSONObject item = new JSONObject(true);
                item.put("username", a.getString("username"));
                item.put("business_name", a.getString("business_name"));
                list.add(item);
            }
        }
        return list;
    }

    private Object multipleList(Req req) {
        JSONObject me = req.user();
        JSONObject d = new JSONObject(true);
        d.put("username", me.getString("username"));
        d.put("business_name", me.getString("business_name"));
        d.put("mobile", me.getString("mobile"));
        d.put("list", others(req.shop, me));
        return d;
    }

    /** Switches to another member account of the same mobile: the content is that account's new token. */
    private Object changeUser(Req req) {
        JSONObject me = req.user();
        String name = req.str("username");
        JSONArray list = others(req.shop, me);
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("username").equals(name)) {
                return req.shop.newToken(req.shop.account(name));
            }
        }
        throw new Req.Fail(400, "不能切换到该会员");
    }

    /** A small solid PNG whose colour follows the name. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = COLORS[Math.abs(Arrays.hashCode(name.getBytes("UTF-8")) % COLORS.length)].getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

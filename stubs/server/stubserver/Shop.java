// Part of the stand-in for the shop's backend (which can't be had): the state every area shares.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (data/accounts.json) and their tokens, the goods catalogue (data/goods.json: names,
 * makers, specs, expiry dates, prices, stock "quantity", "minimum"/"maximum" limits, labels) and a
 * cart per account, all in memory and changed by requests.
 */
public class Shop {
    /** The token of the first known account (data/accounts.json). */
    public static final String DEMO_TOKEN = "1001:demo";

    public final JSONArray accounts = JSON.parseArray(data("accounts.json"));
    public final JSONArray goods = JSON.parseArray(data("goods.json"));
    public final JSONObject config = JSON.parseObject(data("config.json"));
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, JSONObject>> carts = new HashMap<>();

    Shop() {
        for (int i = 0; i < accounts.size(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            tokens.put(a.getString("token"), a);
            JSONArray lines = a.getJSONArray("cart");
            for (int j = 0; lines != null && j < lines.size(); j++) {
                JSONObject line = lines.getJSONObject(j);
                cart(a).put(cartKey(line.getIntValue("type"), line.getIntValue("goodsId")), line);
            }
        }
    }

    /** The account a token belongs to, or null. */
    public JSONObject byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The account with this username, or null. */
    public JSONObject account(String username) {
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.getJSONObject(i).getString("username").equals(username)) return accounts.getJSONObject(i);
        }
        return null;
    }

    /** Issues a new token for the account (the old ones stay valid). */
    public String newToken(JSONObject account) {
        String t = account.getIntValue("id") + ":" + UUID.randomUUID().toString().substring(0, 8);
        tokens.put(t, account);
        return t;
    }

    /** The catalogue entry with this id, or null. */
    public JSONObject goods(int id) {
        for (int i = 0; i < goods.size(); i++) {
            if (goods.getJSONObject(i).getIntValue("id") == id) return goods.getJSONObject(i);
        }
        return null;
    }

    /** The account's cart: lines {goodsId, type, number, ...} keyed by {@link #cartKey}, in order added. */
    public LinkedHashMap<String, JSONObject> cart(JSONObject account) {
        return carts.computeIfAbsent(account.getIntValue("id"), k -> new LinkedHashMap<>());
    }

    /** A cart line's key: basket type and goods id (as the app's cart requests tag them). */
    public static String cartKey(int type, int goodsId) {
        return type + "_" + goodsId;
    }

    /** One page (1-based) of a list as the app's paged content: {current_page, last_page, data}. */
    public static JSONObject page(List<?> all, int pageNumber, int pageSize) {
        int size = Math.max(pageSize, 1);
        int last = Math.max(1, (all.size() + size - 1) / size);
        int cur = Math.max(pageNumber, 1);
        int from = Math.min((cur - 1) * size, all.size());
        JSONObject p = new JSONObject(true);
        p.put("current_page", cur);
        p.put("last_page", last);
        p.put("data", all.subList(from, Math.min(from + size, all.size())));
        return p;
    }

    /** A data file's text: from the class path (stubserver/data), else from stubs/server/data. */
    public static String data(String name) {
        try (InputStream in = Shop.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }
}

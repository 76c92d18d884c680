// Part of the stand-in for the shop's backend (which can't be had): one request, read for handlers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A request: its parameters from the query, a form body and a JSON body merged into one object
 * (a list sent in a form or query arrives as JSON text, {@link #list} reads both), and the account
 * that its token ("hesytoken"/"token" header, or ?token= with ',' for ':') belongs to.
 */
public class Req {
    /** A business error: the answer keeps HTTP 200 and carries this code and message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Bytes answered as they are (images). */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final HttpExchange ex;
    public final Shop shop;
    /** For a prefix route, the rest of the path after the prefix (e.g. an id). */
    public final String tail;
    public final JSONObject params = new JSONObject(true);

    Req(HttpExchange ex, Shop shop, String tail) throws Exception {
        this.ex = ex;
        this.shop = shop;
        this.tail = tail;
        form(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            if (!body.trim().isEmpty()) params.putAll(JSON.parseObject(body));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(body);
        }
    }

    /** A parameter as text, null when absent. */
    public String str(String key) {
        Object v = params.get(key);
        return v == null ? null : v.toString();
    }

    public int integer(String key, int def) {
        String v = str(key);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    public double num(String key, double def) {
        String v = str(key);
        return v == null || v.isEmpty() ? def : Double.parseDouble(v);
    }

    /** A list parameter: a JSON array in the body, JSON text in a form or query, or one value. */
    public JSONArray list(String key) {
        Object v = params.get(key);
        if (v == null) return new JSONArray();
        if (v instanceof JSONArray) return (JSONArray) v;
        String s = v.toString().trim();
        if (s.startsWith("[")) return JSON.parseArray(s);
        JSONArray one = new JSONArray();
        one.add(v);
        return one;
    }

    /** The token the request carries, or null. */
    public String token() {
        String t = ex.getRequestHeaders().getFirst("hesytoken");
        if (t == null) t = ex.getRequestHeaders().getFirst("token");
        if (t == null && str("token") != null) t = str("token").replace(',', ':');
        return t == null || t.isEmpty() ? null : t;
    }

    /** The signed-in account, or null. */
    public JSONObject account() {
        return shop.byToken(token());
    }

    /** The signed-in account; a business error 401 when there is none. */
    public JSONObject user() {
        JSONObject a = account();
        if (a == null) throw new Fail(401, "请先登录");
        return a;
    }

    private void form(String s) throws Exception {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

// Stand-in for the shop's backend (which can't be had): a small HTTP server on the JDK's
// com.sun.net.httpserver + fastjson, data in stubs/server/data, state in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop's backend. Every answer is the envelope {"code":200,"message":"...","content":...};
 * a business error keeps HTTP 200 with another code and its message. Paths match with repeated
 * slashes collapsed ("/api//x" == "/api/x"). Handlers run one at a time (under the shop's lock);
 * one that waits for an event may call shop.wait(ms), which lets the others run.
 */
public class ShopServer {
    /** The route table: one line per area. */
    static List<Routes> areas() {
        return Arrays.<Routes>asList(
                new CommonRoutes()
                , new MainRoutes()
                , new SearchRoutes()
                , new CateRoutes()
                , new HomeRoutes()
                , new GoodsRoutes(), new CartRoutes()
                , new LiveRoutes()
                , new MineRoutes(), new ZoneRoutes()
                // more areas above
        );
    }

    /** The state that every area shares: accounts, tokens, catalogue, carts. */
    public final Shop shop = new Shop();
    private final Map<String, Route> exact = new HashMap<>();
    private final TreeMap<String, Route> prefixes = new TreeMap<>();
    private HttpServer http;
    private ExecutorService pool;

    /** Answers requests to this path (any method). A path has one route: a second one is an error. */
    public void on(String path, Route route) {
        if (exact.put(path, route) != null) throw new IllegalStateException("two routes for " + path);
    }

    /** Answers every path that starts with this prefix; the rest of the path is {@link Req#tail}. */
    public void prefix(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws Exception {
        for (Routes area : areas()) area.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        Route route = exact.get(path);
        String tail = "";
        if (route == null) {
            Map.Entry<String, Route> e = prefixes.floorEntry(path);
            while (e != null && !path.startsWith(e.getKey())) e = prefixes.lowerEntry(e.getKey());
            if (e != null) {
                route = e.getValue();
                tail = path.substring(e.getKey().length());
            }
        }
        int status = 200;
        Object out;
        try {
            if (route == null) {
                status = 404;
                out = envelope(404, "no such api: " + path, null);
            } else {
                Req req = new Req(ex, shop, tail);
                synchronized (shop) {
                    Object content = route.handle(req);
                    out = content instanceof Req.Raw ? content : envelope(200, "success", content);
                }
            }
        } catch (Req.Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        try {
            byte[] body;
            if (out instanceof Req.Raw) {
                body = ((Req.Raw) out).bytes;
                ex.getResponseHeaders().set("Content-Type", ((Req.Raw) out).type);
            } else {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                // Image paths in the data ("/img/...") go out as addresses on this server.
                ValueFilter abs = (o, k, v) -> v instanceof String && ((String) v).startsWith("/img/") ? base + v : v;
                body = JSON.toJSONString(out, abs, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            }
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    static JSONObject envelope(int code, String message, Object content) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("content", content);
        return o;
    }

    /** For use by hand: java stubserver.ShopServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop stand-in on http://127.0.0.1:" + port
                + "  (app: -Dqyg.server=http://127.0.0.1:" + port + " -Dqyg.token=" + Shop.DEMO_TOKEN + ")");
    }
}

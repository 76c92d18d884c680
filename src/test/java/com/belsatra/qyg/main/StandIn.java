package com.belsatra.qyg.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.enjoy.xbase.qk.QkClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.Function;

import okhttp3.Dispatcher;
import stubserver.Shop;
import stubserver.ShopServer;

/** The stand-in server for a test class (set before the app starts), and waiting for the app's requests. */
public class StandIn {
    /** Starts the server on a free port and points the app at it, signed in as the first account. */
    public static ShopServer start() throws Exception {
        ShopServer server = new ShopServer();
        System.setProperty("qyg.server", "http://127.0.0.1:" + server.start(0));
        if (System.getProperty("qyg.token") == null) System.setProperty("qyg.token", Shop.DEMO_TOKEN);
        return server;
    }

    public static void stop(ShopServer server) {
        QkClient.get().dispatcher().cancelAll(); // calls left to a stopped server would hold later classes' slots
        server.stop();
        System.clearProperty("qyg.server");
        System.clearProperty("qyg.token");
    }

    /** Runs the main looper until no request is in flight and nothing is left to run (at most 10 s). */
    public static void idle() throws InterruptedException {
        Dispatcher d = QkClient.get().dispatcher();
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
        }
    }

    /** The port of the address the app is pointed at. */
    public static int port() {
        return Integer.parseInt(System.getProperty("qyg.server").replaceAll(".*:", ""));
    }

    /** In the stopped stand-in server's place, for answers it never gives: each request's body comes
     *  from answer (null: 404), on the request's own thread, so a slow answer holds no other. */
    public static HttpServer fake(Function<URI, String> answer) throws IOException {
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        fake.setExecutor(Executors.newCachedThreadPool());
        fake.createContext("/", ex -> {
            String body = answer.apply(ex.getRequestURI());
            byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(body == null ? 404 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        fake.start();
        return fake;
    }
}

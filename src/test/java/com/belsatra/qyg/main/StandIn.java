package com.belsatra.qyg.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.enjoy.xbase.qk.QkClient;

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
}

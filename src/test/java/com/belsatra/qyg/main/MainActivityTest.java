/*
 * Drives MainActivity against a local ShopServer that StandIn starts once for the class. Each test
 * launches a fresh activity, and close tears it down afterwards. The tests check which tab
 * fragment is visible by its tag ("1" to "6"), the bottom-bar selection, the cart badge and the
 * exit toast. StandIn.idle lets the screen's requests finish and their answers reach the views.
 */
package com.belsatra.qyg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.event.MyEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Shop;
import stubserver.ShopServer;

/** The main screen: tabs under the bottom bar, the cart badge, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ShopServer server;
    /**
     * Set by launch and used by close, so every test must call launch before it ends, or close
     * fails on null.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @After
    public void close() {
        // Ends each test's activity so that the next test starts only from its own launch.
        controller.pause().stop().destroy();
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static boolean shown(MainActivity a, String tag) {
        // findFragmentByTag gives null for a tab that was never opened, so this throws instead of
        // returning false in that case.
        return a.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    @Test
    public void launchShowsHomeTab() {
        // The server is held until the screen is up, so the promotion ad cannot take the tab yet.
        synchronized (server.shop) {
            MainActivity a = launch();
            assertTrue(shown(a, "1"));
            // The home item of the bottom bar must be the selected one.
            assertTrue(a.findViewById(R.id.view_bottombar_home_tv).isSelected());
        }
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        MainActivity a = launch();
        // Lets the launch answers, including any that change the tab, arrive before the clicks
        // start.
        StandIn.idle();
        int[] ids = {R.id.view_bottombar_cate, R.id.view_bottombar_icon_img, R.id.view_bottombar_cart,
                R.id.view_bottombar_pt, R.id.view_bottombar_mine, R.id.view_bottombar_home};
        // Tags in the same order as ids; each click must make the fragment with the tag at the
        // same index visible.
        String[] tags = {"2", "3", "4", "5", "6", "1"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Runs the fragment transaction posted by the click before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tags[i], shown(a, tags[i]));
        }
    }

    @Test
    public void badgeShowsServerCartCount() throws Exception {
        MainActivity a = launch();
        StandIn.idle();
        TextView badge = a.findViewById(R.id.bott_cart_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The server's demo cart starts with 2 lines.
        assertEquals("2", badge.getText().toString());
        // An add to cart elsewhere sends 332133, which asks the server again.
        JSONObject line = new JSONObject();
        line.put("goodsId", 5);
        line.put("type", 1);
        line.put("number", 1);
        // Puts goods 5 as a new line straight into the server's cart, so only a fresh request can
        // show it.
        server.shop.cart(server.shop.byToken(Shop.DEMO_TOKEN)).put(Shop.cartKey(1, 5), line);
        MyEvent.sendEvent(332133);
        StandIn.idle();
        // 2 lines plus the added one gives 3.
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity a = launch();
        a.onBackPressed();
        // The first press only shows this toast and leaves the activity open; the second press
        // finishes it.
        assertEquals("再点击一次，退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

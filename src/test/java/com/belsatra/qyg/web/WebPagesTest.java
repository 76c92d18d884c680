/*
 * Checks the web content of MainActivity's promotion tab, group-buy tab and sign-in button, plus
 * CommonWebActivity, against a ShopServer managed through StandIn. Tab fragments are found by
 * their tags ("3", "5", "1"), and ShadowWebView reports the last loaded URL and extra headers. The
 * token "1001:demo" appears with a colon in headers and cookies but with a comma in URL queries.
 * Every activity is opened through open(), which records its controller so that close() destroys
 * it after each test.
 */
package com.belsatra.qyg.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.main.page_home.home.quee.HomeQueeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** The promotion and group-buy tabs and the web screen, signed in as the first account (token 1001:demo). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Destroyed after each test, so no screen stays registered for the app's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Runs pause, stop and destroy in order, the lifecycle path a real screen takes when it
        // closes.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * A null intent starts MainActivity with no extras; the idle lets the server's ad and tab
     * replies arrive.
     */
    private MainActivity main() throws Exception {
        MainActivity a = open(MainActivity.class, null);
        StandIn.idle();
        return a;
    }

    /**
     * Looks the fragment up by tag and searches its view; this throws if no fragment has that tag.
     */
    private static <T extends View> T view(MainActivity a, String tag, int id) {
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    @Test
    public void promTabLoadsTheAdUrlWithToken() throws Exception {
        // The server's one mainActivity ad selects the promotion tab once it arrives.
        MainActivity a = main();
        // Fragment "3" is the promotion tab, which the ad has selected by the time main() returns.
        ShadowWebView web = shadowOf((WebView) view(a, "3", R.id.prom_web));
        assertEquals("https://appweb.shop.example/#/promotion?id=8&token=1001,demo", web.getLastLoadedUrl());
        // The same token goes into both the hesytoken and token headers.
        assertEquals("1001:demo", web.getLastAdditionalHttpHeaders().get("hesytoken"));
        assertEquals("1001:demo", web.getLastAdditionalHttpHeaders().get("token"));
        // The token is also set as a cookie for the page's host.
        assertTrue(CookieManager.getInstance().getCookie("http://appweb.shop.example").contains("token=1001:demo"));
    }

    @Test
    public void ptTabLoadsItsPageAndLinks() throws Exception {
        MainActivity a = main();
        // Switching tabs needs only a main-looper idle, with no server wait.
        a.findViewById(R.id.view_bottombar_pt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = view(a, "5", R.id.view_web);
        ShadowWebView web = shadowOf(view);
        String page = "https://appweb.shop.example/#/grouping?token=1001,demo";
        assertEquals(page, web.getLastLoadedUrl());
        assertEquals("1001:demo", web.getLastAdditionalHttpHeaders().get("hesytoken"));

        // An app link is taken over: not loaded, its screen opens.
        WebViewClient client = web.getWebViewClient();
        // Returning true means the app handles the link itself: nothing is loaded, and the last
        // URL stays the group-buy page.
        assertTrue(client.shouldOverrideUrlLoading(view, "qyg:///notice?id=1"));
        assertEquals(page, web.getLastLoadedUrl());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeQueeActivity.class.getName(), next.getComponent().getClassName());
        // A link on the page's host keeps the token; another host's loads bare.
        client.shouldOverrideUrlLoading(view, "https://appweb.shop.example/#/detail");
        assertEquals("https://appweb.shop.example/#/detail?token=1001,demo", web.getLastLoadedUrl());
        // A link to another host loads exactly as given, without the token.
        client.shouldOverrideUrlLoading(view, "https://other.example/a");
        assertEquals("https://other.example/a", web.getLastLoadedUrl());
    }

    @Test
    public void signInOpensCommonWebActivity() throws Exception {
        MainActivity main = main();
        // Fragment "1" holds the sign-in button; its intent is used to build CommonWebActivity,
        // which shows the sign-in title and loads its page with the token.
        view(main, "1", R.id.btn_qd).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommonWebActivity a = open(CommonWebActivity.class, intent);
        assertEquals("签到", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.common_web));
        assertEquals("https://appweb.mall-app.example/#/mySign?token=1001,demo", web.getLastLoadedUrl());
    }
}

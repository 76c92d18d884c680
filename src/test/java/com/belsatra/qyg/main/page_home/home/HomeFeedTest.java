/*
 * Checks the home tab of MainActivity against ShopServer data. It covers the floors the home
 * fragment draws, paging of the recommendation list, where each shortcut leads, the retry view
 * after a failed or empty home answer, and that the web section's token stays out of the log.
 * main() builds the activity, waits on StandIn.idle() and switches back to the home tab. home()
 * and but() then find the NewBaseFragment and the nested But2024fragment. texts() flattens the
 * text of every TextView under a view into one string, so assertions can search for catalogue
 * names without knowing the layout. The @Config qualifiers fix the screen size for every test.
 */
package com.belsatra.qyg.main.page_home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.main.page_home.brand.NewBrandActivity;
import com.belsatra.qyg.main.page_home.diy_room.DiyListActivity;
import com.belsatra.qyg.main.page_home.home.quee.HomeQueeActivity;
import com.belsatra.qyg.main.page_home.live.live_list.VideoListActivity;
import com.belsatra.qyg.main.page_home.home.view.but.But2024fragment;
import com.belsatra.qyg.module.increment.DepositActivity;
import com.belsatra.qyg.web.CommonWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stubserver.ShopServer;

/** The home tab: the server's floors, the recommendation list's pages, shortcut links, the retry view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeFeedTest {
    /**
     * Tests that stop the server assign a new one here, so later tests and stopServer use the
     * running instance.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    private static MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idle();
        // The promotion ad takes the promotion tab when it arrives; back to the home tab.
        a.findViewById(R.id.view_bottombar_home).performClick();
        // Advances the main looper one second so the tab switch and any delayed posts have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    private static NewBaseFragment home(MainActivity a) {
        // The home fragment is found under the fragment tag "1".
        return (NewBaseFragment) a.getSupportFragmentManager().findFragmentByTag("1");
    }

    private static But2024fragment but(Fragment parent) {
        // Depth-first search of the child fragments. It descends only into XNewHomeFragment
        // children and returns null if no But2024fragment is found.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof But2024fragment) return (But2024fragment) f;
            But2024fragment but = f instanceof XNewHomeFragment ? but(f) : null;
            if (but != null) return but;
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        // Pre-order walk: each TextView's text is added followed by a newline, then the children
        // of a ViewGroup are visited in index order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    @Test
    public void feedShowsTheServersFloors() throws Exception {
        NewBaseFragment home = home(main());
        // A visible banner shows that the home answer was applied.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_banner_view).getVisibility());
        // A floor's goods come from the catalogue; the flash sale is 0.8 of the selling price.
        String flash = texts(home.findViewById(R.id.home_ms_view));
        // At 0.8 of the selling price, ¥10.00 matches a selling price of 12.50.
        assertTrue(flash, flash.contains("阿莫西林胶囊") && flash.contains("¥10.00"));
        assertTrue(texts(home.findViewById(R.id.home_zx_view)).contains("复方甘草片"));
        assertTrue(texts(home.findViewById(R.id.home_nbrand_view)).contains("白云山"));
        // The recommendation list's first page: the pictures row, then the goods.
        RecyclerView list = but(home).getView().findViewById(R.id.tjbut_re);
        assertTrue(texts(list), texts(list).contains("阿莫西林胶囊"));
        // Position 0 is the pictures row and takes 2 spans of the grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        // The top menu: the home page, then one tab per entry.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void loadMoreFetchesPageTwo() throws Exception {
        // More goods than one page of 20, fewer than two.
        for (int i = 0; i < 24; i++) {
            // Clones the first six catalogue goods in a cycle and gives them ids 100 to 123.
            // Cloning keeps the original entries' ids unchanged, and the catalogue needs at least
            // six goods.
            JSONObject g = (JSONObject) server.shop.goods.getJSONObject(i % 6).clone();
            g.put("id", 100 + i);
            server.shop.goods.add(g);
        }
        But2024fragment but = but(home(main()));
        RecyclerView list = but.getView().findViewById(R.id.tjbut_re);
        // The first page is 1 pictures row plus 20 goods; this holds because the catalogue now has
        // more than 20.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) but.getView().findViewById(R.id.but_refresh)).autoLoadMore();
        // Two seconds of looper time let the load-more start, and StandIn.idle then waits for page
        // two's request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.idle();
        // Every goods is now listed. For example, 30 goods in all would take the list from 21 to
        // 31 items.
        assertEquals(1 + server.shop.goods.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void shortcutsOpenTheScreensTheyName() throws Exception {
        MainActivity a = main();
        RecyclerView shortcuts = home(a).findViewById(R.id.home_grid_re);
        // Expected targets by grid position. Positions 4 and 5 both open DiyListActivity.
        Class<?>[] screens = {NewBrandActivity.class, VideoListActivity.class, DepositActivity.class,
                HomeQueeActivity.class, DiyListActivity.class, DiyListActivity.class, CommonWebActivity.class};
        for (int i = 0; i < screens.length; i++) {
            shortcuts.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each intent is taken as soon as it is started, so the next loop round reads only its
            // own click's intent.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Extras are checked only for positions 3 and 4.
            if (i == 3) assertEquals(1, next.getIntExtra("adId", 0));
            if (i == 4) assertEquals(29, next.getIntExtra("id", 0));
        }
    }

    @Test
    public void failedHomeShowsRetryAndATapLoads() throws Exception {
        // The server is down while the home page loads, then comes back on the same address.
        int port = Integer.parseInt(System.getProperty("qyg.server").replaceAll(".*:", ""));
        // Stopped before main() builds the screen, so the home request fails and the retry view
        // shows.
        server.stop();
        NewBaseFragment home = home(main());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_nodata).getVisibility());
        // Restarted on the same port, because the app still points at the address in qyg.server.
        server = new ShopServer();
        server.start(port);
        home.findViewById(R.id.home_nodata).performClick();
        StandIn.idle();
        // After a successful retry, the retry view hides and the banner shows.
        assertEquals(View.GONE, home.findViewById(R.id.home_nodata).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_banner_view).getVisibility());
    }

    @Test
    public void aHomeAnswerWithoutContentShowsRetryAndABadColourIsPassedOver() throws Exception {
        server.stop();
        // The fake server answers the ad index with code 500 and null content, and style_info with
        // a colour value that is not a colour code.
        HttpServer fake = StandIn.fake(uri -> uri.getPath().endsWith("/ad/index") ? "{\"code\":500,\"message\":\"系统繁忙\",\"content\":null}"
                : uri.getPath().endsWith("/style_info") ? "{\"code\":200,\"message\":\"success\",\"content\":[{\"position\":\"font\",\"color\":\"红色\"}]}" : null);
        NewBaseFragment home = home(main());
        // The fake is stopped and the real server started on StandIn.port() before the retry, so
        // the tap reaches real data.
        fake.stop(0);
        server = new ShopServer();
        server.start(StandIn.port());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_nodata).getVisibility());
        // The retry builds the top menu's tabs that the failed answer never got to.
        home.findViewById(R.id.home_nodata).performClick();
        StandIn.idle();
        // Five pages again: home plus four menu tabs, built only once the retry succeeds.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void theWebSectionsUrlWithTheTokenStaysOutOfTheLog() throws Exception {
        WebView web = home(main()).findViewById(R.id.home_web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The web section's URL carries the demo token as a query parameter.
        assertTrue(url, url.contains("token=1001,demo"));
        // The WebViewClient callbacks are called by hand, so any logging they do happens before
        // the log is scanned.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // No log message may contain the token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertTrue(item.msg, !item.msg.contains("1001,demo"));
    }
}

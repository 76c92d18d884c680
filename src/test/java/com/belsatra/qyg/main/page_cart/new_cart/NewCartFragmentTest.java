/*
 * Tests the cart tab inside MainActivity and the CartActivity screen against a local ShopServer,
 * signed in with TOKEN. seed writes the server's cart directly. Each test then opens a screen,
 * clicks buttons in the rows and waits with StandIn.idle. It then reads both the server's lines
 * (through number) and the views. row finds a row by the bean behind it, scrolls to it and lays
 * out the list so that its view holder exists. The last test swaps in a fake server to control
 * when answers arrive, then puts a fresh ShopServer back on the same port.
 */
package com.belsatra.qyg.main.page_cart.new_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.main.page_cart.bean.BaseCartBean;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;
import com.belsatra.qyg.main.page_cart.bean.CartItem;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.ui.activits.CartActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Shop;
import stubserver.ShopServer;

/** The cart tab and the cart screen against the stand-in server's cart. */
@RunWith(RobolectricTestRunner.class)
public class NewCartFragmentTest {
    /**
     * The account every test signs in as, and whose server cart cart() reads.
     */
    private static final String TOKEN = "1003:demo";
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    private static LinkedHashMap<String, JSONObject> cart() {
        // Returns the server's own map, so changes made through it are what the app's next request
        // sees.
        return server.shop.cart(server.shop.byToken(TOKEN));
    }

    /** Signs in and sets the server's cart to these (goods id, number) pairs. */
    private static void seed(int... idNum) {
        UserTool.setToken(TOKEN);
        // Clears first so each test starts with only the lines it names; seed() with no arguments
        // leaves the cart empty.
        cart().clear();
        for (int i = 0; i < idNum.length; i += 2) {
            // Keys use type 1, the same key that number() reads back, and every seeded line starts
            // selected (selection 1).
            cart().put(Shop.cartKey(1, idNum[i]), new JSONObject().fluentPut("goodsId", idNum[i])
                    .fluentPut("type", 1).fluentPut("number", idNum[i + 1]).fluentPut("selection", 1));
        }
    }

    private static double number(int id) {
        JSONObject line = cart().get(Shop.cartKey(1, id));
        // A missing line counts as 0, which is how the delete tests see that a line was removed.
        return line == null ? 0 : line.getDoubleValue("number");
    }

    private static void lay(View v) {
        // RecyclerView creates view holders for visible positions only during layout, so this
        // measure and layout are needed before findViewHolderForAdapterPosition can return one.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The view of the first cart row whose bean matches, laid out; null when there is none. */
    private static View row(RecyclerView re, Predicate<Object> match) {
        List<BaseCartBean> rows = ((CartNewAdpater) re.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Rows whose baseBean is null are skipped before the match is tried.
            if (rows.get(i).baseBean != null && match.test(rows.get(i).baseBean)) {
                // Scrolling and then laying out brings the row into the laid-out range, so its
                // holder exists even far down the list.
                re.scrollToPosition(i);
                lay(re);
                return re.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static View row(RecyclerView re, int goodsId) {
        // Matches goods rows by goods id, the same id that seed's pairs use.
        return row(re, b -> b instanceof CartGoods && ((CartGoods) b).getId() == goodsId);
    }

    private static CartActivity openCart() throws Exception {
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits for the cart request, so the rows exist before the test looks them up.
        StandIn.idle();
        return a;
    }

    @Test
    public void goodsAddedThroughThePopupShowWithTheirQuantity() throws Exception {
        seed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup gets goods 3 from the server's catalogue, turned into the app's Goods bean
        // through JSON.
        GoodsAddPop pop = new GoodsAddPop(main, GoodsAddPop.setData(JSON.parseObject(server.shop.goods(3).toJSONString(), Goods.class)));
        pop.show();
        ((EditText) pop.findViewById(R.id.adp_num)).setText("4");
        pop.findViewById(R.id.adp_ok).performClick();
        // Lets the add request reach the server, so the cart screen opened next loads the line
        // with number 4.
        StandIn.idle();

        View row = row((RecyclerView) openCart().findViewById(R.id.cart_re), 3);
        assertEquals("4", ((TextView) row.findViewById(R.id.et_num_in)).getText().toString());
    }

    @Test
    public void plusAndMinusChangeTheServersQuantity() throws Exception {
        seed(1, 2, 3, 1);
        RecyclerView re = openCart().findViewById(R.id.cart_re);
        // Goods 3 starts at 1, so plus makes it 2 on the server; goods 1 starts at 2, so minus
        // makes it 1.
        row(re, 3).findViewById(R.id.iv_btn_add).performClick();
        StandIn.idle();
        assertEquals(2, number(3), 0);
        row(re, 1).findViewById(R.id.iv_btn_cut).performClick();
        StandIn.idle();
        assertEquals(1, number(1), 0);
        // The row is looked up again after idle, since the list may have rebound its views.
        assertEquals("1", ((TextView) row(re, 1).findViewById(R.id.et_num_in)).getText().toString());

        // Unselecting goods 1 leaves only goods 3 (2 x 11.00) in the total.
        row(re, 1).findViewById(R.id.check_0).performClick();
        StandIn.idle();
        // Unselecting reaches the server as selection 0 on that line.
        assertEquals(0, cart().get(Shop.cartKey(1, 1)).getIntValue("selection"));
        assertEquals("合计: ¥22.00", ((TextView) re.getRootView().findViewById(R.id.cart_total)).getText().toString());
    }

    @Test
    public void deleteAndClearRemoveRowsAndTheBadgeDrops() throws Exception {
        // Three lines, so the badge must read 3 once the cart tab has loaded.
        seed(1, 2, 3, 1, 4, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_bottombar_cart).performClick();
        StandIn.idle();
        TextView badge = main.findViewById(R.id.bott_cart_num);
        assertEquals("3", badge.getText().toString());
        // Tag "4" is the cart tab's fragment, the same tag MainActivityTest uses for the cart
        // item.
        RecyclerView re = main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.cart_re);

        row(re, 1).findViewById(R.id.tv_delete).performClick();
        StandIn.idle();
        assertNull(row(re, 1));
        assertEquals(0, number(1), 0);
        // The badge counts lines, not pieces: goods 1 had 2 pieces, yet the badge only drops from
        // 3 to 2.
        assertEquals("2", badge.getText().toString());

        // goods 4 has no stock: its line sits in the invalid group, which the group's button clears.
        row(re, b -> b instanceof CartItem && "失效".equals(((CartItem) b).getTag())).findViewById(R.id.tv_btn_clear).performClick();
        StandIn.idle();
        assertNull(row(re, 4));
        // Clearing the invalid group removes goods 4 and leaves only goods 3, so the badge reads
        // 1.
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void anEmptyCartShowsTheEmptyPanelWithRecommendations() throws Exception {
        seed();
        CartActivity a = openCart();
        View panel = a.findViewById(R.id.cart_emp_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // With an empty cart the list is hidden and the empty panel is shown in its place.
        assertEquals(View.GONE, a.findViewById(R.id.cart_re).getVisibility());
        // The panel is laid out before idling, because its recommendation grid is read once the
        // answers arrive.
        lay(panel);
        StandIn.idle();
        RecyclerView grid = panel.findViewById(R.id.tjbut_re);
        assertTrue(grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aGiftRowGoesWhenTheLineNoLongerEarnsIt() throws Exception {
        seed(2, 10); // goods 2: one gift for each 10
        RecyclerView re = openCart().findViewById(R.id.cart_re);
        // At 10 pieces the row shows one gift view; one minus brings it to 9, below 10, so the
        // gift view goes.
        assertEquals(1, ((ViewGroup) row(re, 2).findViewById(R.id.ll_zp_lyout)).getChildCount());
        row(re, 2).findViewById(R.id.iv_btn_cut).performClick();
        StandIn.idle();
        assertEquals(0, ((ViewGroup) row(re, 2).findViewById(R.id.ll_zp_lyout)).getChildCount());
    }

    @Test
    public void anEarlierTabsLateAnswerDoesNotReplaceTheChosenTabsGoods() throws Exception {
        seed();
        View panel = openCart().findViewById(R.id.cart_emp_view);
        lay(panel);
        Shop shop = server.shop;
        // Stops the server so the fake can bind the same port; shop is kept to build the fake's
        // answers from its goods.
        server.stop();
        // Each tab answers goods of its type's id; 猜您喜欢 (type 2) answers late.
        HttpServer fake = StandIn.fake(uri -> {
            // Putting "&" in front lets the regex find type whether or not it is the first
            // parameter; the captured id picks the goods sent back.
            String type = ("&" + uri.getQuery()).replaceAll(".*&type=(\\d+).*", "$1");
            try {
                // The 1 s delay makes the type 2 answer arrive after the answer to the later
                // click, which is the order this test is about.
                if (type.equals("2")) Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return "{\"code\":200,\"message\":\"success\",\"content\":{\"current_page\":1,\"last_page\":1,\"data\":["
                    + shop.goods(Integer.parseInt(type)).toJSONString() + "]}}";
        });
        RecyclerView tabs = panel.findViewById(R.id.tjbut_title_re);
        tabs.getChildAt(1).performClick();
        // A layout pass between the clicks updates the tab strip before its next child is clicked.
        lay(panel);
        tabs.getChildAt(2).performClick();
        // idle waits while requests are in flight, up to 10 s, so the delayed answer has arrived
        // before the check.
        StandIn.idle();
        fake.stop(0);
        server = new ShopServer();
        // A new ShopServer on the old port keeps qyg.server valid for the rest of the class and
        // for stopServer.
        server.start(StandIn.port());
        List<?> shown = ((BaseQuickAdapter<?, ?>) ((RecyclerView) panel.findViewById(R.id.tjbut_re)).getAdapter()).getData();
        // The first goods shown must be 3, from the chosen tab's answer, and not 2 from the late
        // one.
        assertEquals(3, ((Goods) shown.get(0)).getId());
    }
}

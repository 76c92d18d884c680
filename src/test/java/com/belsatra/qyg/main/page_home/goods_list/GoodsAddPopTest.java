/*
 * Drives the add-to-cart popup, the goods detail screen and the keyword goods list through
 * Robolectric, against a ShopServer that StandIn starts once for the whole class. Each test signs
 * in with TOKEN, builds a screen and calls StandIn.idle() after each action, so the server's
 * answer has reached the UI before anything is asserted. inCart reads the member's cart directly
 * from server.shop, so assertions check what the app actually sent, not only what it shows. Every
 * test shares the one server instance, and the tests use different goods ids.
 */
package com.belsatra.qyg.main.page_home.goods_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Shop;
import stubserver.ShopServer;

/** Add to cart (GoodsAddPop), the goods detail and the goods list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddPopTest {
    /**
     * The same token goes to UserTool.setToken and to server.shop.byToken in inCart, so the cart
     * that is read belongs to the signed-in member.
     */
    private static final String TOKEN = "1002:demo";
    private static ShopServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** The main screen, signed in as a member whose cart starts empty, with the popup of catalogue goods id. */
    private GoodsAddPop open(int id) throws Exception {
        // The token must be set before the activity is built, so that its startup requests are
        // sent as the member.
        UserTool.setToken(TOKEN);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's startup requests finish before the popup opens on top of it.
        StandIn.idle();
        // Round-trips the server's catalogue JSON through fastjson into Goods. The popup then sees
        // the same stock, minimum and limit fields that the server checks.
        Goods goods = JSON.parseObject(server.shop.goods(id).toJSONString(), Goods.class);
        GoodsAddPop pop = new GoodsAddPop(main, GoodsAddPop.setData(goods));
        pop.show();
        StandIn.idle();
        return pop;
    }

    private static double inCart(int id) {
        // Cart lines are keyed by Shop.cartKey with a fixed first argument of 1 and the goods id.
        JSONObject line = server.shop.cart(server.shop.byToken(TOKEN)).get(Shop.cartKey(1, id));
        // A missing line counts as 0, so a refused add can be asserted without a null check.
        return line == null ? 0 : line.getDoubleValue("number");
    }

    private static void click(GoodsAddPop pop, int id) throws Exception {
        // Each click is followed by an idle, so any request it sends and the UI's reaction are
        // both finished.
        pop.findViewById(id).performClick();
        StandIn.idle();
    }

    @Test
    public void addingInStockGoodsRaisesTheCartAndTheBadge() throws Exception {
        GoodsAddPop pop = open(1);
        click(pop, R.id.adp_add);
        click(pop, R.id.adp_ok);
        // The cart holds the popup's starting quantity after one press of adp_add, and that comes
        // to 2 here.
        assertEquals(2, inCart(1), 0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        TextView badge = main.findViewById(R.id.bott_cart_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge counts cart lines (the map's size), not the total quantity.
        assertEquals(String.valueOf(server.shop.cart(server.shop.byToken(TOKEN)).size()), badge.getText().toString());
    }

    @Test
    public void aQuantityUnderTheMinimumIsRaisedToItAndZeroIsRefused() throws Exception {
        GoodsAddPop pop = open(2);
        EditText num = pop.findViewById(R.id.adp_num);
        // Goods 2 opens at its minimum of 2.
        assertEquals("2", num.getText().toString());
        num.setText("0");
        click(pop, R.id.adp_ok);
        assertEquals("购买数量不能为0", ShadowToast.getTextOfLatestToast());
        // After the zero is refused, the field is reset to the minimum, and the cart is left
        // untouched on the next line.
        assertEquals("2", num.getText().toString());
        assertEquals(0, inCart(2), 0);
        num.setText("1");
        // Entering 1, which is below the minimum of 2, is raised to 2 before sending, so 2 reach
        // the cart.
        click(pop, R.id.adp_ok);
        assertEquals("2", num.getText().toString());
        assertEquals(2, inCart(2), 0);
    }

    @Test
    public void noStockAndPastTheLimitAreRefused() throws Exception {
        GoodsAddPop pop = open(4);
        // Goods 4 has no stock. Confirming gives the no-stock toast and sends nothing.
        click(pop, R.id.adp_ok);
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertEquals(0, inCart(4), 0);

        // goods 5: at most 5 a buyer; a second add of 3 would make 6, which the server refuses.
        pop = open(5);
        ((EditText) pop.findViewById(R.id.adp_num)).setText("3");
        click(pop, R.id.adp_ok);
        // A fresh popup is opened for the second attempt, so its field starts from the goods'
        // defaults again.
        pop = open(5);
        ((EditText) pop.findViewById(R.id.adp_num)).setText("3");
        click(pop, R.id.adp_ok);
        // The refusal text is the server's message about the limit of 5.
        assertEquals("超出限购数量，最多可购买5", ShadowToast.getTextOfLatestToast());
        // After a refusal the popup stays open, and the cart keeps the 3 from the first add.
        assertTrue(pop.isShowing());
        assertEquals(3, inCart(5), 0);
    }

    @Test
    public void detailShowsTheServersGoodsOrItsMessage() throws Exception {
        UserTool.setToken(TOKEN);
        // The "id" extra picks goods 3 from the catalogue.
        Intent intent = new Intent().putExtra("id", 3);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        StandIn.idle();
        assertEquals("板蓝根颗粒", ((TextView) a.findViewById(R.id.gd_name)).getText().toString());
        // gd_msg is hidden when the goods loaded.
        assertEquals(View.GONE, a.findViewById(R.id.gd_msg).getVisibility());
        // 浏览记录: a day's header row opens nothing, a goods row its detail.
        a.findViewById(R.id.gd_history).performClick();
        // Runs the main looper so the history popup is shown before its content is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The history list is found in the most recent popup window anywhere in the application.
        RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_ls_re);
        // Measured and laid out by hand at 1080×1920, so that the RecyclerView has child rows for
        // getChildAt.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        days.getChildAt(0).performClick();
        days.getChildAt(1).performClick();
        // getNextStartedActivity returns the earliest started intent, and that must be the goods
        // detail opened by row 1.
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Id 999 is not in the catalogue, so the screen shows the server's message in gd_msg.
        a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", 999)).setup().get();
        StandIn.idle();
        assertEquals("该商品不存在或已下架", ((TextView) a.findViewById(R.id.gd_msg)).getText().toString());
    }

    @Test
    public void goodsListShowsOnlyTheGoodsMatchingTheKeyword() throws Exception {
        GoodsWords words = new GoodsWords();
        words.keyWords = "阿";
        // The keyword travels inside the GoodsWords extra. The title extra only carries the same
        // text.
        Intent intent = new Intent().putExtra("title", "阿").putExtra("words", words);
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        StandIn.idle();
        RecyclerView re = a.findViewById(R.id.base_list_re);
        // The list's adapter is a BaseQuickAdapter, and getData gives the goods it holds.
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) re.getAdapter()).getData();
        int matching = 0;
        // The expected count is worked out from the server's catalogue, matching the keyword
        // against the name joined to the manufacturer name.
        for (int i = 0; i < server.shop.goods.size(); i++) {
            JSONObject g = server.shop.goods.getJSONObject(i);
            if ((g.getString("name") + g.getString("manufacturerName")).contains("阿")) matching++;
        }
        assertEquals(matching, shown.size());
        for (Object o : shown) {
            Goods g = (Goods) o;
            // The failure message is the row's joined text, which names the row that did not
            // match.
            assertTrue(g.getName() + g.getManufacturerName(), (g.getName() + g.getManufacturerName()).contains("阿"));
        }
        // Makes sure the keyword really filters: at least one goods matches, and not all of them
        // do.
        assertTrue(matching > 0 && matching < server.shop.goods.size());
    }
}

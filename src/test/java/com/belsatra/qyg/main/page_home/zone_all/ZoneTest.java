/*
 * Drives the brand, zone goods, combination, coupon, full-reduction and special-district screens
 * under Robolectric, against one ShopServer that StandIn starts before the first test and stops
 * after the last. Each test builds an activity, or hosts a fragment in a bare AppCompatActivity,
 * then calls StandIn.idle() so the server's replies reach the screen before anything is read.
 * rows() forces a layout so that list rows exist to count and click. ids() reads the adapter's
 * data, and other checks read the latest toast, the next started intent or the server's own cart.
 * The server is static, so whatever a test stores in the shop stays there for the tests that run
 * after it.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.main.page_home.brand.NewBrandActivity;
import com.belsatra.qyg.main.page_home.diy_room.DiyListActivity;
import com.belsatra.qyg.main.page_home.goods_list.GoodsListActivity;
import com.belsatra.qyg.main.page_home.zone_all.pop.XInputNumPop;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Shop;
import stubserver.ShopServer;

/** The brand area, the zones, the full-reduction list and the special district, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {
    /**
     * Shared by every test in the class; the combination test also reads this server's cart
     * directly to see what the add request stored.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class and kept, so stopServer can hand the same instance back
        // to StandIn.stop.
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Lays the window out and returns the rows of the list in this view. */
    static RecyclerView rows(Activity a, int listId) {
        // Robolectric does not lay views out on its own, so a RecyclerView has no child rows until
        // the decor view is measured and laid out. Without this step getChildCount() would be 0.
        // The 4000-pixel height leaves room for the lists in these tests to create the rows the
        // assertions count.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        // Several list views share the inner id base_list_re, so the search starts from the
        // wrapper listId to reach the right RecyclerView.
        return a.findViewById(listId).findViewById(R.id.base_list_re);
    }

    /**
     * Reads ids from the adapter's data rather than from row views, so items that are not laid out
     * still count. For example, goods 1, 2, 3 and 5 give "[1, 2, 3, 5]", the string form the
     * assertions compare.
     */
    static String ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter) list.getAdapter()).getData()) ids.add(((Goods) g).getId());
        return ids.toString();
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return, and the idle
     * that follows lets its first server requests finish.
     */
    static AppCompatActivity host(Fragment f) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        StandIn.idle();
        return host;
    }

    /**
     * Sets the key, clicks the button, then idles so the filtered reply has been applied before
     * the caller reads the list.
     */
    static void search(Activity a, int input, int button, String key) throws Exception {
        ((EditText) a.findViewById(input)).setText(key);
        a.findViewById(button).performClick();
        StandIn.idle();
    }

    @Test
    public void brandSearchNarrowsTheGridAndABrandOpensItsGoods() throws Exception {
        NewBrandActivity brand = Robolectric.buildActivity(NewBrandActivity.class).setup().get();
        StandIn.idle();
        assertEquals(5, rows(brand, R.id.beand_list_view).getChildCount());
        assertEquals(View.VISIBLE, brand.findViewById(R.id.beand_banner_view).getVisibility());

        // A keyword search replaces the five-brand grid with the single matching brand.
        search(brand, R.id.gsv_input, R.id.gsv_btn, "白云");
        RecyclerView grid = rows(brand, R.id.beand_list_view);
        assertEquals(1, grid.getChildCount());
        assertEquals("白云山", ((TextView) grid.getChildAt(0).findViewById(R.id.bind_name)).getText().toString());
        // A brand row click starts GoodsListActivity instead of changing this screen, so the check
        // reads the next started intent.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(brand).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goodsZoneTagAndKeywordNarrowTheGoods() throws Exception {
        // Zone id "2" with a colour string. The count of 8 is taken from the adapter data, not
        // from child rows.
        Activity a = host(ZoneGoodsFragment.newInstance("2", "#E8F5E9"));
        assertEquals(8, ((BaseQuickAdapter) rows(a, R.id.view_zone_goods).getAdapter()).getData().size());
        RecyclerView tabs = a.findViewById(R.id.zsv_re);
        // The tag strip is a separate RecyclerView; it was laid out by the rows() call above,
        // which is why it has its 3 children here.
        assertEquals(3, tabs.getChildCount());
        // Choosing the second tag leaves goods 1, 2, 3 and 5. The keyword search that follows
        // narrows the list further, to goods 3 alone.
        tabs.getChildAt(1).performClick();
        StandIn.idle();
        assertEquals("[1, 2, 3, 5]", ids(rows(a, R.id.view_zone_goods)));
        search(a, R.id.zsv_input, R.id.zsv_btn, "板蓝根");
        assertEquals("[3]", ids(rows(a, R.id.view_zone_goods)));
    }

    @Test
    public void combinationPlusStopsAtItsMaximumAndAddSendsType9() throws Exception {
        Activity a = host(ZoneComFragment.newInstance(null));
        View row = null;
        // Clicks add on the first row three times. The row is looked up again after each click
        // because rows() lays the list out anew, so the last bound view is the one that is read.
        for (int i = 0; i < 3; i++) {
            rows(a, R.id.view_zcom_list).getChildAt(0).findViewById(R.id.re_zcom_add).performClick();
            row = rows(a, R.id.view_zcom_list).getChildAt(0);
        }
        // The count stops at the maximum of 3, and the click that reaches the limit raises the
        // limit toast checked next.
        assertEquals("3", ((TextView) row.findViewById(R.id.re_zcom_edt)).getText().toString());
        assertEquals("最多购买3份", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.re_zcom_ok).performClick();
        StandIn.idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Looks up the demo token's user in the server shop and reads the cart entry keyed by
        // cartKey(9, 1). Its number must be exactly 3.0, since the delta is 0.
        assertEquals(3.0, server.shop.cart(server.shop.byToken(Shop.DEMO_TOKEN)).get(Shop.cartKey(9, 1)).getDoubleValue("number"), 0);
    }

    @Test
    public void couponIsReceivedOnceAndASecondTapIsRefused() throws Exception {
        Activity a = host(ZoneCouponsFragment.newInstance(null));
        // The coupons sit in a plain ViewGroup rather than a RecyclerView, so the first child
        // exists without a layout pass.
        View coupon = ((ViewGroup) a.findViewById(R.id.zcoupon_lyout)).getChildAt(0);
        coupon.performClick();
        StandIn.idle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The same coupon clicked again is refused by the server, which still holds the first
        // grant.
        coupon.performClick();
        StandIn.idle();
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberPopAnswersOnlyAWholeNumber() throws Exception {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> got = new ArrayList<>();
        // Opens with a starting value of 2.0, which the input shows as "2", and a second argument
        // of 1.
        XInputNumPop pop = new XInputNumPop(a, 2.0, 1);
        // Records each callback as "type:first argument", so one accepted answer reads "1:7".
        pop.setOnViewChangeListener((type, o) -> got.add(type + ":" + o[0]));
        EditText in = pop.findViewById(R.id.xin_num);
        assertEquals("2", in.getText().toString());
        // An empty input raises a toast and makes no callback, which leaves the list at "[]".
        in.setText("");
        pop.findViewById(R.id.xin_ok).performClick();
        assertEquals("[]", got.toString());
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // "007" is accepted as the whole number 7; the leading zeros are dropped before the
        // listener sees it.
        in.setText("007");
        pop.findViewById(R.id.xin_ok).performClick();
        assertEquals("[1:7]", got.toString());
    }

    @Test
    public void fullReductionListOpensACombinationsGoods() throws Exception {
        Activity a = host(ZoneMjianFragment.newInstance(null));
        RecyclerView list = rows(a, R.id.zmj_list);
        // The full-reduction list holds two combinations.
        assertEquals(2, list.getChildCount());
        // Tapping the second combination shows the detail layout and loads its goods, 7 and 8,
        // into the zmj_del list.
        list.getChildAt(1).performClick();
        StandIn.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.zmj_del_lyout).getVisibility());
        assertEquals("[7, 8]", ids(rows(a, R.id.zmj_del)));
    }

    @Test
    public void specialDistrictShowsItsGoods() throws Exception {
        // The district id is put as an int extra; the screen loads goods 2, 3 and 5 for it.
        Intent intent = new Intent().putExtra("id", 29);
        DiyListActivity diy = Robolectric.buildActivity(DiyListActivity.class, intent).setup().get();
        StandIn.idle();
        assertEquals("[2, 3, 5]", ids(rows(diy, R.id.diy_list)));
    }

    @Test
    public void aMenuAnsweredAfterThePageLeftIsShownOnReturnOrDropped() throws Exception {
        // Answered while the app is in the background: the child is there when it comes back.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The root fragment is added while the activity is running, but the server reply is not
        // delivered yet.
        ZoneComRootFragment root = ZoneComRootFragment.newInstance("1", null);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, root).commitNow();
        // State is saved before the idle, so the reply arrives while fragment transactions can no
        // longer commit. The child tagged combiFull must still be present and visible once the
        // activity resumes.
        c.pause().stop().saveInstanceState(new Bundle());
        StandIn.idle();
        c.resume();
        StandIn.idle();
        assertTrue(root.getChildFragmentManager().findFragmentByTag("combiFull").isVisible());
        // Answered after the page was removed: nothing to show.
        root = ZoneComRootFragment.newInstance("1", null);
        // This root is added and removed at once, so the reply that the idle then delivers finds a
        // detached fragment. The test passes as long as that delivery throws nothing.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, root).commitNow();
        c.get().getSupportFragmentManager().beginTransaction().remove(root).commitNow();
        StandIn.idle();
    }
}

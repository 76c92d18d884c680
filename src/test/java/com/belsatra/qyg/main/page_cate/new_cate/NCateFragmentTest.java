/*
 * Hosts NCateFragment in a plain AppCompatActivity against a local ShopServer reached through
 * qyg.server, and follows one scenario. First the initial category's goods load, then another
 * category is picked, then a sub-category tag from the filter popup narrows the goods. Each step
 * clicks a view and then uses await to idle the main looper until the right-hand adapter holds the
 * expected goods ids.
 */
package com.belsatra.qyg.main.page_cate.new_cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_cate.new_cate.adapter.NCateListAdapter;
import com.belsatra.qyg.main.page_cate.new_cate.adapter.NCateRightAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

/** The category tab against the stand-in server's categories and catalogue. */
@RunWith(RobolectricTestRunner.class)
public class NCateFragmentTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        System.setProperty("qyg.server", "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later classes in the same JVM do not use the stopped server's address.
        System.clearProperty("qyg.server");
    }

    static void await(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of 25 ms, about 5 s; done is checked before each sleep, so a
        // condition already met costs no wait.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Calls done once more, so a condition met on the last idle still passes.
        assertTrue("timed out", done.call());
    }

    private static String ids(NCateRightAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Goods g : adapter.getData()) ids.add(g.getId());
        // A List's toString, such as "[2, 3, 5]", so the checks compare the whole id list in
        // order.
        return ids.toString();
    }

    @Test
    public void listsCategoriesPicksAnotherAndNarrowsByTag() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NCateFragment tab = NCateFragment.newInstance();
        // commitNow attaches the fragment at once, so its views exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView left = tab.findViewById(R.id.cate_left_re);
        final NCateListAdapter cates = (NCateListAdapter) left.getAdapter();
        final NCateRightAdapter goods = (NCateRightAdapter) ((RecyclerView) tab.findViewById(R.id.cate_right_re)).getAdapter();

        // The server's categories, the first one marked, and its goods (from its sub-categories).
        await(() -> goods.getData().size() > 0);
        // The category list is read only after the goods have arrived, and the server has 4
        // categories.
        assertEquals(4, cates.getData().size());
        assertEquals("感冒发烧", cates.getData().get(0).name);
        assertTrue(cates.getData().get(0).isClick);
        assertEquals("[2, 3, 5]", ids(goods));

        // Another category.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for exactly [1], which also shows that the earlier goods were replaced rather than
        // added to.
        await(() -> "[1]".equals(ids(goods)));
        // Only one category is marked at a time: picking the second clears the first.
        assertTrue(cates.getData().get(1).isClick && !cates.getData().get(0).isClick);

        // Back to the first, then a sub-category tag from the popup (callback 101).
        left.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "[2, 3, 5]".equals(ids(goods)));
        tab.findViewById(R.id.cate_btn_sift).performClick();
        // Runs the work the click posted, so the popup is showing before Robolectric is asked for
        // the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup tags = pop.getContentView().findViewById(R.id.view_pop_tabs);
        // The first category has 3 sub-category tags, and tag index 1 narrows the goods to [3].
        assertEquals(3, tags.getChildCount());
        tags.getChildAt(1).performClick();
        await(() -> "[3]".equals(ids(goods)));
    }
}

/*
 * Covers the mine tab, account switching, messages and the prepaid area under Robolectric, against
 * a ShopServer started and stopped through StandIn once per class. Each test builds the screen,
 * idles so the server answers, lays the window out with rows() to create list rows, then reads
 * texts, icon state, toasts or started intents. Later steps depend on earlier ones in the same
 * test and on the shared server: the mine fragment shows the account switched to just before, and
 * the prepaid history lists the package just bought.
 */
package com.belsatra.qyg.main.page_min;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.StandIn;
import com.belsatra.qyg.main.page_min.min.MinFragment;
import com.belsatra.qyg.main.page_min.msg.MsgActivity;
import com.belsatra.qyg.main.page_min.msg.MsgClass;
import com.belsatra.qyg.main.page_min.switch_user.SwitchActivity;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.module.increment.DepositActivity;
import com.belsatra.qyg.module.increment.IncrementOrderActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** The mine tab, switching member accounts, the messages and the prepaid area, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * One server for the class; account, message and order state on it persists between tests.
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

    /** Lays the window out and returns the rows of the list that holds this id. */
    static RecyclerView rows(Activity a, int listId) {
        // Forces measure and layout so the RecyclerViews create child rows; a 1600-pixel height is
        // enough for the short lists these tests check.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return a.findViewById(listId).findViewById(R.id.base_list_re);
    }

    /**
     * Reads a TextView's text under any view, whether a row or the decor view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingAccountChangesTokenAndShownUser() throws Exception {
        SwitchActivity sw = Robolectric.buildActivity(SwitchActivity.class).setup().get();
        StandIn.idle();
        // Before switching, the header shows the current account.
        assertEquals("康宁大药房", text(sw.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView list = rows(sw, R.id.swith_list_view);
        // The list holds one other account that can be switched to.
        assertEquals(1, list.getChildCount());
        assertEquals("kangning02", text(list.getChildAt(0), R.id.tv_company));

        // Tapping the account switches the session: UserTool's token then starts with "1002:", and
        // MainActivity is started with current 0 and type 1.
        list.getChildAt(0).performClick();
        StandIn.idle();
        assertTrue(UserTool.getToken().startsWith("1002:"));
        Intent home = shadowOf(sw).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("current", -1));
        assertEquals(1, home.getIntExtra("type", 0));

        // A fresh MinFragment, added after the switch, shows the switched account's store name.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MinFragment min = MinFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, min).commitNow();
        assertEquals("康宁大药房二店", text(min.getView(), R.id.tv_min_name));
    }

    @Test
    public void messagesListAndReadingThemClearsTheIcon() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The icon is bound to MsgClass before MsgActivity loads. When the unread messages arrive
        // the icon becomes selected, and once all of them are read it is cleared.
        ImageView icon = new ImageView(host);
        new MsgClass(host, icon);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        StandIn.idle();
        assertTrue(icon.isSelected());
        RecyclerView list = rows(msg, R.id.msg_list_view);
        assertEquals(3, list.getChildCount());
        assertEquals("订单已发货", text(list.getChildAt(0), R.id.msg_title));

        // Opens each of the three messages, idling after each so its read request is answered.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            StandIn.idle();
        }
        // Lays the list out again so the rows rebind with their read state; the first row's dot is
        // then gone.
        rows(msg, R.id.msg_list_view);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.msg_dot).getVisibility());
        assertFalse(icon.isSelected());
        // The icon also works as a shortcut: clicking it starts MsgActivity from its host.
        icon.performClick();
        assertEquals(MsgActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prepaidAreaListsPackagesAndHistoryShowsBothOrderLists() throws Exception {
        DepositActivity dep = Robolectric.buildActivity(DepositActivity.class).setup().get();
        StandIn.idle();
        // One advert view is added to adv_lyout.
        assertEquals(1, ((android.view.ViewGroup) dep.findViewById(R.id.adv_lyout)).getChildCount());
        RecyclerView packages = rows(dep, R.id.deposit_list);
        assertEquals(3, packages.getChildCount());
        assertEquals("预存3000元", text(packages.getChildAt(1), R.id.dep_name));
        // Buys the second package; the server's reply produces the success toast.
        packages.getChildAt(1).findViewById(R.id.dep_buy).performClick();
        StandIn.idle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        // The title-bar right button opens the order history. The intent is fed into a new
        // IncrementOrderActivity so its extras carry over.
        dep.findViewById(R.id.tv_title_right).performClick();
        Intent history = shadowOf(dep).getNextStartedActivity();
        assertEquals(IncrementOrderActivity.class.getName(), history.getComponent().getClassName());
        IncrementOrderActivity orders = Robolectric.buildActivity(IncrementOrderActivity.class, history).setup().get();
        StandIn.idle();
        // By default the history shows the coupon orders.
        RecyclerView coupons = rows(orders, R.id.increment_list);
        assertEquals(1, coupons.getChildCount());
        assertTrue(text(coupons.getChildAt(0), R.id.inc_name).contains("优惠券"));

        ((RadioButton) orders.findViewById(R.id.rb_type_1)).setChecked(true);
        StandIn.idle();
        RecyclerView prepaid = rows(orders, R.id.increment_list);
        assertEquals(1, prepaid.getChildCount());
        assertEquals("预存3000元", text(prepaid.getChildAt(0), R.id.inc_name));
    }
}

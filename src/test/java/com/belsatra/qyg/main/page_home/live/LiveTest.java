/*
 * Tests the live-video screens in Robolectric against a ShopServer started on a free port, with
 * its address and a demo token published through the qyg.server and qyg.token system properties.
 * Chat, stock polling and server pushes arrive on other threads. So waitFor polls a condition,
 * advancing the main looper and sleeping briefly, and fails with a named message if the condition
 * never holds. Navigation is followed by taking the next started intent and building that activity
 * from it. push() posts to the server's anchor push endpoint to send room events such as chat text
 * and red packets. The LiveClass, BackPlayClass and IMXClass singletons are cleared after each
 * test by release().
 */
package com.belsatra.qyg.main.page_home.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.UserBean;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoDelBean;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoPShopBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.main.page_home.live.hv_play.video_hf.BackPlayClass;
import com.belsatra.qyg.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.belsatra.qyg.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.belsatra.qyg.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.belsatra.qyg.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.belsatra.qyg.main.page_home.live.hv_play.view.PlayShopListView;
import com.belsatra.qyg.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.belsatra.qyg.main.page_home.live.live_list.VideoListActivity;
import com.belsatra.qyg.manage.UserTool;
import com.enjoy.xbase.qk.QkClient;
import com.hezong.live.IMXClass;
import com.hezong.live.bean.GoodsData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Shop;
import stubserver.ShopServer;

/** The live list, a live room (player, chat, red packet, goods) and a replay, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private static ShopServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        // start(0) lets the system choose a free port and returns it. The base URL is built from
        // that port.
        base = "http://127.0.0.1:" + server.start(0);
        // Published before any screen is built; the server address comes from this property.
        System.setProperty("qyg.server", base);
        System.setProperty("qyg.token", Shop.DEMO_TOKEN);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes don't see this server's address or token.
        System.clearProperty("qyg.server");
        System.clearProperty("qyg.token");
    }

    @After
    public void release() {
        // Drops the chat listener and empties the live and replay singletons, so the next test
        // opens a room from a clean state.
        IMXClass.getInstance().OnIMStateListener(null);
        LiveClass.getInstance().clearLive();
        BackPlayClass.getInstance().clear();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Checks the condition before each step, for up to 300 steps. For example, 300 × 50 ms is
        // 15 s of looper time, plus at least 3 s of real sleep.
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background threads time to deliver, since idling the looper
            // does not run them.
            Thread.sleep(10);
        }
        assertTrue(what, ok);
    }

    private static ViewGroup box(Activity a, int view) {
        // Each section holds its room rows inside a video_list_box child.
        return a.findViewById(view).findViewById(R.id.video_list_box);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent started(Class<? extends Activity> type) throws InterruptedException {
        // Uses the application's shadow, so a start from any activity or context is seen. The
        // one-element array lets the lambda hand the intent out.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> (started[0] = app.getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static Activity next(Class<? extends Activity> type) throws InterruptedException {
        // Builds the started activity with the exact intent it was started with.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static VideoListActivity list() throws InterruptedException {
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        waitFor("live rooms listed", () -> box(a, R.id.video_top_view).getChildCount() > 0);
        return a;
    }

    /** Signs in as account 1001 and taps room 101 in the list. */
    private static void tapRoom() throws InterruptedException {
        UserBean user = new UserBean();
        user.contact_info = new UserBean.ContactInfo();
        user.contact_info.id = 1001;
        user.contact_info.username = "张明";
        UserTool.setUser(user);
        // Row 0 of the live section is room 101.
        box(list(), R.id.video_top_view).getChildAt(0).performClick();
    }

    /** Opens room 101 from the list and waits until its chat has joined the room's group. */
    private static HorizontalPlayActivity room() throws InterruptedException {
        tapRoom();
        HorizontalPlayActivity a = (HorizontalPlayActivity) next(HorizontalPlayActivity.class);
        TextView hint = a.findViewById(R.id.zbh_live_edt);
        // A null hint is treated as empty, because String.contentEquals throws on null.
        waitFor("chat ready", () -> "说点什么...".contentEquals(hint.getHint() == null ? "" : hint.getHint()));
        return a;
    }

    private static void push(String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params are name/value pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // params[i + 1].
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request r = new Request.Builder().url(base + "/api/addons/live/anchor/push").post(form.build()).build();
        // Uses the app's own OkHttp client. The response is closed by try-with-resources, and its
        // body must report code 200.
        try (Response ignored = QkClient.get().newCall(r).execute()) {
            assertTrue(ignored.body().string().contains("\"code\":200"));
        }
    }

    private static PopupWindow latest() {
        // Returns null until a popup has been shown in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup() {
        return latest().getContentView();
    }

    @Test
    public void listShowsLiveAndUpcomingRooms() throws Exception {
        VideoListActivity a = list();
        ViewGroup live = box(a, R.id.video_top_view), coming = box(a, R.id.video_center_view);
        // Two rooms are live and one is upcoming.
        assertEquals(2, live.getChildCount());
        assertEquals("春季感冒用药专场", ((TextView) live.getChildAt(0).findViewById(R.id.item_room_title)).getText().toString());
        assertEquals(1, coming.getChildCount());
        assertEquals("开播时间 2026-12-20 19:30", ((TextView) coming.getChildAt(0).findViewById(R.id.item_room_info)).getText().toString());
    }

    @Test
    public void playableRoomStartsPlayerWithItsFlvUrl() throws Exception {
        HorizontalPlayActivity a = room();
        assertEquals("https://live.shop.example/live/room101.flv", LiveClass.getInstance().getLive().url);
        // The player view must be attached to the room's zbh_live_lyout container.
        assertTrue(LiveClass.getInstance().getLive().getParent() == a.findViewById(R.id.zbh_live_lyout));
        assertEquals(View.GONE, a.findViewById(R.id.zbh_live_fm).getVisibility());
    }

    @Test
    public void sentAndRelayedChatAppearsInChatList() throws Exception {
        HorizontalPlayActivity a = room();
        ((EditText) a.findViewById(R.id.zbh_edt)).setText("有优惠吗");
        a.findViewById(R.id.zbh_edt_ok).performClick();
        RecyclerView chat = a.findViewById(R.id.play_re_msg);
        // The test waits for its own line before pushing, so index 0 is its own message and index
        // 1 is the relayed one.
        waitFor("own chat line", () -> chat.getAdapter().getItemCount() == 1);
        push("room_id", "101", "type", "text", "message", "欢迎来到直播间");
        waitFor("two chat lines", () -> chat.getAdapter().getItemCount() == 2);
        assertEquals("有优惠吗", LiveClass.getInstance().getMsgList().get(0).msg);
        // The owner is 1 for the user's own line and 2 for a relayed one.
        assertEquals(1, LiveClass.getInstance().getMsgList().get(0).owner);
        assertEquals(2, LiveClass.getInstance().getMsgList().get(1).owner);
    }

    @Test
    public void anchorRedPacketOpensPopAndGrabShowsAmount() throws Exception {
        room();
        push("room_id", "101", "type", "red_packet", "amount", "6.6", "num", "1");
        waitFor("red packet shown", () -> latest() != null
                && popup().findViewById(R.id.pop_zb_redst_ok) != null);
        popup().findViewById(R.id.pop_zb_redst_ok).performClick();
        waitFor("amount shown", () -> popup().findViewById(R.id.pop_zb_redok).getVisibility() == View.VISIBLE);
        // The amount of 6.6 is shown with two decimals, as 6.60.
        assertEquals("6.60", ((TextView) popup().findViewById(R.id.pop_zb_redok_price)).getText().toString());
    }

    @Test
    public void addingRoomGoodsMarksItAdded() throws Exception {
        HorizontalPlayActivity a = room();
        PlayShopListView shop = a.findViewById(R.id.view_play_shop);
        RecyclerView rows = shop.findViewById(R.id.base_list_re);
        waitFor("room goods listed", () -> shop.getAdapter().getItemCount() == 3);
        // The rows must be laid out before getChildAt(0) can be clicked.
        waitFor("first row shown", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.re_play_ok).performClick();
        waitFor("add popup", () -> latest() != null
                && popup().findViewById(R.id.pop_play_ok) != null);
        popup().findViewById(R.id.pop_play_ok).performClick();
        VideoPShopBean first = (VideoPShopBean) shop.getAdapter().getData().get(0);
        // The adapter's list is read again on each check, because the bean at position 0 can be
        // replaced.
        waitFor("marked added", () -> ((VideoPShopBean) shop.getAdapter().getData().get(0)).cartBasketStatus == 1);
        waitFor("row redrawn", () -> "已加购".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.re_play_ok)).getText()));
        assertEquals("5001", first.id);

        // 2.5 boxes are not a whole step: the field and the cart both get 3
        PopupWindow before = latest();
        // The cart quantity of goods 3 before the second add; the added amount is measured against
        // it.
        double inCart = server.shop.cart(server.shop.account("kangning01")).get(Shop.cartKey(1, 3)).getDoubleValue("number");
        rows.scrollToPosition(1);
        // Scrolling alone doesn't create the holder; the wait lasts until position 1 has one.
        waitFor("second row shown", () -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.re_play_ok).performClick();
        waitFor("second add popup", () -> latest() != before);
        EditText num = popup().findViewById(R.id.pop_play_num);
        num.setText("2.5");
        popup().findViewById(R.id.pop_play_ok).performClick();
        // a stock refresh may have replaced the row's bean meanwhile, so the server's cart tells
        waitFor("second added", () -> server.shop.cart(server.shop.account("kangning01")).get(Shop.cartKey(1, 3)).getDoubleValue("number") != inCart);
        assertEquals("3", num.getText().toString());
        // The cart grew by exactly 3. For example, 1 becomes 4.
        assertEquals(inCart + 3, server.shop.cart(server.shop.account("kangning01")).get(Shop.cartKey(1, 3)).getDoubleValue("number"), 0);
    }

    @Test
    public void stockPollingRunsWhenTheListComesAfterTheFirstPoll() throws Exception {
        tapRoom();
        Intent open = started(HorizontalPlayActivity.class);
        HorizontalPlayActivity a;
        // The activity is built and idled 500 ms inside the lock, so the first poll is made while
        // the server cannot answer, before the room's goods list arrives.
        synchronized (server.shop) { // the server answers nothing until the first poll (350 ms) has passed
            a = Robolectric.buildActivity(HorizontalPlayActivity.class, open).setup().get();
            // Robolectric tells no view that its window is shown: tell them, as Android does
            a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
            idle(500);
        }
        PlayShopListView shop = a.findViewById(R.id.view_play_shop);
        // Once the lock is released, the goods list answer comes through.
        waitFor("room goods listed", () -> shop.getAdapter().getItemCount() == 3);
        synchronized (server.shop) {
            // The stock changes under the same lock the server uses, so the server never sees the
            // change half made.
            server.shop.goods(2).put("quantity", 60);
        }
        // The poll keeps running after the late list, so row 2 picks up the new stock of 60.
        waitFor("stock polled", () -> "60".equals(((VideoPShopBean) shop.getAdapter().getData().get(2)).quantity));
    }

    /** A live screen whose layout has no video container. */
    public static class NoContainer extends BaseLiveActivity {
        @Override
        protected int getLayoutId() {
            // Reuses the vertical room's layout. LiveFrameLayout returns 0, so no video container
            // id is given.
            return R.layout.activity_vertical_play;
        }

        @Override
        protected int LiveFrameLayout() {
            return 0;
        }

        @Override
        protected int LiveRedYuLayout() {
            // The red packet area's id exists in that layout.
            return R.id.zbv_red_yu;
        }

        @Override
        public void onLiveCallback(int type, Object... data) {
        }
    }

    @Test
    public void liveScreensWithoutDataOrContainerCloseWithoutCrash() {
        // With no room data, both the landscape and the portrait rooms finish during setup.
        LiveClass.getInstance().setData(null);
        ActivityController<HorizontalPlayActivity> h = Robolectric.buildActivity(HorizontalPlayActivity.class).setup();
        assertTrue(h.get().isFinishing());
        // The landscape room is destroyed before the portrait one is built.
        h.destroy();
        assertTrue(Robolectric.buildActivity(VerticalPlayActivity.class).setup().get().isFinishing());
        LiveClass.getInstance().setData(new VideoDelBean());
        // With an empty VideoDelBean, the screen still finishes because it has no container.
        assertTrue(Robolectric.buildActivity(NoContainer.class).setup().get().isFinishing());
    }

    /**
     * The full-screen room, noting whether it had already finished when it set its result and
     * finished (Android hands back the result as it stood at the first finish).
     */
    public static class FullScreen extends VerticalPlayActivity {
        /**
         * Stays null until finish() is first called, so "not yet called" can be told apart from
         * false.
         */
        Boolean finishedBefore;

        @Override
        public void finish() {
            // Records only the first call, the one whose result Android hands back.
            if (finishedBefore == null) finishedBefore = isFinishing();
            super.finish();
        }
    }

    @Test
    public void systemBackFromFullScreenReturnsItsResult() throws Exception {
        HorizontalPlayActivity h = room();
        // zbh_live_qh opens the portrait room, started for a result.
        h.findViewById(R.id.zbh_live_qh).performClick();
        ActivityController<FullScreen> v = Robolectric.buildActivity(FullScreen.class, started(VerticalPlayActivity.class)).setup();
        v.get().onBackPressed();
        assertFalse(v.get().finishedBefore);
        assertEquals(Activity.RESULT_OK, shadowOf(v.get()).getResultCode());
        // The extra's default is true, so a missing isShop would also fail this check.
        assertFalse(shadowOf(v.get()).getResultIntent().getBooleanExtra("isShop", true));
        v.destroy();
        // the result comes back after the room's data is gone: the portrait room closes
        LiveClass.getInstance().setData(null);
        // Request code 101 with the returned intent. With the room's data gone, the landscape room
        // finishes.
        shadowOf(h).callOnActivityResult(101, Activity.RESULT_OK, shadowOf(v.get()).getResultIntent());
        assertTrue(h.isFinishing());
    }

    private static GoodsData card(String name) {
        GoodsData d = new GoodsData();
        // Status 1 and a fixed price. Only the name varies between cards.
        d.status = 1;
        d.goods = new GoodsData.Goods();
        d.goods.name = name;
        d.goods.price = "9.90";
        return d;
    }

    @Test
    public void newGoodsCardTakesThePlaceOfTheShownOne() throws Exception {
        room().findViewById(R.id.zbh_live_qh).performClick();
        VerticalPlayActivity v = (VerticalPlayActivity) next(VerticalPlayActivity.class);
        PlayShopFramView cards = v.findViewById(R.id.play_shop_view);
        ViewGroup shown = cards.findViewById(R.id.view_play_splyout);
        cards.setShopData(card("阿莫西林胶囊"));
        idle(1000);
        cards.setShopData(card("板蓝根颗粒"));
        idle(1000);
        // The second card replaced the first instead of being added beside it.
        assertEquals(1, shown.getChildCount());
        assertEquals("板蓝根颗粒", ((TextView) shown.getChildAt(0).findViewById(R.id.play_name)).getText().toString());
        assertTrue(cards.isShow());
        // 6 s after the second card, the card area is emptied and no longer counts as shown.
        idle(6000);
        assertEquals(0, shown.getChildCount());
        assertFalse(cards.isShow());
    }

    @Test
    public void replayOpensWithItsUrl() throws Exception {
        VideoListActivity a = list();
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // The replay page may not have its view until the pager creates it, hence the null check.
        waitFor("replays listed", () -> a.findViewById(R.id.video_but_view) != null && box(a, R.id.video_but_view).getChildCount() == 2);
        // Row 1 is the second of the two replays.
        box(a, R.id.video_but_view).getChildAt(1).performClick();
        HBackPlayActivity replay = (HBackPlayActivity) next(HBackPlayActivity.class);
        assertEquals("https://live.shop.example/replay/102-20261205.mp4", BackPlayClass.getInstance().getVideo().url);
        // The replay player must be attached to back_live_lyout.
        assertTrue(BackPlayClass.getInstance().getVideo().getParent() == replay.findViewById(R.id.back_live_lyout));
    }
}

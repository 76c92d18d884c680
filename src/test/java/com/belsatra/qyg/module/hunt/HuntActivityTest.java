/*
 * Tests the search screen against a ShopServer that this class starts itself, on a free port, and
 * points the app at through the qyg.server system property. Before each test, a static tag map in
 * CommonModel is cleared so suggestion requests are not throttled between tests. Requests answer
 * on other threads, so await() alternates short sleeps with main-looper idles until a condition
 * holds. The tests cover the suggestion sections, the maker row's search type, history chips and
 * their clearing, the result returned to a caller, and blank input.
 */
package com.belsatra.qyg.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.common.HuntHintData;
import com.belsatra.qyg.main.page_home.goods_list.GoodsListActivity;
import com.belsatra.qyg.module.hunt.adapter.HintNewAdapter;
import com.enjoy.xbase.qk.model.CommonModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

/** The search screen against the stand-in server: suggestions, history, the search itself. */
@RunWith(RobolectricTestRunner.class)
public class HuntActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // start(0) asks for any free port and returns the port it bound; that port is put into the
        // address the property holds.
        server = new ShopServer();
        System.setProperty("qyg.server", "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after the class, so later tests do not reach a stopped server.
        System.clearProperty("qyg.server");
    }

    /** The suggestion requests' 600 ms tag throttle is static: a test typing just after another's would be dropped. */
    @Before
    public void forgetThrottle() throws Exception {
        // TAGS is private and static, so it is read through reflection and emptied in place.
        Field tags = CommonModel.class.getDeclaredField("TAGS");
        tags.setAccessible(true);
        ((Map<?, ?>) tags.get(null)).clear();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Polls for up to 400 rounds of 25 ms, about 10 seconds. The sleep gives the network
        // thread time to answer, and the idle delivers its callback on the main looper.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "timed out" if the condition is still false after the last round.
        assertTrue("timed out", done.call());
    }

    private static HuntActivity open() {
        HuntActivity a = Robolectric.buildActivity(HuntActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** ButterKnife's click listeners ignore clicks until the main looper has run after the last one. */
    private static void click(HuntActivity a, int id) {
        // The idle after each click lets the next click in the same test register.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The words of the goods list search that the screen opened. */
    private static GoodsWords searched(HuntActivity a) {
        // Also checks that the next started screen is the goods list, then returns its serialized
        // "words" extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        return (GoodsWords) next.getSerializableExtra("words");
    }

    @Test
    public void typingShowsThreeSectionsAndMakerRowSearchesByMaker() throws Exception {
        HuntActivity a = open();
        // Typing one character triggers the suggestion request.
        a.etIn.setText("医");
        RecyclerView re = a.findViewById(R.id.hunt_re);
        final HintNewAdapter adapter = (HintNewAdapter) re.getAdapter();
        // Six rows means three section titles (itemType 1), each followed by one hint row.
        await(() -> adapter.getData().size() == 6);
        List<String> rows = new ArrayList<>();
        for (HuntHintData d : adapter.getData()) rows.add(d.getItemType() == 1 ? d.getTitle() : d.getHuntMsg().getName());
        assertEquals("[药品名, 医用外科口罩, 厂家名, 稳健医疗用品股份有限公司, 关键词, 医疗器械]", rows.toString());
        assertEquals(View.VISIBLE, ((View) re.getParent()).getVisibility());

        // The maker row searches by maker (searchType 1), not as a plain keyword.
        a.setInContent(adapter.getData().get(3));
        GoodsWords words = searched(a);
        assertEquals(1, words.searchType);
        assertEquals("稳健医疗用品股份有限公司", words.keyWords);
    }

    @Test
    public void searchSavesHistoryChipSearchesAgainAndClearEmptiesIt() throws Exception {
        HuntActivity a = open();
        a.etIn.setText("板蓝根");
        // A search both opens the goods list and records the word as the first history chip.
        click(a, R.id.tv_btn_hunt);
        assertEquals("板蓝根", searched(a).keyWords);

        TextView chip = (TextView) a.fblHistory.getChildAt(0);
        assertEquals("板蓝根", chip.getText().toString());
        // The input is emptied first, so the repeat search can only come from the chip's own text.
        a.etIn.setText("");
        chip.performClick();
        assertEquals("板蓝根", searched(a).keyWords);

        // iv_dell removes every chip and brings the empty-history hint back.
        click(a, R.id.iv_dell);
        assertEquals(0, a.fblHistory.getChildCount());
        assertEquals(View.VISIBLE, a.tvHintHistory.getVisibility());
        // History lives in the device's database: a new screen finds it empty too.
        assertEquals(0, open().fblHistory.getChildCount());
    }

    @Test
    public void forACallerAKeywordMatchingAHintComesBackWithItsLabel() throws Exception {
        // The type extra of 1 makes the screen return its result to the caller instead of opening
        // the goods list.
        Intent forResult = new Intent(RuntimeEnvironment.getApplication(), HuntActivity.class).putExtra("type", 1);
        HuntActivity a = Robolectric.buildActivity(HuntActivity.class, forResult).setup().get();
        a.etIn.setText("医疗器械");
        final HintNewAdapter adapter = (HintNewAdapter) ((RecyclerView) a.findViewById(R.id.hunt_re)).getAdapter();
        // Waits until the last row is a keyword hint (type 2); its id is the label that is
        // expected back.
        await(() -> adapter.getData().size() > 1 && adapter.getData().get(adapter.getData().size() - 1).getType() == 2);
        int label = adapter.getData().get(adapter.getData().size() - 1).getHuntMsg().getId();
        // Submitting text that matches that hint sets resultCode_Ok and a result carrying the
        // label id and the keywords.
        click(a, R.id.tv_btn_hunt);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(HuntActivity.resultCode_Ok, shadowOf(a).getResultCode());
        assertEquals(label, result.getIntExtra("customizedLabel", 0));
        assertEquals("医疗器械", result.getStringExtra("keyWords"));
    }

    @Test
    public void emptySearchAsksForText() {
        HuntActivity a = open();
        // Input of spaces only counts as empty: the screen shows a toast and starts no screen.
        a.etIn.setText("  ");
        click(a, R.id.tv_btn_hunt);
        assertEquals("请输入药品或厂家名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

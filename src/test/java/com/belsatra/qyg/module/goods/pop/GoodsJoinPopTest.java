/*
 * Checks where GoodsJoinPop sends its button callbacks. With a listener set on the popup, the OK
 * button reports type 0 to it. Without one, a close click reaches the host activity when that host
 * implements OnViewChangeListener; a plain host sees no effect and the popup stays open.
 */
package com.belsatra.qyg.module.goods.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belsatra.qyg.R;
import com.belsatra.qyg.tools.OnAppListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsJoinPopTest {

    /** A host screen that listens, as the live room does for its popups. */
    public static class ListeningActivity extends Activity implements OnAppListener.OnViewChangeListener {
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onCallback(int type, Object... objects) {
            codes.add(type);
        }
    }

    @Test
    public void buttonReachesTheListenerSetOnThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsJoinPop pop = new GoodsJoinPop(activity, true);
        final List<Integer> codes = new ArrayList<>();
        pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {
                codes.add(type);
            }
        });
        pop.show();
        // Runs the main looper so the dialog's show completes before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());

        // OK produces exactly one callback, of type 0.
        pop.findViewById(R.id.pop_goods_ok).performClick();
        assertEquals(1, codes.size());
        assertEquals(0, (int) codes.get(0));
    }

    @Test
    public void withNoListenerTheHostGetsTheCallbackOrNothingHappens() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsJoinPop bare = new GoodsJoinPop(plain, true);
        bare.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The plain Activity does not implement the listener, so the close click has nothing to
        // call, and the popup remains showing.
        bare.findViewById(R.id.pop_goods_close).performClick();
        assertTrue(bare.isShowing());

        ListeningActivity host = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        GoodsJoinPop pop = new GoodsJoinPop(host, true);
        pop.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the host implements the listener itself and receives the one callback from close.
        pop.findViewById(R.id.pop_goods_close).performClick();
        assertEquals(1, host.codes.size());
    }
}

/*
 * Checks that a BaseXActivity screen which asks for events receives MyEvent broadcasts from its
 * own initView onward, and receives none once it is destroyed. EventScreen records each action it
 * gets. The single test drives its lifecycle through an ActivityController and checks that list at
 * each stage.
 */
package com.belsatra.qyg.base.xxbase.event;

import static org.junit.Assert.assertEquals;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyEventTest {

    /** A screen that registers for events and, like MainActivity, sends one while its views are set up. */
    public static class EventScreen extends BaseXActivity {
        /**
         * Actions in arrival order: index 0 is the one sent from initView, and index 1 is the one
         * sent after setup.
         */
        final List<Integer> actions = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.base_loading;
        }

        @Override
        protected boolean isRegisterEventBus() {
            // The assertions expect events to arrive, so the test relies on this returning true.
            return true;
        }

        @Override
        protected void initView() {
            super.initView();
            // The test expects this event to be received, so the screen is already registered by
            // the time initView runs.
            MyEvent.sendEvent(333333, R.id.base_loading);
        }

        @Override
        public void onEventBusCome(MsgEvent msgEvent) {
            // Calls up first so the base class's handling still runs; the recorded action is what
            // the assertions read.
            super.onEventBusCome(msgEvent);
            actions.add(msgEvent.action);
        }
    }

    @Test
    public void eventsReachARegisteredScreenFromInitViewUntilItIsDestroyed() {
        // setup() runs create, start and resume, so initView has already sent 333333 before the
        // next line.
        ActivityController<EventScreen> controller = Robolectric.buildActivity(EventScreen.class).setup();
        EventScreen screen = controller.get();
        assertEquals(1, screen.actions.size());
        assertEquals(333333, (int) screen.actions.get(0));

        MyEvent.sendEvent(332133);
        assertEquals(332133, (int) screen.actions.get(1));

        // After destroy the screen must be off the bus: the second 332133 must not reach it, so
        // the count stays at 2.
        controller.pause().stop().destroy();
        MyEvent.sendEvent(332133);
        assertEquals(2, screen.actions.size());
    }
}

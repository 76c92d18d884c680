package com.belsatra.qyg.base.xxbase.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends app events to every screen registered for them (BaseXActivity.isRegisterEventBus); on
 * the main thread they are delivered at once, in order.
 */
public class MyEvent {
    public static void sendEvent(int action, Object... o) {
        EventBus.getDefault().post(new MsgEvent(action, o));
    }
}

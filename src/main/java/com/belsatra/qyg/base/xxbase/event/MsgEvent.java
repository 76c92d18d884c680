package com.belsatra.qyg.base.xxbase.event;

/**
 * An app event: its action code and the values sent with it.
 */
public class MsgEvent {
    public int action;
    public Object[] o;

    public MsgEvent(int action, Object... o) {
        this.action = action;
        this.o = o;
    }
}

/*
 * Drives an unread marker on a given view. The constructor makes the view open MsgActivity,
 * registers on EventBus and fetches the unread count once. Each MsgEvent whose action is
 * EVENT_MSG_READ fetches the count again, and show marks the view selected and, for an ImageView,
 * swaps its drawable. The owner must call unRegister when done, since the bus holds this object
 * until then.
 */
package com.belsatra.qyg.main.page_min.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.event.MsgEvent;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message icon: it shows whether unread messages wait (asked again whenever messages are
 * read) and opens MsgActivity. unRegister stops the updates.
 */
public class MsgClass {
    /** Sent (MyEvent) when a message has been read. */
    public static final int EVENT_MSG_READ = 334401;
    private final View view;

    public MsgClass(final Context context, View view) {
        this.view = view;
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(context);
            }
        });
        EventBus.getDefault().register(this);
        getUnread();
    }

    /**
     * Delivered on the main thread; events with any other action are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
        if (event.action == EVENT_MSG_READ) getUnread();
    }

    private void getUnread() {
        CommonApi.messageNotification().submit(new RequestBack<ResponseData<Integer>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Integer> data) {
                // Only a 200 code with a count updates the marker: a count of 3 selects it, 0
                // clears it; other replies and failures leave it as it was.
                if (data.getCode() == 200 && data.getContent() != null) show(data.getContent() > 0);
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    private void show(boolean unread) {
        view.setSelected(unread);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(unread ? R.drawable.icon_msg_unread : R.drawable.icon_msg);
        }
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Hosts the paged system-message list under a title bar; initData starts the first load through
 * refreshLoading once initView has found the list view.
 */
package com.belsatra.qyg.main.page_min.msg;

import android.content.Context;
import android.content.Intent;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;

/**
 * The messages screen: the system messages, newest first; tapping an unread one reads it.
 */
public class MsgActivity extends BaseXActivity {
    private MsgListView msg_list_view;

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("消息中心");
        msg_list_view = findViewById(R.id.msg_list_view);
    }

    @Override
    protected void initData() {
        super.initData();
        msg_list_view.refreshLoading();
    }
}

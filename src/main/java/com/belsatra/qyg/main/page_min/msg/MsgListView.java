/*
 * Lists system messages page by page with pull-to-refresh and load-more, each row showing title,
 * content, time and an unread dot. httpRequestData maps the list's 1-based page to the API's
 * 0-based one and hands rows and page bounds to simpleRequestData. Tapping an unread row calls
 * read, which on success flips the bean in place, redraws, and posts EVENT_MSG_READ so MsgClass
 * recounts the unread messages.
 */
package com.belsatra.qyg.main.page_min.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.event.MyEvent;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * The system messages, paged; a tap on an unread one marks it read on the server.
 */
public class MsgListView extends BaseLitsViewGroup {
    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        BaseQuickAdapter<MsgBean, BaseViewHolder> adapter = new BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_msg, new ArrayList<MsgBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, MsgBean item) {
                helper.setText(R.id.msg_title, item.title);
                helper.setText(R.id.msg_content, item.content);
                helper.setText(R.id.msg_time, item.create_time);
                // The dot's visibility follows is_read == 0, so it changes once read sets is_read
                // to 1 and the adapter redraws.
                helper.setGone(R.id.msg_dot, item.is_read == 0);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgBean bean = (MsgBean) adapter.getData().get(position);
                // Rows with is_read 1 send no request.
                if (bean.is_read == 0) read(bean);
            }
        });
        return adapter;
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected void httpRequestData(int page) {
        // buildNoticeApi counts pages from 0, this list from 1.
        CommonApi.buildNoticeApi(page - 1).submit(new RequestBack<ResponseData<XPageData<MsgBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<MsgBean>> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    // The reply's rows go in together with its current_page and last_page; on any
                    // other code the list is left as it was and the server message is shown.
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });
    }

    private void read(final MsgBean bean) {
        CommonApi.buildMsgReadApi(0, bean.id).submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Object> data) {
                if (data.getCode() == 200) {
                    // The bean is changed in place instead of reloading the page; only a 200 reply
                    // does so, so a failed read leaves the row unread for another tap.
                    bean.is_read = 1;
                    getAdapter().notifyDataSetChanged();
                    // Posts EVENT_MSG_READ, the action MsgClass checks before fetching the unread
                    // count again.
                    MyEvent.sendEvent(MsgClass.EVENT_MSG_READ);
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}

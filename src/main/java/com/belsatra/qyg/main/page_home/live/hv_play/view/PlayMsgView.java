/*
 * Shows the live chat as a vertical RecyclerView list. iniCreate builds the backing list and the
 * adapter before iniView binds the adapter, so it already exists when attached. addMsg appends one
 * message, while UpMsg replaces the whole list with the messages kept in the LiveClass singleton.
 * Both then scroll to the last item so the newest message is in view.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.live.hv_play.adapter.PlayMsgListAdapter;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.XMsgBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;

import java.util.ArrayList;
import java.util.List;

public class PlayMsgView extends BaseXViewGroup {
    private RecyclerView play_re_msg;
    private List<XMsgBean> dataList;
    private PlayMsgListAdapter adapter;

    public PlayMsgView(Context context) {
        super(context);
    }

    public PlayMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayMsgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_play_msg;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        dataList=new ArrayList<>();
        // dataList is handed to the adapter here, and UpMsg later edits this same list object.
        adapter= new PlayMsgListAdapter(dataList);
    }

    @Override
    public void iniView() {
        super.iniView();
        play_re_msg = findViewById(R.id.play_re_msg);
        play_re_msg.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        play_re_msg.setLayoutManager(layoutManager);
    }
public void addMsg(XMsgBean bean){
        LogUtils.e(bean);
        adapter.addData(bean);
    // After the append, getItemCount()-1 is the index of the message just added.
    play_re_msg.scrollToPosition(adapter.getItemCount()-1);
}
    public void UpMsg(){
    // Clearing and refilling the list, rather than assigning a new one, keeps the list object
    // given to the adapter in iniCreate. notifyDataSetChanged then redraws from it, as long as the
    // adapter still holds that reference.
    dataList.clear();
    dataList.addAll(LiveClass.getInstance().getMsgList());
    adapter.notifyDataSetChanged();
            play_re_msg.scrollToPosition(adapter.getItemCount()-1);
}

}

package com.belsatra.qyg.main.page_home.live.hv_play.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.XMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The room's chat lines: a text (type 0), a purchase (1) or a red packet won (2); the name is
 * coloured by who wrote it (owner 0 others, 1 me, 2 the room's admin).
 */
public class PlayMsgListAdapter extends BaseQuickAdapter<XMsgBean, BaseViewHolder> {
    private static final int[] OWNER_COLORS = {0xFF888888, 0xFF1E88E5, 0xFFE5262C};

    public PlayMsgListAdapter(List<XMsgBean> data) {
        super(R.layout.item_play_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XMsgBean item) {
        String text = item.type == 1 ? "购买了 " + item.goods_name : item.type == 2 ? "抢到了红包" : item.msg;
        helper.setText(R.id.item_msg_name, (item.owner == 2 ? "[管理员] " : "") + item.name + "：")
                .setTextColor(R.id.item_msg_name, OWNER_COLORS[item.owner >= 0 && item.owner < 3 ? item.owner : 0])
                .setText(R.id.item_msg_text, text);
    }
}

/*
 * Tab cells for the recommendation list. Each cell's text colour and background follow the item's
 * isChack flag; the adapter never changes isChack itself, so the caller must update the flags and
 * refresh.
 */
package com.belsatra.qyg.main.page_home.home.view.but;

import com.belsatra.qyg.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The recommendation list's tabs; the chosen one is drawn red on white.
 */
public class HomeButTitleAdapter extends BaseQuickAdapter<HomeButTitleInfo, BaseViewHolder> {

    public HomeButTitleAdapter(List<HomeButTitleInfo> data) {
        super(R.layout.item_view_home_bt_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeButTitleInfo item) {
        holder.setText(R.id.re_hbt_txt, item.title);
        // A chosen tab gets colour C1 and background bg_home_tab_on; any other tab gets C2 and
        // bg_home_tab_off.
        holder.setTextColor(R.id.re_hbt_txt, mContext.getResources().getColor(item.isChack ? R.color.C1 : R.color.C2));
        holder.setBackgroundRes(R.id.re_hbt_txt, item.isChack ? R.drawable.bg_home_tab_on : R.drawable.bg_home_tab_off);
    }
}

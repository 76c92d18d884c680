/*
 * Draws each zone tab's name, with a colour and background chosen by its isCheck flag.
 * ZoneSearchView sets the flag, so this adapter only reflects it.
 */
package com.belsatra.qyg.main.page_home.zone_all.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.zone_all.bean.ZTitleItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Zone menu tabs; the chosen one is drawn marked.
 */
public class ZoneSearchAdapter extends BaseQuickAdapter<ZTitleItemBean, BaseViewHolder> {
    public ZoneSearchAdapter(List<ZTitleItemBean> data) {
        super(R.layout.item_zone_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZTitleItemBean item) {
        helper.setText(R.id.zt_name, item.name);
        // Checked tabs take colour C7 and the "on" background, the others C2 and the "off"
        // background. Both are set on every bind because a recycled holder keeps the styling of
        // the tab it showed before.
        helper.setTextColor(R.id.zt_name, mContext.getColor(item.isCheck ? R.color.C7 : R.color.C2));
        helper.setBackgroundRes(R.id.zt_name, item.isCheck ? R.drawable.bg_zone_tab_on : R.drawable.bg_zone_tab_off);
    }
}

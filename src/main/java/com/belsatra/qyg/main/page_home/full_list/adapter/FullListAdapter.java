/*
 * Binds each FullListBean to an item_full_list row, filling in the name, the description and a
 * time range built from start_time and end_time.
 */
package com.belsatra.qyg.main.page_home.full_list.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.full_list.bean.FullListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A full-reduction combination: name, description and its time.
 */
public class FullListAdapter extends BaseQuickAdapter<FullListBean, BaseViewHolder> {
    public FullListAdapter(List<FullListBean> data) {
        super(R.layout.item_full_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullListBean item) {
        helper.setText(R.id.fl_name, item.name);
        helper.setText(R.id.fl_msg, item.describe);
        // The two values are joined as they are, so a null start or end shows as the word null.
        helper.setText(R.id.fl_time, item.start_time + " 至 " + item.end_time);
    }
}

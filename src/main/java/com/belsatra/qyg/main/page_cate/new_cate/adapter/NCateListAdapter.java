/*
 * Binds each category bean to a left-side list row, showing its name and switching the text and
 * row background colors on the bean's isClick flag.
 */
package com.belsatra.qyg.main.page_cate.new_cate.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_cate.new_cate.bean.NewCateBean;

import java.util.List;

public class NCateListAdapter extends BaseQuickAdapter<NewCateBean, BaseViewHolder> {


    public NCateListAdapter(List<NewCateBean> data) {
        super(R.layout.item_cate_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCateBean item) {
        // Both colors are set in each branch on every bind, so a reused row never keeps the
        // selected look of the bean it showed before.
        helper.setTextColor(R.id.cal_name, item.isClick ? mContext.getColor(R.color.C1) : mContext.getColor(R.color.C4));
        helper.setBackgroundColor(R.id.cal_lyout, item.isClick ? mContext.getColor(R.color.C7) : mContext.getColor(R.color.C6));
        helper.setText(R.id.cal_name, item.name);
    }
}

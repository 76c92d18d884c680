/*
 * Inflates the pop item layout for each category bean in the list it is given; convert binds no
 * bean field to the row.
 */
package com.belsatra.qyg.main.page_cate.new_cate.pop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_cate.new_cate.bean.NewCateBean;

import java.util.List;

public class NCatePopAdapter extends BaseQuickAdapter<NewCateBean, BaseViewHolder> {

    public NCatePopAdapter(List<NewCateBean> data) {
        super(R.layout.item_cate_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCateBean item) {

    }
}

/*
 * Binds each AccountItem to an item_change_account row, showing its business name and username.
 * The first row's re_top block is hidden and later rows show it.
 */
package com.belsatra.qyg.main.page_min.switch_user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;

import java.util.List;

public class SwithAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {

    public SwithAdapter(List<AccountItem> data) {
        super(R.layout.item_change_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item) {
        // setGone(id, true) hides the view, so re_top is gone at position 0 and visible at
        // positions 1, 2 and so on.
        helper.setGone(R.id.re_top,helper.getLayoutPosition()==0?true:false);
        helper.setText(R.id.tv_name,item.business_name);
        helper.setText(R.id.tv_company,item.username);
    }
}

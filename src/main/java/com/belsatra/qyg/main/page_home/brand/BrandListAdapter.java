/*
 * Binds each HomeUnit to a brand grid cell, showing its image, its name, and its title in the
 * bind_num text view.
 */
package com.belsatra.qyg.main.page_home.brand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.HomeUnit;
import com.belsatra.qyg.tools.ImgDown;

import java.util.List;

public class BrandListAdapter extends BaseQuickAdapter<HomeUnit, BaseViewHolder> {


    public BrandListAdapter(List<HomeUnit> data) {
        // Every cell uses the same layout; the list passed in becomes the adapter's starting data.
        super(R.layout.item_list_bind2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUnit item) {
        //图片
        ImgDown.load(helper.getView(R.id.bind_img), item.getImg());
        //名称
        helper.setText(R.id.bind_name, item.getName());
        //标题
        helper.setText(R.id.bind_num, item.getTitle());
    }
}

/*
 * Shows a popup with one text tab per category bean, laid out in a flexbox. The first constructor
 * argument is the category list: iniCreateData stores it, and initView then builds the tabs from
 * it. Tapping a tab sends that bean to the popup's listener with code 101 and then hides the
 * popup.
 */
package com.belsatra.qyg.main.page_cate.new_cate.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.main.page_cate.new_cate.bean.NewCateBean;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.List;

public class NCateSiftPop extends BaseXPopup {

    public NCateSiftPop(Context context, Object... data) {
        super(context, true, 3, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_cate_sift;
    }

    @Override
    public boolean isShowTopAnima() {
        return true;
    }

    private List<NewCateBean> itemList;

    @Override
    public void iniCreateData(Object... data) {
        super.iniCreateData(data);
        //设置背景view
        setBackgroundView(getBgView());
        // data[0] must be a List of NewCateBean for the tabs to build; an empty list gives a popup
        // with no tabs.
        itemList = (List<NewCateBean>) data[0];
    }


    private FlexboxLayout view_pop_tabs;


    @Override
    protected void initView() {
        super.initView();

        view_pop_tabs = findViewById(R.id.view_pop_tabs);

        // Tabs are added in list order, so the flexbox wraps them in the same order as itemList.
        for (int i = 0; i < itemList.size(); i++) {
            view_pop_tabs.addView(getItem(itemList.get(i)));
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    private View getBgView() {
        return View.inflate(getContext(), R.layout.pop_cate_sift_bg, null);
    }

    private View getItem(final NewCateBean cateBean) {
        View inflate = View.inflate(getContext(), R.layout.pop_item_sift, null);
        TextView item_siftext = inflate.findViewById(R.id.item_siftext);
        item_siftext.setText(cateBean.name);
        // The callback runs before hide(), so the receiver gets the chosen bean while the popup is
        // still showing.
        inflate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //返回选择的item
                getListener().onCallback(101, cateBean);
                hide();
            }
        });
        return inflate;
    }

}

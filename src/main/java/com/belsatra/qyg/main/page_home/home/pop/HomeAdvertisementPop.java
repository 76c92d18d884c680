/*
 * Shows one home ad as a popup whose picture comes from the HomeItem and whose two buttons both
 * close it. The item reaches this class only through iniCreateData, which stores data[0] in the
 * item field, and initView then reads that field. So iniCreateData must have run before initView,
 * or every use of item fails on null.
 */
package com.belsatra.qyg.main.page_home.home.pop;

import android.content.Context;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.common.HomeItem;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;

/**
 * The home page's centre ad: its picture follows the ad's link, "关闭" closes it.
 */
public class HomeAdvertisementPop extends BaseXPopup {
    private HomeItem item;

    public HomeAdvertisementPop(Context context, HomeItem item) {
        // The item is handed to the base class here and not stored; the field is filled only when
        // iniCreateData is called with it.
        super(context, 2, item);
    }

    @Override
    public void iniCreateData(Object... data) {
        item = (HomeItem) data[0];
    }

    @Override
    protected void initView() {
        ImgDown.load_null(findViewById(R.id.adv_img), item.img);
        findViewById(R.id.adv_img).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is hidden first, so it is already closed when the ad's link opens the
                // next screen.
                hide();
                SkipTools.newSkipAdv(context, item);
            }
        });
        findViewById(R.id.adv_close).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closing follows no link; it only hides the popup.
                hide();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_home_adv;
    }
}

/*
 * Popup with confirm, close and phone buttons whose behaviour depends on isHome. In the default
 * mode confirm and close just hide the popup; in home mode they send 0 to the popup's listener
 * instead and leave hiding to it. The phone button opens the dialer on a fixed number in either
 * mode, first sending 0 in home mode.
 */
package com.belsatra.qyg.module.goods.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.tools.NoDoubleClickListener;

public class GoodsJoinPop extends BaseXPopup {
    private TextView pop_goods_ok;
    private TextView pop_goods_phone;
    private ImageView pop_goods_close;
    /**
     * Set once by the constructor; it stays false unless the two-argument constructor passes true.
     */
    private boolean isHome = false;

    public GoodsJoinPop(Activity activity) {
        super(activity, 2);
    }

    public GoodsJoinPop(Activity activity, boolean isHome) {
        super(activity, 2);
        this.isHome = isHome;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        pop_goods_ok = findViewById(R.id.pop_goods_ok);
        pop_goods_phone = findViewById(R.id.pop_goods_phone);
        pop_goods_close = findViewById(R.id.pop_goods_close);
        // Auto-hide is turned off in the base popup, so the button handlers below decide when it
        // closes.
        setAutoHide(false);
    }

    @Override
    public void initListener() {
        pop_goods_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (isHome) {
                    getListener().onCallback(0);
                } else {
                    hide();
                }
            }
        });
        pop_goods_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (isHome) {
                    getListener().onCallback(0);
                } else {
                    hide();
                }
            }
        });
        pop_goods_phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (isHome) {
                    getListener().onCallback(0);
                }
                Intent mIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:4001234567"));
                // NEW_TASK lets the dial screen start even when context is not an Activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_join;
    }
}

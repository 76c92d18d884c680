/*
 * Builds a five-tab bottom bar plus an optional promo image button, and reports selection changes
 * through MyEvent. A tab click goes through refreshState, which keeps at most one icon/label pair
 * selected and fires event 333333 with the tab's id only when the selection changes. The promo
 * image clears the current highlight and fires every time it is clicked. getHuoDong fetches the
 * promo ad, shows its image and passes its link to the PromFragment. setCartNum drives the cart
 * badge.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.event.MyEvent;
import com.belsatra.qyg.base.xxbase.http.OKHttp;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.bean.XPageList;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.bean.common.HomeItem;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_prom.PromFragment;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;

import java.util.HashMap;
import java.util.Map;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    public BottomBar(Context context) {
        super(context);
        init();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated into this view itself, so the lookups in initViews search the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottombar, this);
        initViews();
    }

    View home_icon;
    View cate_icon;
    View cart_icon;
    View pt_icon;
    View mine_icon;
    TextView home_tv;
    TextView cate_tv;
    TextView cart_tv;
    TextView pt_tv;
    TextView mine_tv;
    TextView bott_cart_num;
    ImageView view_bottombar_icon_img;

    private void initViews() {

        home_icon = findViewById(R.id.view_bottombar_home_icon);
        cate_icon = findViewById(R.id.view_bottombar_cate_icon);
        cart_icon = findViewById(R.id.view_bottombar_cart_icon);
        pt_icon = findViewById(R.id.view_bottombar_pt_icon);
        mine_icon = findViewById(R.id.view_bottombar_mine_icon);
        home_tv = findViewById(R.id.view_bottombar_home_tv);
        cate_tv = findViewById(R.id.view_bottombar_cate_tv);
        cart_tv = findViewById(R.id.view_bottombar_cart_tv);
        pt_tv = findViewById(R.id.view_bottombar_pt_tv);
        mine_tv = findViewById(R.id.view_bottombar_mine_tv);
        bott_cart_num = findViewById(R.id.bott_cart_num);
        view_bottombar_icon_img = findViewById(R.id.view_bottombar_icon_img);

        // The row containers take the clicks, not the icon or label children, and all six of them
        // route to onClick.
        findViewById(R.id.view_bottombar_home).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cate).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cart).setOnClickListener(this);
        findViewById(R.id.view_bottombar_pt).setOnClickListener(this);
        findViewById(R.id.view_bottombar_mine).setOnClickListener(this);
        findViewById(R.id.view_bottombar_icon_img).setOnClickListener(this);
    }

    /**
     * 通过模拟点击设置默认选中项，重复点击已选中项不响应
     */
    public void setDefSelection(int id) {
        // This runs the same path as a user tap, so the event is sent unless that tab is already
        // selected. The id must belong to a view inside this bar, because the lookup result is
        // clicked directly.
        findViewById(id).performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bottombar_home:
                // Example: tapping home while cate is selected returns true, deselects cate,
                // selects home and sends the event. Tapping home a second time returns false and
                // sends nothing.
                if (refreshState(home_icon, home_tv)) {
                    // event
                    MyEvent.sendEvent(333333, R.id.view_bottombar_home);
                }
                break;
            case R.id.view_bottombar_cate:
                if (refreshState(cate_icon, cate_tv)) {
                    // event
                    MyEvent.sendEvent(333333, R.id.view_bottombar_cate);
                }
                break;
            case R.id.view_bottombar_cart:
                if (refreshState(cart_icon, cart_tv)) {
                    // event
                    MyEvent.sendEvent(333333, R.id.view_bottombar_cart);
                }
                break;
            case R.id.view_bottombar_pt:
                if (refreshState(pt_icon, pt_tv)) {
                    // event
                    MyEvent.sendEvent(333333, R.id.view_bottombar_pt);
                }
                break;
            case R.id.view_bottombar_mine:
                if (refreshState(mine_icon, mine_tv)) {
                    // event
                    MyEvent.sendEvent(333333, R.id.view_bottombar_mine);
                }
                break;
            case R.id.view_bottombar_icon_img:
                // This removes the highlight but leaves selIcon and selTV pointing at the old tab.
                // A later tap on that tab therefore passes refreshState again, because its views
                // are no longer selected.
                if (selTV != null && selIcon != null) {
                    selIcon.setSelected(false);
                    selTV.setSelected(false);
                }
                // event
                MyEvent.sendEvent(333333, R.id.view_bottombar_icon_img);
                break;
        }
    }

    /**
     * Holds the last selected pair; it is null until the first tab selection.
     */
    View selIcon;
    TextView selTV;

    private boolean refreshState(View icon, TextView tv) {
        // Both views must be selected for the tab to count as current, and this check is what
        // ignores repeated taps.
        if (icon.isSelected() && tv.isSelected()) {
            return false;
        }
        if (selTV != null && selIcon != null) {
            selIcon.setSelected(false);
            selTV.setSelected(false);
        }
        selIcon = icon;
        selTV = tv;
        icon.setSelected(true);
        selTV.setSelected(true);
        return true;
    }

    public void setCartNum(int num) {
        // Only zero hides the badge. Any other value is shown as its decimal text; for example, 3
        // shows "3".
        if (num == 0) {
            bott_cart_num.setVisibility(View.GONE);
        } else {
            bott_cart_num.setVisibility(View.VISIBLE);
            bott_cart_num.setText("" + num);
        }
    }

    public void setButIcon(HomeBanner homeBanner) {
        // Both a banner and a non-empty image address are needed; otherwise the promo button is
        // removed from the layout.
        if (homeBanner != null && !TextUtils.isEmpty(homeBanner.img)) {
            ImgDown.loadNoCacheGif(view_bottombar_icon_img, homeBanner.img);
            view_bottombar_icon_img.setVisibility(View.VISIBLE);
        } else {
            view_bottombar_icon_img.setVisibility(View.GONE);
        }
    }

    public void getHuoDong(PromFragment promFragment, boolean isfresh) {
        // No request is made without a fragment, because both outcomes write into it.
        if (promFragment == null) {
            return;
        }
        if (isfresh) {
            // Home is selected first, so if the ad turns out to be invalid, home stays selected.
            setDefSelection(R.id.view_bottombar_home);
        }
        Map<String, String> params = new HashMap<>();
        params.put("position", "mainActivity");
        String url = "https://shop.example/api/promotion/ad/adIndexByPosition";
        OKHttp.post(params, url, new StringCallBack<HttpRoot<XPageList<HomeItem>>>(getContext()) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<HttpRoot<XPageList<HomeItem>>> response) {
                // Only the first list entry is used. It needs both a non-empty image and a
                // non-empty url; otherwise the button is hidden and the fragment gets an empty
                // url.
                if (!ListUtils.isEmpty(response.body().content.list)
                        && !TextUtils.isEmpty(response.body().content.list.get(0).img)
                        && !TextUtils.isEmpty(response.body().content.list.get(0).url)) {
                    HomeBanner homeBanner = new HomeBanner();
                    homeBanner.img = response.body().content.list.get(0).img;
                    setButIcon(homeBanner);
                    promFragment.setUrl(response.body().content.list.get(0).url);
                    // On a refresh, the promo button replaces the home selection made earlier and
                    // sends a second event.
                    if (isfresh) {
                        setDefSelection(R.id.view_bottombar_icon_img);
                    }
                } else {
                    setButIcon(null);
                    promFragment.setUrl("");
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<HomeItem>>> response) {
                super.onError(response);
                // Errors are handled the same way as an invalid ad: the button is hidden and the
                // url is cleared.
                setButIcon(null);
                promFragment.setUrl("");
            }
        });
    }
}

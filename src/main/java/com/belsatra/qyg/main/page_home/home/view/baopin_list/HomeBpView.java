/*
 * Home-page block that shows goods as an auto-looping banner of grid pages over a backdrop image
 * and color. iniView binds the child views and hides the block. The block stays hidden until
 * setData receives a non-empty list; setData then groups the goods into BannerBpBean pages for
 * BpListBannerAdapter and styles the backdrop. Any exception inside setData hides the block again.
 * The side panel and every grid item open the same fixed list route.
 */
package com.belsatra.qyg.main.page_home.home.view.baopin_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXActTitle;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;
import com.belsatra.qyg.tools.Tools;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeBpView extends BaseXViewGroup {

    public Banner view_zx_banner;
    public LinearLayout view_zx_right;
    private HomeXActTitle zx_item;
    public ImageView actview_img;
    public FrameLayout actview_bg;

    public HomeBpView(Context context) {
        super(context);
    }

    public HomeBpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeBpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void iniView() {
        super.iniView();
        this.view_zx_banner = this.findViewById(R.id.view_zx_banner);
        this.view_zx_right = this.findViewById(R.id.view_zx_right);
        this.actview_img = this.findViewById(R.id.actview_img);
        this.actview_bg = this.findViewById(R.id.actview_bg);

        // Hidden by default so that the block takes no space before data arrives.
        setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The side panel opens the same route with the same arguments as each grid item in
        // HomeBpAdapter.
        view_zx_right.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SkipTools.skipNotif(getContext(), 5, "/specialDistrictList?id=29");
            }
        });
    }


    public void setData(HomeXActTitle item) {
        try {
            // A null item or an empty list hides the block instead of showing an empty banner.
            if (item == null || ListUtils.isEmpty(item.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            zx_item = item;
            setBanner(this.zx_item.list);
            ImgDown.load_null_750(actview_img, zx_item.img_backdrop);
            actview_bg.setBackground(Tools.setActColor(getContext(), R.drawable.icon_radius_c7_act_10dp, zx_item.color_backdrop));
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    private void setBanner(List<HomeXGoods> goods) {
        // The group size of four matches the four grid columns that BpListBannerAdapter sets for
        // each page.
        int perPage = 4;

        List<List<HomeXGoods>> listlist = ListUtils.splitList(goods, perPage);

        List<BannerBpBean> bpBeanList = new ArrayList<>();
        for (int i = 0; i < listlist.size(); i++) {
            bpBeanList.add(new BannerBpBean(listlist.get(i)));
        }

        BpListBannerAdapter adapter = new BpListBannerAdapter(bpBeanList);
        // The cast requires the hosting context to be a LifecycleOwner; otherwise the
        // ClassCastException reaches the catch in setData and the block is hidden.
        view_zx_banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        //轮播速度
        view_zx_banner.setLoopTime(5000L);
        view_zx_banner.setIntercept(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_home_bp;
    }


}

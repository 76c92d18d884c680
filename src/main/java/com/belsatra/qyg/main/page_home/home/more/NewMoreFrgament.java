package com.belsatra.qyg.main.page_home.home.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.common.HomeNav;
import com.belsatra.qyg.main.page_home.zone_all.ZoneComRootFragment;
import com.belsatra.qyg.main.page_home.zone_all.ZoneCouponsFragment;
import com.belsatra.qyg.main.page_home.zone_all.ZoneGoodsFragment;

/**
 * A home top-menu tab that shows a zone page: the entry's URL names it (zoneCoupon the coupon zone,
 * zoneCom the combination zone, else the goods zone), with the entry's menu group and colour.
 */
public class NewMoreFrgament extends BaseXFragment {

    public static NewMoreFrgament newInstance(HomeNav nav) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("nav", nav);
        NewMoreFrgament fragment = new NewMoreFrgament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_more;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getChildFragmentManager().findFragmentById(R.id.more_frame) != null) return;
        HomeNav nav = (HomeNav) getArguments().getSerializable("nav");
        Fragment zone;
        if ("zoneCoupon".equals(nav.URL)) {
            zone = ZoneCouponsFragment.newInstance(nav.COLOR);
        } else if ("zoneCom".equals(nav.URL)) {
            zone = ZoneComRootFragment.newInstance(nav.GROUP_ID, nav.COLOR);
        } else {
            zone = ZoneGoodsFragment.newInstance(nav.GROUP_ID, nav.COLOR);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.more_frame, zone).commit();
    }
}

package com.belsatra.qyg.main.page_home.zone_all;

import com.belsatra.qyg.base.xxbase.BaseXFragment;

/**
 * Base of the zone pages (coupon, goods, combination zones).
 */
public abstract class ZoneBaseFragment extends BaseXFragment {
}

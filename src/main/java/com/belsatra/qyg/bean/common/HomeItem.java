package com.belsatra.qyg.bean.common;

import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;

/**
 * An ad by position (popup, bottom-bar button): the same picture link as a home banner.
 */
public class HomeItem extends HomeBanner {
}

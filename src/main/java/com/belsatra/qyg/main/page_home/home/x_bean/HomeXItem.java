/*
 * Holds the home page's activity floors: the flash-sale list and five titled goods floors.
 */
package com.belsatra.qyg.main.page_home.home.x_bean;

import com.belsatra.qyg.main.page_home.home.bean.SaleList;

import java.util.List;

/**
 * The activity floors of the home page.
 */
public class HomeXItem {
    public List<SaleList> flashSaleData;
    public HomeXActTitle specialFlash;
    public HomeXActTitle promotional;
    public HomeXActTitle groupPurchaseData;
    public HomeXActTitle jingpinProduct;
    public HomeXActTitle hotProduct;
}

/*
 * A cart line as the server sends it. It holds the identity pair (id with basketType), display
 * data, the quantity in cartTempNumber, selection and buy limits, and optional tier prices and
 * gifts. getNumPrice is its only method with logic: it picks the unit price for a given quantity
 * from multiPrice, and NewCartFragment uses that price to build the cart total.
 */
package com.belsatra.qyg.main.page_cart.bean;

import com.belsatra.qyg.bean.goods.PlaceGoods;

import java.util.List;

/** A goods line in the cart. */
public class CartGoods {
    public int id;
    public int basketType;
    public int group_purchase_sale_id;
    public String name;
    public String thumbnail;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String productionDate;
    public String unit;
    public double packages;
    /** The line's unit price; multiPrice may lower it from a quantity on. */
    public double price;
    /**
     * The quantity in the cart; the − and + buttons in NewCartFragment ask for this value minus or
     * plus one.
     */
    public double cartTempNumber;
    /** 1 selected, 0 not. */
    public int selection;
    public double stockNum;
    public int restrictBuyNumber;
    /** 1: the quantity may be changed. */
    public int isUpdateNumber;
    public boolean couponEnabled;
    public String msg;
    public double discountPrice;
    public VogueRule vogueRule;
    public List<GoodsLabelsBean> goodsLabels;
    public List<MultiPrice> multiPrice;
    public List<PlaceGoods.GiftGoods> giftGoodsViews;

    public static class GoodsLabelsBean {
        public int type;

        public int getType() {
            return type;
        }
    }

    public static class VogueRule {
        public String msg;

        public String getMsg() {
            return msg;
        }
    }

    public int getId() {
        return id;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getUnit() {
        return unit;
    }

    public double getPackages() {
        return packages;
    }

    public double getPrice() {
        return price;
    }

    /** The unit price at this quantity: the tier price with the highest number reached, else the price. */
    public double getNumPrice(double num) {
        // Starts at the base price, which is kept when multiPrice is null, empty or has no tier
        // the quantity reaches.
        double p = price;
        // The number of the tier chosen so far. A tier replaces it only when its number is higher,
        // so list order does not matter, and of two tiers with the same number the first one wins.
        double reached = 0;
        if (multiPrice != null) {
            for (MultiPrice m : multiPrice) {
                // A tier whose number is 0 or less is never picked, because it must exceed the
                // starting 0. For example, with price 10 and tiers {5, 9} and {10, 8}: a quantity
                // of 7 reaches only 5 and gives 9, 12 reaches both and ends on 8, and 3 keeps 10.
                if (num >= m.getNumber() && m.getNumber() > reached) {
                    reached = m.getNumber();
                    p = m.getPrice();
                }
            }
        }
        return p;
    }

    public double getCartTempNumber() {
        return cartTempNumber;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public double getStockNum() {
        return stockNum;
    }

    public int getRestrictBuyNumber() {
        return restrictBuyNumber;
    }

    public int getIsUpdateNumber() {
        return isUpdateNumber;
    }

    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    public String getMsg() {
        return msg;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public VogueRule getVogueRule() {
        return vogueRule;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public List<MultiPrice> getMultiPrice() {
        return multiPrice;
    }

    public List<PlaceGoods.GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }
}

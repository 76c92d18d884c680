/*
 * A serializable catalogue goods whose fields are public, so JSON can fill it and it can be passed
 * whole between screens. Every getter is a plain read with no logic.
 */
package com.belsatra.qyg.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods of the catalogue as the lists and the detail get it. Its JSON names are those of
 * PopAddBean, which GoodsAddPop copies it into.
 */
public class Goods implements Serializable {
    public int id;
    public String name;
    public String img;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String productionDate;
    public String licenseNumber;
    public String dengjbs;
    public String unit;
    /**
     * Selling, market and discounted prices are kept as strings exactly as received; only the
     * retail, promotion and gift prices are numbers.
     */
    public String sellingPrice;
    public String marketPrice;
    /**
     * Boxed Double, so it is null when no retail price is given and getRetailPrice can then return
     * null.
     */
    public Double retailPrice;
    public boolean priceEnable;
    public String after_discount_price;
    /** Stock. */
    public double quantity;
    public double minimum;
    public double maximum;
    /** 1: maximum is shown as a purchase limit (限购). */
    public int restriction;
    /** 1: sold in whole middle packs. */
    public int is_zbz;
    public double piece;
    public double packages;
    public double promotionMaximum;
    public double promotionMaximumNew;
    public double promotionPrice;
    public String promotionPreTime;
    public double giftPrice;
    public String giftDesc;
    /**
     * Starts as an empty list, so a goods built here returns a list from getLabel even before any
     * labels are set.
     */
    public List<String> label = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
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

    public String getDengjbs() {
        return dengjbs;
    }

    public String getUnit() {
        return unit;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    public boolean isPriceEnable() {
        return priceEnable;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Another name for getQuantity: both read the same quantity field.
     */
    public double getStockNum() {
        return quantity;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionPreTime() {
        return promotionPreTime;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public List<String> getLabel() {
        return label;
    }
}

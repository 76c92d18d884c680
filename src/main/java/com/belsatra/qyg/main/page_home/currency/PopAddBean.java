/*
 * Holds one goods in the form the add-to-cart pop uses and serves it through IGood, mostly by
 * returning fields unchanged. A few getters derive values: getMiddleNum treats a packages value of
 * zero or less as 1, stepValue returns that middle number only when is_zbz is 1 and 0 otherwise,
 * and getBuyMax turns a negative maximum into 9999999.0. cartBasketType starts at 1 and itemList
 * starts as an empty list, so an instance built without them still gives usable values.
 */
package com.belsatra.qyg.main.page_home.currency;

import com.belsatra.qyg.bean.goods.IGood;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What GoodsAddPop shows and adds: a Goods copied by its JSON names, plus the image and the
 * detail rows GoodsAddPop.setData builds.
 */
public class PopAddBean implements Serializable, IGood {
    public int id;
    public String name;
    public String imgUrl;
    public double quantity;
    public boolean priceEnable;
    public String sellingPrice;
    public String marketPrice;
    public String after_discount_price;
    public String unit;
    public int restriction;
    public double minimum;
    public double maximum;
    public int is_zbz;
    public double promotionMaximum;
    public double promotionMaximumNew;
    public List<String> label;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String licenseNumber;
    public String dengjbs;
    public double piece;
    public double packages;
    public int cartBasketType = 1;
    public List<PopAddItemBean> itemList = new ArrayList<>();

    @Override
    public int getGoodsId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    @Override
    public double getMaxNum() {
        return maximum;
    }

    @Override
    public double getMiddleNum() {
        // For example, packages 0 or -2 gives 1, and packages 12 gives 12.
        return packages <= 0 ? 1 : packages;
    }

    @Override
    public double getPieceNum() {
        return piece;
    }

    @Override
    public double getStockNum() {
        return quantity;
    }

    @Override
    public double stepValue() {
        // For example, is_zbz 1 with packages 6 gives 6, and is_zbz 0 gives 0 whatever packages
        // is.
        return is_zbz == 1 ? getMiddleNum() : 0;
    }

    @Override
    public double getBuyMax() {
        // Only a negative maximum is replaced; 0 and positive values pass through unchanged.
        return maximum < 0 ? 9999999.0 : maximum;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public String getImg() {
        return imgUrl;
    }

    @Override
    public String getBuyPrice() {
        return sellingPrice;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getDateTime() {
        return expirationDate;
    }

    @Override
    public int Restriction() {
        return restriction;
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }
}

/*
 * Serializable goods item offered in a live room that implements IGood, so shared quantity code
 * can read its purchase limits. The limit accessors read the numeric fields, while PlayAddPop
 * reads display data such as name, price and thumbnail directly from the public fields. After a
 * successful add, PlayAddPop sets cartBasketStatus to 1 on the same instance.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import com.belsatra.qyg.bean.goods.IGood;

import java.io.Serializable;

public class VideoPShopBean implements Serializable, IGood {
    public String id;
    public String liveRoomId;
    public String name;
    /**
     * Purchase bounds: PlayAddPop starts its amount field at minimum and refuses to add when
     * maximum is exactly 0.
     */
    public double minimum;
    public double maximum;
    public double packages;
    public String specification;
    public String manufacturerName;
    public String thumbnail;
    public String price;
    public String quantity;
    public String expirationDate;
    public String expirationTime;
    public String sequence;
    public String type;
    public String goodsId;
    /**
     * When this is 0, HoriShopFragment opens the add popup for the item; PlayAddPop sets it to 1
     * after a successful add, which stops the popup from opening again.
     */
    public int cartBasketStatus;
    public double num;
    public double piece;
    public int is_zbz;
    @Override
    public int getGoodsId() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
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
        // The package step falls back to 1 when packages is zero or negative; for example,
        // packages 0 gives 1 and packages 10 gives 10.
        return packages<=0?1:packages;
    }

    @Override
    public double getPieceNum() {
        return piece;
    }

    public int getIs_zbz() {
        return is_zbz;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }
    @Override
    public double getStockNum() {

        // quantity must hold integer text such as "25", which gives 25.0; Integer.parseInt throws
        // NumberFormatException for null, empty or decimal text.
        return  Integer.parseInt(quantity);
    }

    @Override
    public double stepValue() {
        return 0;
    }

    // A negative maximum is treated as no practical limit
    @Override
    public double getBuyMax() {

        // For example, maximum -1 gives 9999999.0, maximum 20 gives 20.0, and maximum 0 stays 0.
        return   maximum<0? 9999999.0 :maximum;
    }

    @Override
    public String getManufacturerName() {
        return null;
    }

    @Override
    public String getSpecification() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public String getBuyPrice() {
        return null;
    }

    @Override
    public String getUnit() {
        return null;
    }

    @Override
    public String getDateTime() {
        return null;
    }

    @Override
    public int Restriction() {
        return 0;
    }

    @Override
    public int getCartBasketType() {
        return 0;
    }

    @Override
    public boolean isPriceEnable() {
        return false;
    }
}

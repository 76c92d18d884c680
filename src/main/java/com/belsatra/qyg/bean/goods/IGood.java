package com.belsatra.qyg.bean.goods;

/**
 * A goods as the quantity rules (NumTools, GoodNumChange) see it: minimum, step, limits and stock.
 */
public interface IGood {
    int getGoodsId();

    String getName();

    /** The smallest quantity one order line may hold. */
    double getMinNum();

    double getMaxNum();

    /** The middle pack (中包装), at least 1. */
    double getMiddleNum();

    double getPieceNum();

    double getStockNum();

    /** The step quantities go by; 0 or less means 1. */
    double stepValue();

    /** The most one may buy: 0 means none left, a negative maximum means no limit. */
    double getBuyMax();

    String getManufacturerName();

    String getSpecification();

    String getImg();

    String getBuyPrice();

    String getUnit();

    String getDateTime();

    int Restriction();

    int getCartBasketType();

    boolean isPriceEnable();
}

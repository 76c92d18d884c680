/*
 * Carries a posted wanted-goods request with every field as a string, price and quantity included,
 * so no number parsing happens here.
 */
package com.belsatra.qyg.bean.common;

/** A wanted-goods request that the member posts. */
public class DemandData {
    private String name;
    private String specification;
    private String manufacturer;
    private String leaveMessage;
    private String price;
    private String quantity;
    /**
     * Unlike the other fields it is public and has no getter, so callers read or set it directly.
     */
    public String expirationTime;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}

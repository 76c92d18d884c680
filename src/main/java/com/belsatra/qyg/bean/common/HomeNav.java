package com.belsatra.qyg.bean.common;

import java.io.Serializable;

/**
 * A home top-menu entry: TYPE 0/1 a zone page (URL names it: zoneCoupon, zoneGoods, zoneCom; with
 * its menu GROUP_ID and COLOR), any other TYPE the special district SPECIAL_DISTRICT_ID.
 */
public class HomeNav implements Serializable {
    public String NAME;
    public int TYPE;
    public int SPECIAL_DISTRICT_ID;
    public String URL;
    public String GROUP_ID;
    public String COLOR;
}

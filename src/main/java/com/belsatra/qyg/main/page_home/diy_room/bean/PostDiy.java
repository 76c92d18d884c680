package com.belsatra.qyg.main.page_home.diy_room.bean;

import java.io.Serializable;

/** The criteria of a special district's goods list. */
public class PostDiy implements Serializable {
    public String keyWords;
    public int specialDistrictId;
}

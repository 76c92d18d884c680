package com.belsatra.qyg.main.page_home.currency;

import java.io.Serializable;

/** One detail row of GoodsAddPop: a name and its value. */
public class PopAddItemBean implements Serializable {
    public String Key;
    public String Msg;

    public PopAddItemBean(String key, String msg) {
        Key = key;
        Msg = msg;
    }
}

package com.belsatra.qyg.base.xxbase.http.call;

import com.alibaba.fastjson.JSON;

public class JSONTools {
    /** a copied into a new B through JSON (same property names), or null when that fails. */
    public static <B> B modelAconvertoB(Object a, Class<B> b) {
        try {
            return JSON.parseObject(JSON.toJSONString(a), b);
        } catch (Exception e) {
            return null;
        }
    }
}

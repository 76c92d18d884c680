/*
 * Carries a list of goods ids together with two integer type fields.
 */
package com.belsatra.qyg.main.page_cate.new_cate.bean;

import java.util.List;

public class PostGoods {
    public int customizedLabel;
    public int columnType;
    public List<String> goodsIdList;
}

/*
 * Serializable holder for one entry of the paged full-combination list; FullListView receives
 * pages of these entries. FullDelListView reads only the id field, which it uses to request that
 * entry's goods page by page.
 */
package com.belsatra.qyg.main.page_home.full_list.bean;

import com.belsatra.qyg.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class FullListBean implements Serializable {

    public int id;
    public String name;
    public String describe;
    public int discount_type;
    public String start_time;
    public String end_time;
    public int district_business_id;
    public String join_type;
    public int is_limit_user_group;
    public int is_limit_district;
    public int is_limit_user;
    public int discount_condition;
    public int status;
    public int sort;
    public String create_time;
    public String update_time;
    public List<Goods> item;

}

/*
 * Serializable category node that forms a tree through children; isClick marks the selected entry
 * of the left list.
 */
package com.belsatra.qyg.main.page_cate.new_cate.bean;

import java.io.Serializable;
import java.util.List;

public class NewCateBean implements Serializable {
    public int id;
    public int level;
    public String icon;
    public String name;
    public String parent_id;
    public List<NewCateBean> children;
    //列表左侧使用
    public boolean isClick;
}

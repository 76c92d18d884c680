/*
 * Request fields for paging goods by category or keyword, with thirty items per page by default.
 */
package com.belsatra.qyg.main.page_cate.new_cate.bean;

public class GoodsPostBean {
    public int page;
    public int per_page = 30;
    public String category_id = "";
    public String keyword = "";
    public String search_type = "";
}

package com.belsatra.qyg.bean.common;

import java.io.Serializable;

/** The criteria of a goods search. A negative category id, and a null text, are not sent. */
public class GoodsWords implements Serializable {
    public int searchType;
    public int columnType;
    public String keyWords;
    public String spwName;
    public int customizedLabel;
    public int clinicCategoryId;
    public int pharmaCategoryId = -1;
    public int newCategoryLabelId = -1;
    public String brandId;
    public String manufacturer;
    public String specification;
    public String dosageForm;
    public String sortType;
    public String sortOrder;
    public String preferential;
    public String containEphedra;
    public String specialSale;
    public String label;
    public String chineseHerb;
    public String categoryLabel;
}

package com.belsatra.qyg.bean.common;

/** One search suggestion: a goods name, a maker or a keyword label (id = the label's id). */
public class ItemName {
    private int id;
    private String name;
    private String firstManufacturer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstManufacturer() {
        return firstManufacturer;
    }

    public void setFirstManufacturer(String firstManufacturer) {
        this.firstManufacturer = firstManufacturer;
    }
}

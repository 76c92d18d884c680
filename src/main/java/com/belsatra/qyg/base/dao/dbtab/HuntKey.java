package com.belsatra.qyg.base.dao.dbtab;

/** A search history row (table HuntKey): the search type, the key, its label id and the time in seconds. */
public class HuntKey {
    private int type;
    private String key;
    private int customizedLabel;
    private int time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCustomizedLabel() {
        return customizedLabel;
    }

    public void setCustomizedLabel(int customizedLabel) {
        this.customizedLabel = customizedLabel;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

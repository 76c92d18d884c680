package com.belsatra.qyg.bean.common;

/** A hot search word: the chip text (hotWords), the words searched (keywords), a label id and a search type ("1" maker). */
public class HotWord {
    private int id;
    private String hotWords;
    private String keywords;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

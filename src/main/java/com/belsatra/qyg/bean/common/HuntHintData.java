/*
 * A row of the suggestion list that the adapter tells apart by itemType. A title row uses title,
 * while a suggestion row uses huntKey, type and huntMsg.
 */
package com.belsatra.qyg.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the suggestion list: itemType 1 a section title, 2 a suggestion of search type 0/1/2. */
public class HuntHintData implements MultiItemEntity {
    private int itemType;
    private String title;
    private String huntKey;
    private int type;
    /**
     * Starts as an empty ItemName, so a row built without setHuntMsg still returns a usable object
     * from getHuntMsg.
     */
    private ItemName huntMsg = new ItemName();

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHuntKey() {
        return huntKey;
    }

    public void setHuntKey(String huntKey) {
        this.huntKey = huntKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ItemName getHuntMsg() {
        return huntMsg;
    }

    public void setHuntMsg(ItemName huntMsg) {
        this.huntMsg = huntMsg;
    }
}

/*
 * List view group for switchable accounts whose rows come from a list the caller supplies, not
 * from its own request. setData stores the list and calls refresh. The base class's request hook,
 * httpRequestData, hands that stored list to simpleRequestData. isErr is always false for this
 * list.
 */
package com.belsatra.qyg.main.page_min.switch_user;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SwithListView extends BaseLitsViewGroup {
    public SwithListView(Context context) {
        super(context);
    }

    public SwithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwithListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwithListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected BaseQuickAdapter setAdapter() {
        // The adapter starts empty; rows arrive only via setData.
        return new SwithAdapter(new ArrayList<AccountItem>());
    }
    /**
     * Stays null until setData is first called.
     */
    public List<AccountItem> itemList;
    @Override
    protected void httpRequestData(int page) {
        // The page number is ignored; the same stored list is handed over on every request.
        simpleRequestData(itemList,0,0);
    }
    /**
     * Stores the list first, then calls refresh, so httpRequestData reads the new list.
     */
    public void setData(List<AccountItem> list){
        itemList=list;
        refresh();
    }

    @Override
    protected boolean isErr() {
        // Always false, whatever list was set.
        return  false;
    }
}

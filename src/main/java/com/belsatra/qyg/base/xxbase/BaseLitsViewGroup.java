package com.belsatra.qyg.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Base list: a RecyclerView in a SmartRefreshLayout, with an empty view and a loading view over
 * it. The subclass gives the adapter (setAdapter) and loads pages (httpRequestData, pages count
 * from 1), handing each page's rows to simpleRequestData. Nothing loads until refresh or
 * refreshLoading is called.
 */
public abstract class BaseLitsViewGroup extends BaseXViewGroup {
    private SmartRefreshLayout base_list_refresh;
    private View base_list_empty, base_loading;
    private BaseQuickAdapter adapter;
    private int currentPage;

    public BaseLitsViewGroup(Context context) {
        super(context);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_view;
    }

    @Override
    public void iniView() {
        super.iniView();
        base_list_refresh = findViewById(R.id.base_list_refresh);
        base_list_empty = findViewById(R.id.base_list_empty);
        base_loading = findViewById(R.id.base_loading);
        base_loading.setBackgroundColor(setLoading_bg());
        RecyclerView recyclerView = findViewById(R.id.base_list_re);
        recyclerView.setLayoutManager(setLayoutManager());
        adapter = setAdapter();
        recyclerView.setAdapter(adapter);
        base_list_refresh.setEnableRefresh(isRefresh());
        base_list_refresh.setEnableLoadMore(isLoadMore());
        base_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        base_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                httpRequestData(currentPage + 1);
            }
        });
    }

    protected abstract BaseQuickAdapter setAdapter();

    /**
     * Loads the given page (1 = first) and hands it to simpleRequestData.
     */
    protected abstract void httpRequestData(int page);

    protected RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Pull to refresh on (true) or off.
     */
    protected boolean isRefresh() {
        return false;
    }

    /**
     * Loading further pages at the list's end on (true) or off.
     */
    protected boolean isLoadMore() {
        return false;
    }

    /**
     * True: an empty list shows the "no data" view.
     */
    protected boolean isErr() {
        return true;
    }

    /**
     * Background colour of the loading view.
     */
    protected int setLoading_bg() {
        return getContext().getColor(R.color.C7);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reloads from the first page.
     */
    public void refresh() {
        httpRequestData(1);
    }

    /**
     * Reloads from the first page with the loading view shown until the rows arrive.
     */
    public void refreshLoading() {
        base_loading.setVisibility(VISIBLE);
        base_list_empty.setVisibility(GONE);
        refresh();
    }

    /**
     * Shows a loaded page: page 1 or less replaces the rows, a later page adds to them. When
     * currentPage reaches lastPage there are no more pages ((list, 0, 0) is a whole list at once).
     */
    @SuppressWarnings("unchecked")
    protected void simpleRequestData(List data, int currentPage, int lastPage) {
        hideLoadingView();
        if (currentPage <= 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        this.currentPage = Math.max(currentPage, 1);
        base_list_refresh.setNoMoreData(currentPage >= lastPage);
        base_list_empty.setVisibility(isErr() && adapter.getData().isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Ends the loading view and any refresh or load-more in progress (also after a failure).
     */
    public void hideLoadingView() {
        base_loading.setVisibility(GONE);
        base_list_refresh.finishRefresh();
        base_list_refresh.finishLoadMore();
    }

    public void hideLoading() {
        hideLoadingView();
    }
}

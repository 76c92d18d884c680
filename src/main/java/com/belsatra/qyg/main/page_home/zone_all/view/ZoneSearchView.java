/*
 * A zone's horizontal tab strip and search box. A tapped tab becomes the only checked one, the
 * strip redraws, and the tab goes out with code 100. The search button and the keyboard's search
 * action both send the trimmed text with code 101. setData replaces the tabs wholesale, with
 * whatever isCheck values the caller set.
 */
package com.belsatra.qyg.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.zone_all.adapter.ZoneSearchAdapter;
import com.belsatra.qyg.main.page_home.zone_all.bean.ZTitleItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A zone's tag tabs and search box: a chosen tab calls back (100, ZTitleItemBean), a search
 * (101, the text).
 */
public class ZoneSearchView extends BaseXViewGroup {
    private ZoneSearchAdapter adapter;
    private EditText zsv_input;

    public ZoneSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zone_search;
    }

    @Override
    public void iniView() {
        super.iniView();
        zsv_input = findViewById(R.id.zsv_input);
        RecyclerView re = findViewById(R.id.zsv_re);
        // Horizontal and not reversed, so the tabs scroll sideways in list order.
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ZoneSearchAdapter(new ArrayList<ZTitleItemBean>());
        re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                List<ZTitleItemBean> list = adapter.getData();
                // Clearing every flag first leaves exactly one tab checked; tapping the third of
                // four tabs leaves only index 2 marked.
                for (ZTitleItemBean bean : list) bean.isCheck = false;
                list.get(position).isCheck = true;
                // The whole strip redraws, because the position of the tab that was checked before
                // is not kept.
                adapter.notifyDataSetChanged();
                getListener().onCallback(100, list.get(position));
            }
        });
        findViewById(R.id.zsv_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        zsv_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false so that the field's default handling still
                // runs; only the search action is consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                search();
                return true;
            }
        });
    }

    private void search() {
        // The trimmed text may be empty; it is still sent, and the receiver decides what to do
        // with it.
        getListener().onCallback(101, zsv_input.getText().toString().trim());
    }

    public void setData(List<ZTitleItemBean> list) {
        // The given list becomes the adapter's data, and its isCheck flags decide which tab is
        // drawn marked.
        adapter.setNewData(list);
    }
}

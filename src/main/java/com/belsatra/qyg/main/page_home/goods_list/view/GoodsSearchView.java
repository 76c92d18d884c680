/*
 * Reads the typed text, trims it and passes it, with type 100, to the listener that
 * BaseXViewGroup's getListener returns. The search button and the keyboard's search action both
 * call the same search method. A listener must be set before either one is used.
 */
package com.belsatra.qyg.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;

/**
 * A search box: the search button or the keyboard's search key calls back (100, the keyword).
 */
public class GoodsSearchView extends BaseXViewGroup {
    private EditText gsv_input;

    public GoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_search;
    }

    @Override
    public void iniView() {
        super.iniView();
        gsv_input = findViewById(R.id.gsv_input);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.gsv_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        gsv_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the keyboard handles them as usual; only
                // the search action is consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                search();
                return true;
            }
        });
    }

    private void search() {
        // Input made only of spaces is reported as an empty string, and the receiver decides what
        // an empty keyword means.
        getListener().onCallback(100, gsv_input.getText().toString().trim());
    }

    public void setHint(String hint) {
        gsv_input.setHint(hint);
    }
}

/*
 * setTabs rebuilds the chips from scratch on each call: the old chips are removed, each label code
 * is mapped to a name, unknown codes are skipped, and the row is hidden when no chip was added.
 */
package com.belsatra.qyg.main.page_home.goods_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;

import java.util.List;

/**
 * A row of label chips for a goods' label codes (1 特价, 2 新品, 3 热销, 4 买赠, 17 换购); other codes
 * show nothing, and no label hides the row.
 */
public class GoodsTabsView extends LinearLayout {

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabs(List<String> labels) {
        // Removing the old chips first means repeated calls replace them instead of adding to
        // them.
        removeAllViews();
        if (labels != null) {
            for (String label : labels) {
                // Duplicate codes give duplicate chips; a null list, or one with only unknown
                // codes, gives none.
                String name = name(label);
                if (name == null) continue;
                TextView tab = (TextView) View.inflate(getContext(), R.layout.view_goods_tab, null);
                tab.setText(name);
                addView(tab);
            }
        }
        // For example, labels ["1","9"] give one chip, 特价, and a visible row, while ["9"] gives no
        // chips and the row is GONE.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private static String name(String label) {
        // String.valueOf turns a null label into "null", which falls through to default instead of
        // throwing in the switch.
        switch (String.valueOf(label)) {
            case "1":
                return "特价";
            case "2":
                return "新品";
            case "3":
                return "热销";
            case "4":
                return "买赠";
            case "17":
                return "换购";
            default:
                return null;
        }
    }
}

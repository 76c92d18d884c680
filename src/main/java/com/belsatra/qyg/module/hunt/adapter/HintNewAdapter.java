/*
 * Renders a list with two kinds of row: a title row for item type 1 and a content row for item
 * type 2. The row kind comes from the item type and is mapped to a layout in the constructor. A
 * content row shows the hint name with every non-overlapping occurrence of the item's search key
 * tinted red. Below the name it shows the first manufacturer, unless the entry's type is 1 or that
 * value is empty.
 */
package com.belsatra.qyg.module.hunt.adapter;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.HuntHintData;

import java.util.List;

public class HintNewAdapter extends BaseMultiItemQuickAdapter<HuntHintData, BaseViewHolder> {

    public HintNewAdapter(List<HuntHintData> data) {
        super(data);
        // Item type 1 uses the group layout and item type 2 the content layout; convert switches
        // on the same two values.
        addItemType(1, R.layout.item_hunt_hint_group);
        addItemType(2, R.layout.item_hunt_hint_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, HuntHintData item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_name, item.getTitle());
                break;
            case 2:
                String huntKey = item.getHuntKey();
                // An empty key would match at fromIndex on every pass without advancing, which
                // would loop forever, so it is turned into null and the loop is skipped.
                if (huntKey == null || huntKey.length() == 0) {
                    huntKey = null;
                }
                SpannableStringBuilder spannable = new SpannableStringBuilder(item.getHuntMsg().getName());
                int fromIndex = 0;
                // highlight every occurrence of the search key in the name
                while (huntKey != null) {
                    // Example: name "aspirin aspirin" with key "asp" matches at 0 and then at 8;
                    // fromIndex becomes 3, then 11, and the third search returns -1.
                    int start = item.getHuntMsg().getName().indexOf(item.getHuntKey(), fromIndex);
                    if (start < 0) {
                        break;
                    }
                    spannable.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#E5626C")), start,
                            start + huntKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Searching resumes after the whole match, so overlapping hits are not tinted:
                    // in "aaa" the key "aa" tints only 0 to 2.
                    fromIndex = start + huntKey.length();
                }
                helper.setText(R.id.tv_content, spannable);
                // The text is always set, to "" when the value is empty or the type is 1, so a
                // recycled row never keeps the previous row's manufacturer.
                if (item.getType() != 1 && !TextUtils.isEmpty(item.getHuntMsg().getFirstManufacturer()))
                    helper.setText(R.id.tv_company, item.getHuntMsg().getFirstManufacturer());
                else helper.setText(R.id.tv_company, "");
                break;
        }
    }
    
}

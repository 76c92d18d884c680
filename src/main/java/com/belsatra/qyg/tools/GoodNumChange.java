package com.belsatra.qyg.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatra.qyg.bean.goods.IGood;
import com.enjoy.xbase.ui.other.CmToast;

/**
 * Watches a quantity field: a number past the limit or the stock is set back to the most one may
 * buy, and the promotion line (setTJXG) follows the number.
 */
public class GoodNumChange implements TextWatcher {
    private final Context context;
    private final EditText editText;
    private final IGood good;
    private double tjMax;
    private double tjMaxNew;
    private TextView msgView;

    public GoodNumChange(Context context, EditText editText, IGood good) {
        this.context = context;
        this.editText = editText;
        this.good = good;
        editText.addTextChangedListener(this);
    }

    /**
     * The promotion limit (活动限购) and what is left of it for this buyer, shown in msgView.
     */
    public void setTJXG(double promotionMaximum, double promotionMaximumNew, TextView msgView) {
        this.tjMax = promotionMaximum;
        this.tjMaxNew = promotionMaximumNew;
        this.msgView = msgView;
    }

    /** Shows the promotion line for this quantity (hidden when the goods has no promotion limit). */
    public void setTxtRun(double num) {
        if (msgView == null) return;
        if (tjMax <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        String msg = "活动价限购" + Tools.subZeroAndDot(tjMax) + "件，还可享" + Tools.subZeroAndDot(tjMaxNew) + "件";
        msgView.setText(num > tjMaxNew ? msg + "，超出部分按原价计算" : msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double num;
        try {
            num = Double.parseDouble(s.toString().trim());
        } catch (Exception e) {
            return;
        }
        double top = Math.min(good.getBuyMax(), good.getStockNum());
        if (top > 0 && num > top) {
            CmToast.showLong(context, "最多购买" + Tools.subZeroAndDot(top) + "件");
            editText.setText(Tools.subZeroAndDot(top));
            editText.setSelection(editText.getText().length());
            return;
        }
        setTxtRun(num);
    }
}

/*
 * A popup that edits a whole-number quantity, starting from the number passed in. On OK it hands
 * the listener the callback type it was built with, together with the entry as normalised text.
 */
package com.belsatra.qyg.main.page_home.zone_all.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.tools.Tools;
import com.belsatra.qyg.tools.ToastUtils;

/**
 * Asks for a number: built with (current number, callback type); OK calls back (type, the whole
 * number entered, as text).
 */
public class XInputNumPop extends BaseXPopup {
    private double num;
    private int type;
    private EditText xin_num;

    public XInputNumPop(Context context, Object... objects) {
        super(context, 2, objects);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_input_num;
    }

    @Override
    public void iniCreateData(Object... objects) {
        // The first argument must be a Number of any boxed type; when the second is missing, the
        // callback type is 0.
        num = ((Number) objects[0]).doubleValue();
        type = objects.length > 1 ? ((Number) objects[1]).intValue() : 0;
    }

    @Override
    protected void initView() {
        xin_num = findViewById(R.id.xin_num);
        // Casting through long drops the fraction before formatting, so a current number of 3.7
        // shows as 3.
        xin_num.setText(Tools.subZeroAndDot((double) (long) num));
        // Puts the cursor after the shown value so that typing goes on from its end.
        xin_num.setSelection(xin_num.getText().length());
        setKeyBoard();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.xin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        findViewById(R.id.xin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = xin_num.getText().toString().trim();
                // The field takes digits only (up to 6), so the text is a whole number.
                if (TextUtils.isEmpty(text)) {
                    // An empty or all-space entry keeps the popup open with a prompt, and nothing
                    // is called back.
                    ToastUtils.show("请输入数量");
                    return;
                }
                // Parsing and printing again normalises the text, so an entry of "007" is sent as
                // "7".
                getListener().onCallback(type, String.valueOf(Integer.parseInt(text)));
                hide();
            }
        });
    }
}

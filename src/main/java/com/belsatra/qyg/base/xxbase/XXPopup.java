/*
 * Shows a centred message with one button, labelled 确定 unless other text is given.
 */
package com.belsatra.qyg.base.xxbase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatra.qyg.R;

/**
 * Message popup with one button: the button closes it, then runs the given click listener.
 */
public class XXPopup extends BaseXPopup {
    /**
     * These fields have no initializers because iniCreateData fills them during the base
     * constructor, and an initializer would run afterwards and wipe them.
     */
    private String msg, buttonText;
    private View.OnClickListener onOk;

    public XXPopup(Context context, String msg, View.OnClickListener onOk) {
        this(context, msg, "确定", onOk);
    }

    public XXPopup(Context context, String msg, String buttonText, View.OnClickListener onOk) {
        // Style 2 centres the popup, and the three values reach iniCreateData in this order,
        // before initView reads them.
        super(context, 2, msg, buttonText, onOk);
    }

    @Override
    public void iniCreateData(Object... data) {
        msg = (String) data[0];
        buttonText = (String) data[1];
        onOk = (View.OnClickListener) data[2];
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.xx_pop_msg)).setText(msg);
        TextView ok = findViewById(R.id.xx_pop_ok);
        ok.setText(buttonText);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before onOk runs, and onOk may be null.
                hide();
                if (onOk != null) onOk.onClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_xx_popup;
    }
}

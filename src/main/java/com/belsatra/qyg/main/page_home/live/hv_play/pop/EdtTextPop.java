/*
 * Popup with one text field and a confirm button, whose keyboard opens automatically with the
 * popup. Confirm sends non-empty text to the listener as callback 200 and then hides; empty text
 * only hides. When the keyboard closes, the popup hides, and dismissing the popup hides the
 * keyboard, so the two close together.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.pop;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.tools.KeyBoardUtils;
import com.belsatra.qyg.tools.LastInputEditText;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import razerdp.util.KeyboardUtils;

public class EdtTextPop extends BaseXPopup {
    private LinearLayout view_pop_lyout;
    private LastInputEditText view_pop_edt;
    private TextView view_pop_ok;
    public EdtTextPop(Context context) {
        super(context, 1);
    }

    @Override
    protected void initCreate() {
        super.initCreate();
    }

    @Override
    protected void initView() {
        super.initView();
        view_pop_edt=findViewById(R.id.view_pop_edt);
        view_pop_ok=findViewById(R.id.view_pop_ok);
        // setKeyBoard runs after view_pop_edt has been found, and auto-show is turned on
        // afterwards.
        setKeyBoard();
        setAutoShowKeyboard(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_pop_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(view_pop_edt.getText())) hide();
                else {
                    // A listener must be set by the caller before confirm is pressed; the text
                    // arrives as the first extra argument of callback 200.
                    getListener().onCallback(200,view_pop_edt.getText().toString());
                    hide();
                }
            }
        });
        setOnKeyboardChangeListener(new KeyboardUtils.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(Rect keyboardBounds, boolean isVisible) {
                // While the keyboard stays visible, each change re-aligns the popup with
                // updateKeyboardAlign.
                if (!isVisible) hide();
                else updateKeyboardAlign();
            }
        });



    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden after super.dismiss, which also covers closes that do not come
        // through the keyboard listener.
        KeyBoardUtils.hideSoftKeyboard(context,view_pop_edt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_edt_pop;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}

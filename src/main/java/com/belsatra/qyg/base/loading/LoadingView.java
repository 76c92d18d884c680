package com.belsatra.qyg.base.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.belsatra.qyg.R;

/**
 * Small "loading" box shown over the screen while something loads; hide() closes it.
 */
public class LoadingView extends Dialog {
    public LoadingView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading);
        findViewById(R.id.base_loading).setBackgroundColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }

    /**
     * Closes the box (a dismiss, so no window is left behind when the screen goes).
     */
    @Override
    public void hide() {
        dismiss();
    }
}

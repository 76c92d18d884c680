package com.belsatra.qyg.module.qr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;

/**
 * Stand-in for the QR scanner: the camera device is not rebuilt, so this is a plain screen that
 * says so.
 */
public class CaptureActivity extends BaseXActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("扫一扫");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }
}

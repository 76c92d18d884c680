/*
 * Second replay screen. It borrows the shared BackPlayClass player into backv_live_lyout and shows
 * the anchor's name and create_time. HBackPlayActivity opens it for a result. The back key, the
 * back view and the player's screen button all end in onBackPressed, which returns RESULT_OK with
 * a fade. It never calls BackPlayClass.clear(), so the player and data stay available for the
 * caller to take back.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_hf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.tools.NoDoubleClickListener;

public class VBackPlayActivity extends BaseXActivity {

    private LinearLayout backv_live_back;
    private FrameLayout backv_live_lyout;
    private TextView backv_live_name;
    private TextView backv_live_time;

    /**
     * The code comes back to the caller's onActivityResult; the same fade pair is used again when
     * the screen closes.
     */
    public static void start(Activity activity, int code) {
        Intent intent = new Intent(activity, VBackPlayActivity.class);
        activity.startActivityForResult(intent,code);
        activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_back_play;
    }

    @Override
    protected boolean isOrientation() {
        return false;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(true).navigationBarColor(R.color.C7)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    protected void initView() {
        super.initView();
        backv_live_lyout=findViewById(R.id.backv_live_lyout);
        backv_live_back=findViewById(R.id.backv_live_back);
        backv_live_name=findViewById(R.id.backv_live_name);
        backv_live_time=findViewById(R.id.backv_live_time);

        // Takes the player out of the caller's container; HBackPlayActivity moves it back in
        // onActivityResult.
        BackPlayClass.getInstance().videoInit(backv_live_lyout);
        // getData() is used without a null check, so replay data must still be set when this
        // screen opens.
        backv_live_name.setText(BackPlayClass.getInstance().getData().anchor_name);
        backv_live_time.setText(BackPlayClass.getInstance().getData().create_time);

        setScreen();
    }

    @Override
    protected void initListener() {
        super.initListener();
        backv_live_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });

    }


    private void setScreen(){
        // true marks the button state for this layout; the caller sets false when it takes the
        // player back.
        BackPlayClass.getInstance().getVideo().setBtnScreen(true);
        BackPlayClass.getInstance().getVideo().getScreen().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The screen button goes through the back view's listener, so both leave the same
                // way.
                backv_live_back.performClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The caller reacts to the request code only.
        setResult(Activity.RESULT_OK, new Intent());
        // finish() runs after super.onBackPressed, and the transition is set after finish so the
        // exit uses the fade.
        finish();
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }
}

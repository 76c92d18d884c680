package com.belsatra.qyg.base.xxbase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.event.MsgEvent;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: the page's layout (getLayoutId) sits under a built-in top area (status bar space)
 * and title bar, with a loading view over it. onCreate runs initCreate, initView, initListener and
 * initData in that order, after the layout is set; a screen that isRegisterEventBus is registered
 * for events before initView, so events sent while the views are set up reach onEventBusCome.
 */
public abstract class BaseXActivity extends AppCompatActivity {
    private boolean isRunInBack;
    private View base_top, base_title_bar, base_loading;
    private TextView base_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (isOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.base_activity);
        base_top = findViewById(R.id.base_top);
        base_title_bar = findViewById(R.id.base_title_bar);
        base_title = findViewById(R.id.base_title);
        base_loading = findViewById(R.id.base_loading);
        ViewGroup content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        // The loading view stays above the page.
        base_loading.bringToFront();
        if (isImmersionBar()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
            base_top.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
        }
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initCreate(savedInstanceState);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Screens that receive app events (MyEvent) return true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent msgEvent) {
    }

    /**
     * True: the page is drawn under a transparent status bar, the top area keeping its space.
     */
    public boolean isImmersionBar() {
        return true;
    }

    /**
     * True: the screen is held in portrait.
     */
    protected boolean isOrientation() {
        return true;
    }

    public void isTitleVisible(boolean visible) {
        base_title_bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void isTopVisible(boolean visible) {
        base_top.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String title) {
        base_title.setText(title);
    }

    public void showLoadingView() {
        base_loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        base_loading.setVisibility(View.GONE);
    }

    /**
     * Told when the app goes to the background (true) and comes back (false).
     */
    public void isRunInBackground(boolean isRun) {
        isRunInBack = isRun;
    }

    public boolean getIsRunInBack() {
        return isRunInBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppManager.getInstance().activityStarted();
        if (isRunInBack) {
            isRunInBackground(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppManager.getInstance().activityStopped() && !isChangingConfigurations() && !isFinishing()) {
            isRunInBackground(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
    }
}

package com.belsatra.qyg.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belsatra.qyg.base.xxbase.AppManager;
import com.belsatra.qyg.main.page_min.msg.MsgClass;

/**
 * Base for screens that set their own content view and title in onCreateUI.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The message icon's badge, for screens that show one (they release it in onDestroy).
     */
    protected MsgClass msgClass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        onCreateUI(savedInstanceState);
    }

    protected abstract void onCreateUI(Bundle savedInstanceState);

    @Override
    protected void onStart() {
        super.onStart();
        AppManager.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppManager.getInstance().activityStopped();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}

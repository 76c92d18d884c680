package com.belsatra.qyg.base.xxbase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities (the base activities add and remove themselves).
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void activityStarted() {
        startedCount++;
    }

    /**
     * True when no activity of the app is left started: the app went to the background.
     */
    public boolean activityStopped() {
        return --startedCount == 0;
    }

    /**
     * Finishes every open activity except keep.
     */
    public void finishAllActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity, which closes the app.
     */
    public void AppExit() {
        finishAllActivity(null);
    }
}

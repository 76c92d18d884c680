package com.belsatra.qyg.tools;

/**
 * Callbacks that views, popups and fragments send to their host.
 */
public interface OnAppListener {
    interface OnViewChangeListener {
        void onCallback(int type, Object... objects);
    }
}

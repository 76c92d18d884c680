/*
 * Gives every compound view one setup path, whichever of the four constructors is used, and a
 * callback listener that is never null. Because init runs inside the superclass constructor, the
 * subclass's overridden hooks run before its own field initializers, so a field with an
 * initializer would be reset after iniView had set it.
 */
package com.belsatra.qyg.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belsatra.qyg.tools.OnAppListener;

/**
 * Base compound view: it runs iniCreate, inflates getLayoutId() into itself, then runs iniView
 * and initListener.
 */
public abstract class BaseXViewGroup extends FrameLayout {
    private OnAppListener.OnViewChangeListener listener;

    public BaseXViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * iniCreate runs before the inflate, so child views cannot be found there yet; iniView and
     * initListener run after it, when findViewById works.
     */
    private void init(Context context) {
        iniCreate(context);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        iniView();
        initListener();
    }

    protected abstract int getLayoutId();

    public void iniCreate(Context context) {
    }

    public void iniView() {
    }

    protected void initListener() {
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Never null: the listener set, else the host screen when it listens, else one that does
     * nothing.
     */
    public OnAppListener.OnViewChangeListener getListener() {
        return listenerOf(listener, getContext());
    }

    /**
     * It is stateless, so one shared instance serves every view and popup, and callbacks sent to
     * it are dropped.
     */
    private static final OnAppListener.OnViewChangeListener NO_LISTENER = new OnAppListener.OnViewChangeListener() {
        @Override
        public void onCallback(int type, Object... objects) {
        }
    };

    /**
     * The fallback shared with BaseXPopup.
     */
    static OnAppListener.OnViewChangeListener listenerOf(OnAppListener.OnViewChangeListener set, Context context) {
        if (set != null) return set;
        // Only the context object itself is tested, so a screen gets the callbacks only when it is
        // the direct context and implements the interface.
        if (context instanceof OnAppListener.OnViewChangeListener) return (OnAppListener.OnViewChangeListener) context;
        return NO_LISTENER;
    }
}

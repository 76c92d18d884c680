package com.belsatra.qyg.base.xxbase;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.belsatra.qyg.tools.OnAppListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base popup (razerdp BasePopupWindow). The style places it: 1 bottom, 2 centre, 3 top, 4 right.
 * The constructor sets the layout (getLayoutId), hands the extra arguments to iniCreateData, then
 * runs initCreate, initView, initListener and initData.
 */
public abstract class BaseXPopup extends BasePopupWindow {
    protected Context context;
    private final int style;
    private OnAppListener.OnViewChangeListener listener;

    public BaseXPopup(Context context, int style, Object... data) {
        this(context, false, style, data);
    }

    /**
     * fullWidth: the popup spans the window's width.
     */
    public BaseXPopup(Context context, boolean fullWidth, int style, Object... data) {
        super(context);
        this.context = context;
        this.style = style;
        setContentView(getLayoutId());
        setPopupGravity(style == 1 ? Gravity.BOTTOM : style == 3 ? Gravity.TOP : style == 4 ? Gravity.RIGHT : Gravity.CENTER);
        if (fullWidth) setWidth(MATCH_PARENT);
        iniCreateData(data);
        initCreate();
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Receives the constructor's extra arguments before the views are set up.
     */
    public void iniCreateData(Object... data) {
    }

    protected void initCreate() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * True: the popup slides down from the top.
     */
    public boolean isShowTopAnima() {
        return style == 3;
    }

    /**
     * false: a touch outside and the back key no longer close the popup.
     */
    public void setAutoHide(boolean autoHide) {
        setOutSideDismiss(autoHide);
        setBackPressEnable(autoHide);
    }

    /**
     * The popup moves up with the soft keyboard.
     */
    public void setKeyBoard() {
        setKeyboardAdaptive(true);
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ALIGN_TO_ROOT | FLAG_KEYBOARD_ANIMATE_ALIGN);
    }

    public void show() {
        showPopupWindow();
    }

    public void hide() {
        dismiss();
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Never null: the listener set, else the host screen when it listens, else one that does
     * nothing.
     */
    public OnAppListener.OnViewChangeListener getListener() {
        return BaseXViewGroup.listenerOf(listener, context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return animation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return animation(false);
    }

    private Animation animation(boolean in) {
        float from = in ? 1 : 0, to = in ? 0 : 1;
        Animation animation;
        if (isShowTopAnima()) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -from, Animation.RELATIVE_TO_SELF, -to);
        } else if (style == 1) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        } else if (style == 4) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else {
            animation = new AlphaAnimation(to, from);
        }
        animation.setDuration(250);
        return animation;
    }
}

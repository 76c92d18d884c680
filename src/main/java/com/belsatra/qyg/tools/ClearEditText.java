/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a finger lifts over that icon. init registers the view
 * as its own focus listener and text watcher, so both focus changes and edits toggle the icon
 * through setClearIconVisible. Selection changes and setText also move the cursor to the end of
 * the selection or the text. A static helper builds a horizontal shake animation.
 */
package com.belsatra.qyg.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belsatra.qyg.R;

/**
 * 带清除功能的EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;

    /**
     * Optional; it is called after a tap on the icon has emptied the text.
     */
    private OnEditTextClearListener mOnEditTextClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // 控制 光标 和文本始终在后面
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // While the field is editable and focused, a range selection collapses to its end;
        // otherwise the cursor goes to the end of the text.
        if (isEnabled() && hasFocus() && hasFocusable()) { //处于可编辑状态 且获得焦点
            setSelection(selEnd);//光标位置
        } else {
            setSelection(getText().length()); //不处于可编辑状态或者 没有获得焦点
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Every setText, including the clear tap's setText(""), leaves the cursor after the last
        // character.
        setSelection(getText().length());
    }

    /**
     * 初始化，获得删除按钮的引用
     */
    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        // Index 2 is the right drawable, and the bundled icon is used when the layout sets none.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.deft_icon_chacha);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so this fixes the icon at 50
        // by 50 pixels whatever its intrinsic size.
        mClearDrawable.setBounds(0, 0, 50, 50);
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当手指抬起的位置在clean的图标的区域
     * 我们将此视为进行清除操作
     * getWidth():得到控件的宽度
     * event.getX():抬起时的坐标(改变坐标原点为控件左上角)
     * getPaddingRight():clean的图标右边缘至控件右边缘的距离
     * 于是:
     * getWidth() - getPaddingRight() - 图标宽度 表示:
     * 控件左边到clean的图标左边缘的区域
     * getWidth() - getPaddingRight()表示:
     * 控件左边到clean的图标右边缘的区域
     * 所以这两者之间的区域表示clean的图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so taps are tested only while it is
        // visible.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only x is tested. With width 600, right padding 20 and the 50 px icon, a lift
                // between 530 and 580 clears the text at any height.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    // 清空EditText的内容
                    this.setText("");
                    if (mOnEditTextClearListener != null) {
                        mOnEditTextClearListener.onEditTextClear(this);
                    }
                }
            }
        }
        // The event still reaches the superclass, so normal focus and cursor handling also runs on
        // the clearing tap.
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除反馈监听器
     *
     * @param mOnEditTextClearListener
     */
    public void setOnEditTextClearListener(OnEditTextClearListener mOnEditTextClearListener) {
        this.mOnEditTextClearListener = mOnEditTextClearListener;
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Slots 0, 1 and 3 are passed back unchanged, so only the right drawable is swapped.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // As on a focus change: the icon shows only while focused with text.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 1秒钟内晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator follows a sine over counts cycles, so the 10 px end value swings the
        // view between +10 and -10 px, counts times in the 1000 ms run; setShakeAnimation uses 5.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public interface OnEditTextClearListener {

        /**
         * The cleared view itself is passed in, so one listener can serve several fields.
         */
        void onEditTextClear(ClearEditText editText);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

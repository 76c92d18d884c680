package com.belsatra.qyg.main.page_home.live.hv_play.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.belsatra.qyg.tools.OnAppListener;

import java.util.List;

/**
 * The live screens' animations.
 */
public class XAnimatorTool {

    /** Turns the view round and round (a waiting spinner); returned started, for the caller to pause. */
    public static ObjectAnimator getAnimatorRotateAchievements(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /** Fades the view in. */
    public static void setJianBianShow(View view, long duration) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration).start();
    }

    /** Fades and shrinks the view out, then tells onEnd (code 0). */
    public static void outZbAnim(View view, long duration, final OnAppListener.OnViewChangeListener onEnd) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f), ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.onCallback(0);
            }
        });
        set.start();
    }

    /** Moves the view up or down; not started. */
    public static ObjectAnimator setYidong_nosY(View view, float from, float to, long duration) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration);
    }

    /** Moves the view sideways; not started. */
    public static ObjectAnimator setYidong_nos(View view, float from, float to, long duration) {
        return ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(duration);
    }

    /** Slides a card out to the left, then drops it from its parent and from the list. */
    public static void outAnim(final List<View> list, final View view, long duration) {
        AnimatorSet set = outAnimSx(list, view, duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeSelfFromParent(view);
                list.remove(view);
            }
        });
        set.start();
    }

    /** A card's slide out to the left with a fade; not started, the caller removes the card at its end. */
    public static AnimatorSet outAnimSx(List<View> list, View view, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(duration);
        return set;
    }

    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Shows goods cards in view_play_splyout: setShopData ends any running timer, starts the exit of
 * older cards, then adds a new PlayShopView and slides it in once it has been laid out, and the
 * end of that entry starts the shared TimeCount, whose onFinish slides the card out. The cards are
 * coordinated through viewList, newestCard and a "clear" tag that marks a card already leaving, so
 * the timer path and the setShopData loop never start two exits for one card. isShow() reports
 * true from a setShopData call until the newest card's exit ends.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.view.shop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.hezong.live.bean.GoodsData;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.XAnimatorTool;
import com.belsatra.qyg.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the sliding goods cards. Only the newest card, newestCard, gets the 5-second auto-dismiss
 * timer. Older cards are slid out as soon as a new one arrives.
 */
public class PlayShopFramView extends BaseXViewGroup {
    /**
     * The entry runnable, the timer and the exit listener all read this field when they run, not
     * when they were scheduled, so a later setShopData call changes what they act on.
     */
    private View newestCard;
    /**
     * Cards added by setShopData and not yet removed; it is passed to XAnimatorTool's exit helpers
     * along with the card being animated.
     */
    private List<View> viewList;
    private TimeCount timeCount;
    private RelativeLayout view_play_splyout;
    private boolean isShow;

    public PlayShopFramView(Context context) {
        super(context);
    }

    public PlayShopFramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayShopFramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayShopFramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_play_shop_tis;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        viewList = new ArrayList<>();
    }

    @Override
    public void iniView() {
        super.iniView();
        view_play_splyout = findViewById(R.id.view_play_splyout);
    }

    /**
     * 显示商品卡片，并移出之前的卡片
     */
    public void setShopData(final GoodsData data) {
        isShow = true;
        // Calling onFinish by hand slides the previous newest card out at once, tags it "clear" so
        // the loop below skips it, and cancels the countdown so it cannot fire later against the
        // new card.
        if (timeCount != null) timeCount.onFinish();

        // A card with no tag has not begun leaving; it gets a 450 ms exit and the tag, so a later
        // call leaves it alone.
        if (!ListUtils.isEmpty(viewList)) {
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i).getTag() == null) {
                    XAnimatorTool.outAnim(viewList, viewList.get(i), 450);
                    viewList.get(i).setTag("clear");
                }
            }
        }

        View view = getShopCard(data);
        view.setVisibility(View.INVISIBLE);
        view_play_splyout.addView(view);
        viewList.add(view);

        newestCard = view;

        // Posted so the card has been laid out first; before layout getWidth() is 0, so a 600-px
        // card would start at 0 instead of sliding from -600 to 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = XAnimatorTool.setYidong_nos(newestCard, -newestCard.getWidth(), 0, 450);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation, boolean isReverse) {
                        newestCard.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // The countdown starts only if the newest card has not already begun
                        // leaving.
                        if (newestCard.getTag() == null) {
                            if (timeCount == null) timeCount = new TimeCount(5 * 1000, 1000);
                            timeCount.start();
                        }
                    }
                });
                animator.start();
            }
        });
    }

    private View getShopCard(final GoodsData data) {
        PlayShopView view = new PlayShopView(getContext());
        // The host context must be a VerticalPlayActivity, which receives the card's callbacks;
        // any other context makes this cast throw ClassCastException.
        view.setOnViewChangeListener(((VerticalPlayActivity) getContext()));
        view.setData(data);
        return view;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (newestCard.getTag() == null) {
                // The leaving card is held here: setShopData may point newestCard at a newer card
                // before this exit ends.
                final View card = newestCard;
                AnimatorSet set = XAnimatorTool.outAnimSx(viewList, card, 450);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        card.setVisibility(View.INVISIBLE);
                        XAnimatorTool.removeSelfFromParent(card);
                        if (card != null) card.destroyDrawingCache();
                        viewList.remove(card);

                        // isShow stays true until the exit animation of the last card has
                        // finished. Code 115 then tells the listener that the card is gone.
                        if (card != newestCard) return;
                        isShow = false;
                        getListener().onCallback(115);
                    }
                });
                set.start();
                // Tagged right after the exit starts so neither a later onFinish nor the
                // setShopData loop slides the same card out again.
                newestCard.setTag("clear");
            }
            // This matters when setShopData calls onFinish directly: it stops the countdown still
            // running so it does not finish a second time.
            cancel();
        }
    }

    public boolean isShow() {
        return isShow;
    }
}

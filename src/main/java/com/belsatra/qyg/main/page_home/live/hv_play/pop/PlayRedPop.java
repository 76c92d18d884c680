/*
 * Runs a timed red-packet grab popup for a live session. The start panel shows the count from
 * redYuData, the ok image's animator starts, and one second later the grab for redYuData and
 * liveId is sent without a tap. The response picks either the success panel, filled with the
 * returned amount, or the failure panel. It also starts an 11-second TimeCount that labels both
 * result buttons and then closes the popup. Every close ends in hide(), which cancels pending work
 * and reports code 114 to the listener.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.hezong.live.bean.RedYuData;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoRedBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.XAnimatorTool;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;

@SuppressLint("ClickableViewAccessibility")
public class PlayRedPop extends BaseXPopup {


    public PlayRedPop(Context context, Object... indata) {
        super(context,2, indata);
    }

    private FrameLayout pop_play_redst;
    private ImageView pop_play_redst_ok;
    private ImageView pop_play_redst_no;
    private TextView pop_play_redst_num;
    private FrameLayout pop_play_redok;
    private TextView pop_play_redok_price;
    private TextView pop_play_redok_ok;
    private FrameLayout pop_play_redno;
    private TextView pop_play_redno_ok;
    private ObjectAnimator loadAnim;
    private Handler mHandler;
    private RedYuData redYuData;
    private String liveId;

    @Override
    public void iniCreateData(Object... indata) {
        super.iniCreateData(indata);
        // indata must hold a RedYuData at index 0 and the live id String at index 1; a shorter
        // array or other types throw here. Both values are read later by initView and getHttp.
        redYuData=(RedYuData)indata[0];
        liveId=(String)indata[1];
    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // Auto hiding is off; the popup closes through hide(), called from the close button chain
        // and from TimeCount.onFinish.
        setAutoHide(false);
    }

    @Override
    protected void initView() {
        super.initView();
        pop_play_redst = findViewById(R.id.pop_play_redst);
        pop_play_redst_ok = findViewById(R.id.pop_play_redst_ok);
        pop_play_redst_no = findViewById(R.id.pop_play_redst_no);
        pop_play_redst_num = findViewById(R.id.pop_play_redst_num);
        pop_play_redok = findViewById(R.id.pop_play_redok);
        pop_play_redok_price = findViewById(R.id.pop_play_redok_price);
        pop_play_redok_ok = findViewById(R.id.pop_play_redok_ok);
        pop_play_redno = findViewById(R.id.pop_play_redno);
        pop_play_redno_ok = findViewById(R.id.pop_play_redno_ok);
        // Concatenating with an empty string turns the count into text, so setText takes it as a
        // CharSequence and never as a resource id.
        pop_play_redst_num.setText(""+redYuData.redRain.count);
        // The start panel is made visible before open() starts the animator and schedules the
        // request, since every result transition animates that panel out.
        getRedestShow();
        open();
    }

    private void open(){
        // This animator runs while the grab is pending, and both request callbacks pause it, so it
        // must exist before getHttp runs.
        loadAnim=XAnimatorTool.getAnimatorRotateAchievements(pop_play_redst_ok);
        mHandler=new Handler();
        // The grab request goes out on its own one second after the popup opens, with no tap
        // needed. hide() removes the posted task, so no request is sent if the popup is hidden
        // within that second.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHttp();
            }


        },1000);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Closing animates the start panel out for 250 ms and calls hide() from the animation
        // callback, so the popup stays up until the outro calls back.
        pop_play_redst_no.setOnClickListener(new NoDoubleClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            protected void onNoDoubleClick(View v) {
                XAnimatorTool.outZbAnim(pop_play_redst, 250, new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int isstart, Object... objects) {
                        hide();
                    }
                });
            }
        });
        pop_play_redno_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both result buttons reuse the start panel's close click, so every manual close
                // shares one outro and one hide() call.
                pop_play_redst_no.performClick();
            }
        });
        pop_play_redok_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pop_play_redst_no.performClick();
            }
        });
    }


    /**
     * Null until the first response arrives and again after hide(); getHttp creates a timer only
     * while this is null, so a later response never restarts the count.
     */
    private TimeCount timeCount;
    // Shows the remaining seconds on the result buttons and closes the popup when done
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 10999 ms shows 10 and 1500 ms shows 1.
            long zsec=millisUntilFinished/1000;
            pop_play_redok_ok.setText("收下(" +zsec + ")");
            pop_play_redno_ok.setText("知道了(" +zsec  + ")");
        }

        @Override
        public void onFinish()
        {
            hide();
        }
    }


    /**
     * Resets to the start state: both result panels are hidden and the start panel is shown
     * through setJianBianShow for 250 ms.
     */
    private void getRedestShow() {
        pop_play_redok.setVisibility(View.GONE);
        pop_play_redno.setVisibility(View.GONE);
        pop_play_redst.setVisibility(View.VISIBLE);
        XAnimatorTool.setJianBianShow(pop_play_redst,250);
    }

    private void getRedokShow() {

        // The panel swap waits for the start panel's 250 ms outro callback, so the success panel
        // appears only after the start panel is gone; getRednoShow follows the same order for the
        // failure panel.
        XAnimatorTool.outZbAnim(pop_play_redst, 250, new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isstart, Object... objects) {
                pop_play_redno.setVisibility(View.GONE);
                pop_play_redst.setVisibility(View.GONE);
                pop_play_redok.setVisibility(View.VISIBLE);
                XAnimatorTool.setJianBianShow(pop_play_redok,250);
            }
        });
    }

    private void getRednoShow() {
        XAnimatorTool.outZbAnim(pop_play_redst, 250, new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isstart, Object... objects) {
                pop_play_redst.setVisibility(View.GONE);
                pop_play_redok.setVisibility(View.GONE);
                pop_play_redno.setVisibility(View.VISIBLE);
                XAnimatorTool.setJianBianShow(pop_play_redno,250);
            }
        });
    }





    /**
     * Sends the grab for redYuData and liveId. A 200 code with fail_code 0 leads to the success
     * panel; any other code, any nonzero fail_code, or onFailed leads to the failure panel.
     */
    private void getHttp(){
        CommonApi.getYuGrab(redYuData,liveId).submit(new RequestBack<ResponseData<VideoRedBean>>() {
            @Override
            public void onSuccess(ResponseData<VideoRedBean> objectResponseData) {
                loadAnim.pause();
                if(timeCount==null){
                    timeCount = new TimeCount(11000, 1000);
                    timeCount.start();
                }
                if(objectResponseData.getCode()==200){
                        if(objectResponseData.getContent().fail_code==0){
                            pop_play_redok_price.setText(objectResponseData.getContent().info.amount);
                            getRedokShow();
                        }else{
                            getRednoShow();
                        }
                }else{
                    getRednoShow();
                }
            }

            @Override
            public void onFailed(ERR err) {
                // Failure also starts the countdown, so the failure panel closes on its own after
                // 11 seconds, like the success panel.
                if(timeCount==null){
                    timeCount = new TimeCount(11000, 1000);
                    timeCount.start();
                }
                loadAnim.pause();
                getRednoShow();
            }

            @Override
            public void onStart() {

            }
        });
    }





    @Override
    public void hide() {
        super.hide();
        mHandler.removeCallbacksAndMessages(null);
        // Cancelling and nulling the timer stops further label updates and keeps onFinish from
        // calling hide() a second time.
        if(timeCount!=null){
            timeCount.cancel();
            timeCount=null;
        }

        // Code 114 goes to the listener on every hide, whether the popup closed by a button or by
        // the countdown.
        getListener().onCallback(114);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_play_red;
    }

}

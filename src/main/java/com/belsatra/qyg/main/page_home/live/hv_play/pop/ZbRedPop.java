/*
 * Runs a tap-driven red-packet grab popup for a live session. The start panel shows first, and a
 * tap on its ok image starts that image's animator and sends the grab for packetId and liveId. The
 * response swaps in either the success panel with the returned amount or the failure panel. Unlike
 * PlayRedPop, nothing is sent until the user taps and there is no countdown, so a result panel
 * stays until one of its buttons is tapped. Every close goes through hide(), which reports code
 * 114 to the listener.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoRedBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.XAnimatorTool;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;

public class ZbRedPop extends BaseXPopup {




    public ZbRedPop(Context context, Object... indata) {
        super(context,2, indata);
    }


    private FrameLayout pop_zb_redst;
    private ImageView pop_zb_redst_ok;
    private ImageView pop_zb_redst_no;
    private FrameLayout pop_zb_redok;
    private TextView pop_zb_redok_price;
    private ImageView pop_zb_redok_ok;
    private FrameLayout pop_zb_redno;
    private ImageView pop_zb_redno_ok;
    private ObjectAnimator loadAnim;
    private String packetId;
    private String liveId;

    @Override
    public void iniCreateData(Object... indata) {
        super.iniCreateData(indata);
        // indata must carry two Strings, the packet id and then the live id; both are passed as
        // they are to CommonApi.getGrab.
        packetId=(String) indata[0];
        liveId=(String) indata[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_zb_red;
    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // Auto hiding is off; the popup closes through the button chain that ends in hide().
        setAutoHide(false);
    }

    @Override
    protected void initView() {
        super.initView();
        pop_zb_redst = findViewById(R.id.pop_zb_redst);
        pop_zb_redst_ok = findViewById(R.id.pop_zb_redst_ok);
        pop_zb_redst_no = findViewById(R.id.pop_zb_redst_no);
        pop_zb_redok = findViewById(R.id.pop_zb_redok);
        pop_zb_redok_price = findViewById(R.id.pop_zb_redok_price);
        pop_zb_redok_ok = findViewById(R.id.pop_zb_redok_ok);
        pop_zb_redno = findViewById(R.id.pop_zb_redno);
        pop_zb_redno_ok = findViewById(R.id.pop_zb_redno_ok);

        // Only the start panel is visible at first; nothing is requested until its ok image is
        // tapped.
        getRedestShow();
    }

    @Override
    protected void initListener() {
        super.initListener();
        pop_zb_redst_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The animator is assigned before getHttp, so both request callbacks have one to
                // pause. Only the first accepted tap starts one and sends the grab.
                if (loadAnim!=null) return;
                loadAnim=XAnimatorTool.getAnimatorRotateAchievements(pop_zb_redst_ok);
                getHttp();
            }
        });
        pop_zb_redst_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closing animates the start panel out for 250 ms and hides the popup from the
                // animation callback.
                XAnimatorTool.outZbAnim(pop_zb_redst, 250, new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int isstart, Object... objects) {
                        hide();
                    }
                });
            }
        });
        pop_zb_redno_ok.setOnClickListener(new NoDoubleClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            protected void onNoDoubleClick(View v) {
                // The result panels' buttons reuse this close click, so each close runs the same
                // outro and hide().
                pop_zb_redst_no.performClick();
            }
        });
        pop_zb_redok_ok.setOnClickListener(new NoDoubleClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            protected void onNoDoubleClick(View v) {
                pop_zb_redst_no.performClick();
            }
        });
    }

    @Override
    public void hide() {
        // This popup has no countdown or posted task, so hide() only adds the code 114 callback
        // after the base hide.
        super.hide();

        getListener().onCallback(114);
    }

    /**
     * Resets to the start state: result panels hidden, start panel shown through setJianBianShow
     * for 250 ms.
     */
    private void getRedestShow() {
        pop_zb_redok.setVisibility(View.GONE);
        pop_zb_redno.setVisibility(View.GONE);
        pop_zb_redst.setVisibility(View.VISIBLE);
        XAnimatorTool.setJianBianShow(pop_zb_redst,250);
    }

    private void getRedokShow() {

        // The swap to the success panel runs only after the start panel's 250 ms outro calls back;
        // getRednoShow follows the same order for the failure panel.
        XAnimatorTool.outZbAnim(pop_zb_redst, 250, new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isstart, Object... objects) {
                pop_zb_redno.setVisibility(View.GONE);
                pop_zb_redst.setVisibility(View.GONE);
                pop_zb_redok.setVisibility(View.VISIBLE);
                XAnimatorTool.setJianBianShow(pop_zb_redok,250);
            }
        });
    }

    private void getRednoShow() {
        XAnimatorTool.outZbAnim(pop_zb_redst, 250, new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isstart, Object... objects) {
                pop_zb_redst.setVisibility(View.GONE);
                pop_zb_redok.setVisibility(View.GONE);
                pop_zb_redno.setVisibility(View.VISIBLE);
                XAnimatorTool.setJianBianShow(pop_zb_redno,250);
            }
        });
    }


    private void getHttp(){
        // A 200 code with fail_code 0 sets the returned amount and shows the success panel; any
        // other code, any nonzero fail_code, and onFailed all show the failure panel.
        CommonApi.getGrab(packetId,liveId).submit(new RequestBack<ResponseData<VideoRedBean>>() {
            @Override
            public void onSuccess(ResponseData<VideoRedBean> objectResponseData) {
                // Pausing rather than clearing leaves the animator in loadAnim, so the tap guard
                // keeps blocking a second grab after the response.
                loadAnim.pause();
                if(objectResponseData.getCode()==200){
                    if(objectResponseData.getContent().fail_code==0){
                        pop_zb_redok_price.setText(objectResponseData.getContent().info.amount);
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
                // A failed request still moves to the failure panel, which then waits for a tap
                // since this popup has no countdown.
                loadAnim.pause();
                getRednoShow();
            }

            @Override
            public void onStart() {

            }
        });
    }

}

/*
 * Base for live-room screens. It puts the shared LiveClass player into the subclass's container,
 * starts the FLV stream and connects instant messaging for the room. onIMCallback runs a fixed
 * chain: a successful connection logs in with uid and im_sig, a successful login joins im_group,
 * and joining asks for the member entry of the own uid. Chat, purchase and red-packet messages go
 * to the danmaku view and to LiveClass.addMsg. Red-packet pops are queued while one is showing and
 * then shown one by one from onCallback. Red-rain messages start a countdown corrected by wc_time;
 * it stops in the background and is recomputed when the screen returns to the front.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_zb;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hezong.live.IMXClass;
import com.hezong.live.bean.IMMsgBean;
import com.hezong.live.bean.MsgData;
import com.hezong.live.bean.MsgInfo;
import com.hezong.live.bean.QgData;
import com.hezong.live.bean.RedData;
import com.hezong.live.bean.RedYuData;
import com.hezong.live.tools.OnIMListener;
import com.hezong.live.tools.OnLiveListener;
import com.hezong.live.tools.OnRedListener;
import com.hezong.live.view.red_rain.PlayRedyuView;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.base.xxbase.XXPopup;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.XMsgBean;
import com.belsatra.qyg.main.page_home.live.hv_play.pop.PlayRedPop;
import com.belsatra.qyg.main.page_home.live.hv_play.pop.ZbRedPop;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;
import com.belsatra.qyg.tools.TimeTools;
import com.belsatra.qyg.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

public abstract class BaseLiveActivity extends BaseXActivity implements OnLiveListener.OnLiveViewChangeListener, OnAppListener.OnViewChangeListener, OnIMListener.OnIMStateListener,OnRedListener.OnRedMsgListener {
    //里层
    private FrameLayout live_root_view;
    /**
     * Looked up once in LiveInit and registered for red-rain callbacks; later LiveInit calls reuse
     * it.
     */
    private PlayRedyuView live_redyu_view;
    /**
     * The most recent red-packet pop; new pushes are queued while it is showing.
     */
    private ZbRedPop pop;

    //云控红包数据
    private List<RedData> redDataList;

    /**
     * Set on the first IM init failure (code 19) so only one automatic relogin is tried; cleared
     * again once the group is joined.
     */
    private boolean isIMCS;

    private boolean isShow;
    //红雨数据
    private RedYuData redYuData;

    //误差时间
    public int wc_time;

    @Override
    protected boolean isOrientation() {
        return false;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(true).navigationBarColor(R.color.C7)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        isTitleVisible(false);
        isTopVisible(false);

        // LiveInit runs before super.initCreate, so the player and IM are set up before the base
        // class continues.
        LiveInit();

        super.initCreate(savedInstanceState);
    }

    /**
     * Does nothing without LiveClass data. If the subclass returns a layout id of 0 there is no
     * container, so all live state is cleared and the screen closes. Views are looked up only
     * once, so a repeat call reuses them and just re-attaches the player, restarts the stream and
     * recreates IM.
     */
    public void LiveInit(){

        if (null!=LiveClass.getInstance().getData()) {
            if (LiveFrameLayout()==0){
                clearAll();
                onBackPressed();
                return;
            }
            if (null==live_root_view){
                live_root_view = findViewById(LiveFrameLayout());
            }
            if (null==live_redyu_view){
                live_redyu_view = findViewById(LiveRedYuLayout());
                live_redyu_view.setOnRedMsgListener(this);
            }
            //初始化直播视频
            live_root_view.removeAllViews();
            // A view can have only one parent, so the player is detached from any FrameLayout
            // parent before it is added here.
            LiveClass.getInstance().removeViewFormParent(LiveClass.getInstance().getLive());
            LiveClass.getInstance().getLive().OnLiveViewChangeListener(this);   //视频状态改变
            LiveClass.getInstance().hideFloat();
            live_root_view.addView(LiveClass.getInstance().getLive());
            LiveClass.getInstance().getLive().start(LiveClass.getInstance().getData().url.play_flv);
            //初始化IM
            IMXClass.getInstance().createIM(this, LiveClass.getInstance().getData().im_appid);
            IMXClass.getInstance().OnIMStateListener(this);//IM监听
            LiveClass.getInstance().getLive().getDanmkView().setUpateRate(this);//直播界面基类刷新
        }
    }

    public FrameLayout getLiveRoot(){
        return live_root_view;
    }

    @Override
    public void onIMCallback(int code, Object... args) {
        switch (code) {
            case 1://主动发送成功
                // Own messages are labelled 我 and get owner 1, so the list can tell them from
                // others (0) and live_admin (2).
                IMMsgBean imm = (IMMsgBean) args[0];
                ((MsgData)imm.data).extInfo.nickName="我";

                LiveClass.getInstance().getLive().getDanmkView().addDamu(((MsgData)imm.data).message,true);
                //新增数据
                XMsgBean zmb=new XMsgBean();
                zmb.type=0;
                zmb.owner=1;
                zmb.name="我";
                zmb.msg=((MsgData)imm.data).message;
                receiveMsg(zmb);
                break;
            case 5://在其他设备登录
                XXPopup popup=new XXPopup(this, "该账户在其他设备登录", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {//退出
                        onBackPressed();
                    }
                });
                popup.setAutoHide(false);
                popup.show();
                break;
            case 3://初始化连接成功
                LogUtils.e("初始化连接成功");

                // The login result comes back as code 7, which continues the chain.
                IMXClass.getInstance().addIMLogin("" + LiveClass.getInstance().getData().uid, LiveClass.getInstance().getData().im_sig);
                break;
            case 7://登录成功
                LogUtils.e("登录IM成功");
                IMXClass.getInstance().addIMJoinRoom(LiveClass.getInstance().getData().im_group);
                break;
            case 9://加入群组
                LogUtils.e("加入群组成功");
                // Clearing the flag allows one more automatic relogin if a later init fails.
                isIMCS=false;
                List<String> ids=new ArrayList<>();
                ids.add(""+LiveClass.getInstance().getData().uid);
                IMXClass.getInstance().getGroupMenbear(LiveClass.getInstance().getData().im_group, ids);
                break;
            case 22://接受到文字消息
                IMMsgBean immr = (IMMsgBean) args[0];
                LiveClass.getInstance().getLive().getDanmkView().addDamu(((MsgData)immr.data).message,true);
                //新增数据
                XMsgBean zmbe=new XMsgBean();
                // Only the userID live_admin gets owner 2; every other sender gets 0.
                if (!TextUtils.isEmpty(((MsgData) immr.data).extInfo.userID)&&((MsgData)immr.data).extInfo.userID.equals("live_admin")){
                    zmbe.owner=2;
                }else{
                    zmbe.owner=0;
                }
                zmbe.type=0;

                zmbe.name=((MsgData)immr.data).extInfo.nickName;
                zmbe.msg=((MsgData)immr.data).message;
                receiveMsg(zmbe);
                break;
            case 19://IM初始化失败，首次重新登录
                // The first failure retries with IMOrLoagin and returns. Another failure before
                // the group is joined shows the toast instead.
                if (!isIMCS){
                    isIMCS=true;
                    IMXClass.getInstance().IMOrLoagin(LiveClass.getInstance().getData().im_appid);
                    return;
                }
                ToastUtils.show("弹幕初始化失败,请重新发送");
                break;
            case 33://购买商品消息
                IMMsgBean imssi = (IMMsgBean) args[0];
                LiveClass.getInstance().getLive().getDanmkView().addBuyHint(((QgData)imssi.data).grab.u_name,((QgData)imssi.data).grab.goods_name);
                //新增
                XMsgBean zb=new XMsgBean();
                zb.type=1;
                zb.owner=0;
                zb.name=((QgData)imssi.data).grab.u_name;
                zb.goods_name=((QgData)imssi.data).grab.goods_name;
                receiveMsg(zb);
                break;
            case 23://领取红包推送
                IMMsgBean bean = (IMMsgBean) args[0];
                // Pushes that arrive while a pop is showing are kept in arrival order; onCallback
                // code 114 shows them one at a time.
                if (pop!=null && pop.isShowing()){   //弹出窗正在显示，排队等待
                    if (null==redDataList){
                        redDataList=new ArrayList<>();
                    }
                    redDataList.add((RedData) bean.data);
                }else{
                    KeyboardUtils.close(this);
                    pop=new ZbRedPop(this,((RedData) bean.data).redPacket.live_packet_id,LiveClass.getInstance().getData().id);
                    pop.show();
                }
                break;
            case 34://获得红包消息
                IMMsgBean imss = (IMMsgBean) args[0];
                LiveClass.getInstance().getLive().getDanmkView().addRed(((QgData)imss.data).grab.u_name);
                //新增
                XMsgBean cz=new XMsgBean();
                cz.type=2;
                cz.owner=0;
                cz.name=((QgData)imss.data).grab.u_name;
                receiveMsg(cz);
                break;
            case 37://红包雨
                // A new rain message is ignored while a rain is showing, so redYuData keeps the
                // current rain.
                if (live_redyu_view.getRedView().getIsShow()){//红包雨在展示
                    return;
                }
                KeyboardUtils.close(this);
                IMMsgBean bean_yu = (IMMsgBean) args[0];
                redYuData= (RedYuData) bean_yu.data;
                // Only the first rain message sets the offset; later messages reuse it, so it is
                // not measured again after redYuData changes.
                if (wc_time==0){
                    wc_time=(int)(TimeTools.getCurTimem()-Long.parseLong(redYuData.time));
                }
                redYuStart(redYuData);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCallback(int code, Object... args) {
        switch (code) {
            case 114://Pop消失
                // After a 500 ms delay the check for a showing pop is repeated. The head entry is
                // removed only when its pop is shown, so if it is skipped it stays queued for the
                // next 114.
                if (!ListUtils.isEmpty(redDataList) && redDataList.size()>0){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pop==null || !pop.isShowing()){   //无弹出窗正在显示
                                pop=new ZbRedPop(BaseLiveActivity.this,redDataList.get(0).redPacket.live_packet_id, LiveClass.getInstance().getData().id);
                                pop.show();
                                redDataList.remove(0);//移除第一个
                            }
                        }
                    }, 500);//延时500ms执行
                }
                break;
        }
    }

    @Override
    public void onRedCallback(int code, Object... args) {
        switch (code){
            case 101:
                // args[0] is the count collected during the rain; the result pop opens only when
                // it is above zero.
                redYuData.redRain.count=(Integer) args[0];//添加数量
                if (redYuData.redRain.count>0){
                    new PlayRedPop(this,redYuData,LiveClass.getInstance().getData().id).show();
                }
                break;
        }
    }

    public PlayRedyuView getRedYu(){
        return live_redyu_view;
    }

    public void receiveMsg(XMsgBean bean){
        LiveClass.getInstance().addMsg(bean);
    }

    //IM发送群消息文字
    public IMMsgBean sendGroupText(String str) {
        IMMsgBean<MsgData> mm = new IMMsgBean<>();
        MsgData msg = new MsgData();
        MsgInfo inf = new MsgInfo();

        msg.message = str;

        inf.nickName = UserTool.getUser().contact_info.username;
        inf.userID = ""+ UserTool.getUser().contact_info.id;
        inf.avatarUrl = "";
        msg.extInfo = inf;

        mm.data = msg;
        mm.businessID = "TUIBarrage";
        IMXClass.getInstance().sendGroupMsg(LiveClass.getInstance().getData().im_group, mm);
        return mm;
    }

    //弹幕开关（同步）
    public void syncDanmkStatus(ImageView imageView) {
        // The icon is set from the player's own state, not from a local flag, so it cannot drift
        // from the real setting.
        if (LiveClass.getInstance().getLive().IsShowDanmak()){
            imageView.setImageResource(R.drawable.icon_live_play_dm_open);
        }else{
            imageView.setImageResource(R.drawable.icon_live_play_dm_close);
        }
    }

    //弹幕开关
    public void DanmkStatus(ImageView imageView){
        //弹幕开关
        syncDanmkStatus(imageView);
        // Each tap toggles danmaku, then reads the state again so the icon matches the result.
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LiveClass.getInstance().getLive().SwitchDanmak();
                syncDanmkStatus(imageView);
            }
        });
    }

    //是否进入FM
    public void syncFMStatus(ImageView imageView){
        // Nothing is registered here, so callers must call this again to refresh the visibility.
        if (LiveClass.getInstance().isFM()){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    //布局内
    //直播间视频
    protected abstract int LiveFrameLayout();
    //直播间红包雨
    protected abstract int LiveRedYuLayout();

    //后台事件
    @Override
    public void isRunInBackground(boolean isRun) {
        super.isRunInBackground(isRun);
        // In the background the running rain is quit. On return redYuStart runs with the stored
        // data, and the remaining time is recomputed from the current time.
        if (isRun){//进入后台
            live_redyu_view.getRedView().quit_imm();
        }else{//进入前台
            redYuStart(redYuData);
        }
    }

    /**
     * Remaining time is redRain.time plus (message time minus now) plus wc_time. Example:
     * redRain.time 10, message 1000, now 1003 and wc_time 3 give 10 - 3 + 3 = 10. The countdown
     * starts only when the result is above 2, and never while the screen is in the background.
     */
    private void redYuStart(RedYuData yuData) {
        if (null==yuData){
            return;
        }
        if (!getIsRunInBack()){//不在后台
            int time=(int)(Long.parseLong(yuData.time)-TimeTools.getCurTimem());
            if (yuData.redRain.time+time+ wc_time>2){

                live_redyu_view.getRedView().prepare();
                live_redyu_view.getRedView().startRedTime(yuData.redRain.time+time + wc_time);

            }
        }
    }

    //销毁数据
    public void clearAll(){
        LogUtils.e("销毁数据");
        LiveClass.getInstance().hideFloat();        //销毁悬浮窗
        LiveClass.getInstance().clearLive(); //销毁直播
        if (live_redyu_view != null) live_redyu_view.getRedView().quit2();   //销毁红包雨
    }
}

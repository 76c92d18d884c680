/*
 * Keeps one shared replay player and the replay item it plays, so replay screens can move the same
 * player view between containers instead of building new ones. setData stores the item and creates
 * the player lazily, loading the item's URL only while the player has none. getVideo goes through
 * the same lazy creation, videoInit moves the player into a given container, and clear stops and
 * drops both player and data.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_hf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.hezong.live.view.replay.NewVideoView;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListHBBean;

public class BackPlayClass {
    private static BackPlayClass instance;
    private NewVideoView videoView;

    private VideoListHBBean hbBean;

    public static BackPlayClass getInstance() {
        if (null == instance) {
            synchronized (BackPlayClass.class) {
                if (null == instance) {
                    instance = new BackPlayClass();
                    // hbBean is still null here, so this call only builds the player; the URL is
                    // loaded later, when setData runs.
                    instance.initView();
                }
            }
        }
        return instance;
    }

    public void setData(VideoListHBBean hbBean) {
        this.hbBean=hbBean;
        initView();
    }

    public void initView(){
        if (null==videoView){
            LogUtils.e("mVideoView初始化");
            videoView=new NewVideoView(MyApp.getInstance());
            videoView.setIsLoop(false);
            videoView.setVisHP(true);
        }
        if (null!=videoView){
            // A URL is set only while the player has none, so a second setData with a new item
            // keeps the old URL until clear() drops the player.
            if (TextUtils.isEmpty(videoView.url)&&null!=hbBean&& !TextUtils.isEmpty(hbBean.url)){
                videoView.setData(hbBean.url);
            }
        }
    }

    public NewVideoView getVideo(){
        initView();
        return videoView;
    }

    //获取当前互动直播数据类
    public VideoListHBBean getData(){
        return hbBean;
    }

    //清除互动直播数据
    public void clear(){
        if (null!=videoView){
            videoView.stopPlay(false);
            videoView.clearPlay();
            // With the reference gone, the next getVideo or setData builds a new player.
            videoView=null;
        }
        if (null!=hbBean){
            hbBean=null;
        }
    }

    public void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    //初始化视频
    public void videoInit(FrameLayout frameLayout){
        // Without replay data the container is left untouched.
        if (null==frameLayout||null==BackPlayClass.getInstance().getData()){
            return;
        }
        frameLayout.removeAllViews();
        // A view can have only one parent, so the player is detached from the other screen's
        // FrameLayout before it is added here.
        BackPlayClass.getInstance().removeViewFormParent(BackPlayClass.getInstance().getVideo());
        frameLayout.addView(BackPlayClass.getInstance().getVideo());
    }
}

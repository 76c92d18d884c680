package com.belsatra.qyg.main.page_home.live.hv_play.tool;

import android.view.View;
import android.view.ViewGroup;

import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoDelBean;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.XMsgBean;
import com.hezong.live.view.LiveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the live room being watched: its detail, the one player view that the
 * portrait and full-screen rooms pass between them, the chat lines, the goods count and whether the
 * cover shows.
 */
public class LiveClass {
    private static LiveClass instance;
    private VideoDelBean data;
    private LiveView live;
    private boolean fm;
    private int shop_num;
    private final List<XMsgBean> msgList = new ArrayList<>();

    public static synchronized LiveClass getInstance() {
        if (instance == null) instance = new LiveClass();
        return instance;
    }

    public VideoDelBean getData() {
        return data;
    }

    /** Another room starts with no chat lines and no goods count. */
    public void setData(VideoDelBean data) {
        if (this.data == null || data == null || !String.valueOf(data.id).equals(this.data.id)) {
            msgList.clear();
            shop_num = 0;
        }
        this.data = data;
    }

    public boolean isFM() {
        return fm;
    }

    public void setFM(boolean fm) {
        this.fm = fm;
    }

    public LiveView getLive() {
        if (live == null) live = new LiveView(MyApp.getInstance());
        return live;
    }

    public void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** No floating player is ever opened in this app, so there is none to hide. */
    public void hideFloat() {
    }

    /** Leaving the room: stops the player (the next getLive makes a new one) and drops its chat lines. */
    public void clearLive() {
        msgList.clear();
        if (live != null) {
            live.stop();
            removeViewFormParent(live);
            live = null;
        }
    }

    public void addMsg(XMsgBean bean) {
        msgList.add(bean);
    }

    public List<XMsgBean> getMsgList() {
        return msgList;
    }

    public int getShop_num() {
        return shop_num;
    }

    public void setShop_num(int shop_num) {
        this.shop_num = shop_num;
    }
}

// Stand-in for the maker's com.hezong.live IM client (a wrapper of a cloud IM service, which can't be
// had): a working replacement that connects, logs in, joins a group, sends group messages and
// receives them through the stand-in server's relay (HTTP, long polling), reporting each step and
// each message to the listener with the codes of OnIMListener.
package com.hezong.live;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.enjoy.xbase.qk.QkClient;
import com.hezong.live.bean.GoodsData;
import com.hezong.live.bean.IMMsgBean;
import com.hezong.live.bean.LanguageData;
import com.hezong.live.bean.MsgData;
import com.hezong.live.bean.OnLine;
import com.hezong.live.bean.QgData;
import com.hezong.live.bean.RedData;
import com.hezong.live.bean.RedYuData;
import com.hezong.live.tools.OnIMListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One IM connection at a time; a new createIM ends the one before, and the connection ends with
 * the activity it was created for. Requests go through the app's HTTP client, so the app's server
 * setting applies to the relay too. Callbacks arrive on the main thread.
 */
public class IMXClass {
    static final String RELAY = "https://live.shop.example/api/addons/live/im/";
    /** Message kinds on the relay: businessID, callback code, data type. "mute" (35) carries "1"/"0",
     *  "kick" (5) nothing. */
    private static final Object[][] KINDS = {{"TUIBarrage", 22, MsgData.class}, {"red_packet", 23, RedData.class},
            {"online", 24, OnLine.class}, {"mute_user", 25, LanguageData.class}, {"goods", 32, GoodsData.class},
            {"buy", 33, QgData.class}, {"red_grab", 34, QgData.class}, {"red_rain", 37, RedYuData.class}};
    private static IMXClass instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnIMListener.OnIMStateListener listener;
    private Context context;
    private int appId;
    private volatile String session;
    private volatile int generation;

    private interface Content {
        Object[] args(Object content);
    }

    public static synchronized IMXClass getInstance() {
        if (instance == null) instance = new IMXClass();
        return instance;
    }

    /** Connects for this app id: 3, or 19 on failure. */
    public void createIM(Context context, int imAppId) {
        this.context = context;
        appId = imAppId;
        session = null;
        generation++;
        call("connect", new FormBody.Builder().add("appid", "" + imAppId), 3, 19, null);
    }

    /** Connects again (after a failure). */
    public void IMOrLoagin(int imAppId) {
        createIM(context, imAppId);
    }

    public void OnIMStateListener(OnIMListener.OnIMStateListener listener) {
        this.listener = listener;
    }

    /** 7 when logged in (a login of the same user elsewhere later ends this one with 5), else 19. */
    public void addIMLogin(String userId, String userSig) {
        final int gen = generation;
        call("login", new FormBody.Builder().add("appid", "" + appId).add("user_id", userId).add("sig", "" + userSig), 7, 19,
                content -> {
                    session = ((JSONObject) content).getString("session");
                    poll(gen);
                    return new Object[0];
                });
    }

    /** 9 when joined, else 19. */
    public void addIMJoinRoom(String groupId) {
        call("join", withSession().add("group", "" + groupId), 9, 19, null);
    }

    /** Asks whether the (first) member is muted in the group: 35 with "1" or "0". */
    public void getGroupMenbear(String groupId, List<String> userIds) {
        call("members", withSession().add("group", "" + groupId).add("user_ids", JSON.toJSONString(userIds)), 35, 0,
                content -> new Object[]{((JSONArray) content).getJSONObject(0).getBooleanValue("muted") ? "1" : "0"});
    }

    /** 1 with the message once the group has it; nothing when refused (muted). */
    public void sendGroupMsg(String groupId, final IMMsgBean msg) {
        call("send", withSession().add("group", "" + groupId).add("msg", JSON.toJSONString(msg)), 1, 0,
                content -> new Object[]{msg});
    }

    private FormBody.Builder withSession() {
        return new FormBody.Builder().add("session", "" + session);
    }

    private static Request request(String op, FormBody.Builder form) {
        return new Request.Builder().url(RELAY + op).post(form.build()).build();
    }

    private void call(String op, FormBody.Builder form, final int okCode, final int failCode, final Content content) {
        final int gen = generation;
        QkClient.get().newCall(request(op, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (failCode != 0) report(gen, failCode, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    JSONObject env = JSON.parseObject(body.string());
                    if (env.getIntValue("code") != 200) {
                        if (failCode != 0) report(gen, failCode, env.getString("message"));
                    } else {
                        report(gen, okCode, content == null ? new Object[0] : content.args(env.get("content")));
                    }
                } catch (Exception e) {
                    if (failCode != 0) report(gen, failCode, e.getMessage());
                }
            }
        });
    }

    /** Long-polls the relay for the group's messages until the connection ends. */
    private void poll(final int gen) {
        Thread t = new Thread(() -> {
            while (gen == generation && !gone()) {
                try (Response r = QkClient.get().newCall(request("poll", withSession())).execute()) {
                    JSONObject env = JSON.parseObject(r.body().string());
                    if (env.getIntValue("code") != 200) return;
                    JSONArray events = env.getJSONArray("content");
                    for (int i = 0; i < events.size(); i++) {
                        if (!receive(gen, events.getJSONObject(i))) return;
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        t.start();
    }

    /** Reports one relayed message; false when it ends the connection. */
    @SuppressWarnings("unchecked")
    private boolean receive(int gen, JSONObject event) {
        String kind = event.getString("businessID");
        if ("kick".equals(kind)) {
            report(gen, 5);
            return false;
        }
        if ("mute".equals(kind)) {
            report(gen, 35, event.getString("data"));
            return true;
        }
        for (Object[] k : KINDS) {
            if (k[0].equals(kind)) {
                IMMsgBean<Object> bean = new IMMsgBean<>();
                bean.businessID = kind;
                bean.data = event.getJSONObject("data").toJavaObject((Class<Object>) k[2]);
                report(gen, (Integer) k[1], bean);
            }
        }
        return true;
    }

    private boolean gone() {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private void report(final int gen, final int code, final Object... args) {
        main.post(() -> {
            if (gen == generation && listener != null && !gone()) listener.onIMCallback(code, args);
        });
    }
}

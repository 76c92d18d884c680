package com.belsatra.qyg.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.bean.common.UserBean;

/** The signed-in member: the token and the user info, kept in the app's preferences. */
public class UserTool {
    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp().getString("token", null);
    }

    public static void setUser(UserBean user) {
        sp().edit().putString("user", JSON.toJSONString(user)).apply();
    }

    /** The user loaded by PublicHttp.getUpUser, or null before it has loaded. */
    public static UserBean getUser() {
        return JSON.parseObject(sp().getString("user", null), UserBean.class);
    }
}

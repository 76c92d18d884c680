/*
 * Fetches two pieces of shared state from the server through the singleton instance: getConfig
 * stores the returned JSON object in MyApp's config field, and getUpUser hands the returned
 * UserBean to UserTool.setUser. Both submit a CommonApi request asynchronously and act only on a
 * code of 200. Any other code, or a failed request, leaves the earlier value untouched and shows
 * nothing to the user.
 */
package com.belsatra.qyg.base.xxbase.http;

import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.UserBean;
import com.belsatra.qyg.manage.UserTool;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

/** Loads the shop's settings and the signed-in user into the app's state. */
public class PublicHttp {
    private static final PublicHttp instance = new PublicHttp();

    public static PublicHttp getInstance() {
        return instance;
    }

    public void getConfig() {
        CommonApi.buildGetConfig().submit(new RequestBack<ResponseData<JSONObject>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<JSONObject> data) {
                // Only a 200 answer overwrites config, and the content is stored as it arrives, so
                // a null content replaces the old config with null.
                if (data.getCode() == 200) MyApp.getInstance().config = data.getContent();
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    public void getUpUser() {
        CommonApi.buildMyInfoApi().submit(new RequestBack<ResponseData<UserBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<UserBean> data) {
                if (data.getCode() == 200) UserTool.setUser(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}

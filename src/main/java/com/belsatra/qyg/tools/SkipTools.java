package com.belsatra.qyg.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belsatra.qyg.main.page_home.brand.NewBrandActivity;
import com.belsatra.qyg.main.page_home.diy_room.DiyListActivity;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.quee.HomeQueeActivity;
import com.belsatra.qyg.main.page_home.live.live_list.VideoListActivity;
import com.belsatra.qyg.module.increment.DepositActivity;
import com.belsatra.qyg.web.CommonWebActivity;

/**
 * The app's link router. A link of type 5 is a path inside the app:
 * /brandList (brand area), /liveList (live list), /deposit (deposit area), /notice?id=N (notice
 * detail), /specialDistrictList?id=N (special district); any other link opens in the web screen.
 */
public class SkipTools {

    /**
     * Follows a banner's link; a banner without a link does nothing.
     */
    public static void newSkipAdv(Context context, HomeBanner banner) {
        if (context == null || banner == null || TextUtils.isEmpty(banner.url)) return;
        skip(context, banner.type, banner.url, banner.title);
    }

    public static void skipNotif(Context context, int type, String path) {
        if (context == null || TextUtils.isEmpty(path)) return;
        skip(context, type, path, "");
    }

    private static void skip(Context context, int type, String url, String title) {
        if (type == 5 && url.startsWith("/")) {
            Uri uri = Uri.parse(url);
            int id = 0;
            try {
                id = Integer.parseInt(uri.getQueryParameter("id"));
            } catch (Exception e) {
            }
            switch (uri.getPath()) {
                case "/brandList":
                    NewBrandActivity.start(context);
                    return;
                case "/liveList":
                    VideoListActivity.start(context);
                    return;
                case "/deposit":
                    DepositActivity.start(context);
                    return;
                case "/notice":
                    HomeQueeActivity.start(context, id);
                    return;
                case "/specialDistrictList":
                    DiyListActivity.start(context, id);
                    return;
            }
        }
        CommonWebActivity.start(context, title == null ? "" : title, url);
    }
}

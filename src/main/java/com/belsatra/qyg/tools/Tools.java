package com.belsatra.qyg.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.XXPopup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.math.BigDecimal;

public class Tools {

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left:
     * "2.50" gives "2.5", "3.00" gives "3". Text without a point is returned as it is.
     */
    public static String subZeroAndDot(String s) {
        if (s == null) return "";
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * The number without exponent and without trailing zeros: 2.0 gives "2", 1.25 gives "1.25".
     */
    public static String subZeroAndDot(double d) {
        return subZeroAndDot(BigDecimal.valueOf(d).toPlainString());
    }

    /**
     * True when every permission is already granted.
     */
    public static boolean isPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The drawable resource (a shape) filled with the colour given as "#RRGGBB". A colour that
     * does not parse throws IllegalArgumentException.
     */
    public static Drawable setActColor(Context context, int drawableRes, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        int c = Color.parseColor(color);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(c);
        } else {
            drawable.setTint(c);
        }
        return drawable;
    }

    /**
     * Shows the near-expiry mark when the goods' expiry date is near (TimeTools.isGoodsSoon),
     * hides it otherwise.
     */
    public static void isGoodsSoon(Goods goods, ImageView imageView) {
        if (imageView == null) return;
        boolean soon = goods != null && TimeTools.isGoodsSoon(goods.getExpirationDate());
        imageView.setVisibility(soon ? View.VISIBLE : View.GONE);
    }

    private static boolean upChecked;

    /**
     * Asks the server once per run for the current Android app (content: versionCode, versionName,
     * url). A higher versionCode than this build's shows a popup whose button opens the download
     * url. A failed request is asked again on the next call.
     */
    public static void getUpApp(final Context context) {
        if (upChecked || context == null) return;
        upChecked = true;
        CommonApi.buildVersionApi().submit(new RequestBack<ResponseData<JSONObject>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<JSONObject> data) {
                final JSONObject info = data.getContent();
                if (data.getCode() != 200 || info == null || TextUtils.isEmpty(info.getString("url"))) return;
                long current;
                try {
                    current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                if (info.getLongValue("versionCode") <= current) return;
                String name = info.getString("versionName");
                new XXPopup(context, "发现新版本" + (name == null ? "" : " " + name), "更新", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getString("url")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
            }

            @Override
            public void onFailed(ERR err) {
                upChecked = false;
            }
        });
    }
}

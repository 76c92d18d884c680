/*
 * Formats money amounts as display text, mostly with at least one integer digit and two decimals.
 * String inputs first lose a leading full-width or half-width yuan sign, are parsed as doubles and
 * reformatted, and fall back to the input when parsing fails. The showRmb variants add a
 * half-width yuan prefix. Variants that take a unit append "/unit", styled with color C4 from the
 * app instance and a dp text size. Overloads that take a double turn it into a string and run the
 * string path.
 */
package com.belsatra.qyg.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.belsatra.qyg.R;
import com.belsatra.qyg.app.MyApp;

import java.text.DecimalFormat;

public class BankTools {
    public static String showRmbMoney(double money) {
        return "¥" + showNum(money);
    }

    public static String showRmbZeroMoney(double money) {
        return "¥" + Tools.subZeroAndDot(showNum(money));
    }

    public static String showRmbMoney(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            s = s.trim();
            String num = s;
            if (num.startsWith("￥") || num.startsWith("¥")) {
                num = num.substring(1).trim();
            }
            try {
                return "¥" + showNum(Double.parseDouble(num));
            } catch (Exception e) {
            }
        }
        // Reached only when parsing fails, returning the trimmed input with any yuan sign still on
        // it, e.g. "¥abc".
        return s;
    }

    public static SpannableStringBuilder showRmbMoney(double money, String metricUnit) {
        // money + "" gives Java's double text, so 12.5 becomes "12.5" and, once parsed, "¥12.50";
        // a size of 0 selects the default unit size.
        return showRmbMoney(money + "", metricUnit, 0);
    }

    public static SpannableStringBuilder showRmbMoney(double money, String metricUnit, int size) {
        return showRmbMoney(money + "", metricUnit, size);
    }


    public static SpannableStringBuilder showRmbMoney(String s, String metricUnit) {
        return showRmbMoney(s, metricUnit, 0);
    }

    public static SpannableStringBuilder showRmbMoney(String s, String metricUnit, int size) {
        SpannableStringBuilder builder;
        // Null or empty input leaves an empty builder; the trim or parse below then throws, and
        // the catch returns that builder. Other unparsable text comes back exactly as given.
        if (TextUtils.isEmpty(s)) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(s);
        }
        try {
            s = s.trim();
            if (s.startsWith("￥") || s.startsWith("¥")) {
                s = s.substring(1).trim();
            }
            String temp = "¥" + showNum(Double.parseDouble(s));
            builder = new SpannableStringBuilder(temp);
            if (!TextUtils.isEmpty(metricUnit)) {
                temp += "/" + metricUnit;
                builder = new SpannableStringBuilder(temp);
                // The first "/" always marks the unit because the formatted number contains none,
                // so for "¥12.50/kg" the color and size spans cover indexes 6 to 9, slash
                // included.
                builder.setSpan(new ForegroundColorSpan(MyApp.getInstance().getColor(R.color.C4)), temp.indexOf("/"), temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A size of 0 means none was given, so the unit falls back to 11; the true flag
                // makes AbsoluteSizeSpan treat it as dp.
                if (size == 0) {
                    size = 11;
                }
                builder.setSpan(new AbsoluteSizeSpan(size, true), temp.indexOf("/"), temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return builder;
    }

    /**
     * @param money      价格
     * @param metricUnit 计量单位
     */
    public static SpannableStringBuilder showMoney(double money, String metricUnit) {
        return showMoney(money + "", metricUnit, 0);
    }

    public static SpannableStringBuilder showMoney(double money, String metricUnit, int size) {
        return showMoney(money + "", metricUnit, size);
    }

    public static SpannableStringBuilder showMoney(String s, String metricUnit) {
        return showMoney(s, metricUnit, 0);
    }

    /**
     * @param metricUnit 计量单位
     * @param size       计量单位字体
     */
    public static SpannableStringBuilder showMoney(String s, String metricUnit, int size) {
        SpannableStringBuilder builder;
        if (TextUtils.isEmpty(s)) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(s);
        }
        try {
            s = s.trim();
            if (s.startsWith("￥") || s.startsWith("¥")) {
                s = s.substring(1).trim();
            }
            // Same steps as the showRmbMoney builder but with no yuan prefix, so 8 with unit "g"
            // gives "8.00/g".
            String temp = showNum(Double.parseDouble(s));
            builder = new SpannableStringBuilder(temp);
            if (!TextUtils.isEmpty(metricUnit)) {
                temp += "/" + metricUnit;
                builder = new SpannableStringBuilder(temp);
                builder.setSpan(new ForegroundColorSpan(MyApp.getInstance().getColor(R.color.C4)), temp.indexOf("/"), temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (size == 0) {
                    size = 11;
                }
                builder.setSpan(new AbsoluteSizeSpan(size, true), temp.indexOf("/"), temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return builder;
    }

    public static String showMoney(double money) {
        return showNum(money);
    }

    public static String showMoney(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String num = s;
        // The input is not trimmed here, so a space before the sign keeps the sign in place,
        // parsing fails and s returns unchanged.
        if (num.startsWith("￥") || num.startsWith("¥")) {
            num = num.substring(1);
        }
        try {
            s = showNum(Double.parseDouble(num));
        } catch (Exception e) {
        }
        return s;
    }

    private static String showNum(double num) {
        // At least one integer digit and exactly two decimals, rounded in DecimalFormat's default
        // half-even mode: 3 gives "3.00" and 0.5 gives "0.50".
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(num);
    }

    public static String showNum1(double num) {
        // The optional decimals drop trailing zeros, so 2.50 gives "2.5" and 3.0 gives "3".
        DecimalFormat format = new DecimalFormat("######0.##");
        return format.format(num);
    }
}

package com.belsatra.qyg.tools;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeTools {
    /**
     * Days before the expiry date from which goods count as near expiry.
     */
    private static final int SOON_DAYS = 180;

    /**
     * Now, in seconds (the unit the live server's times use).
     */
    public static long getCurTimem() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * True when the expiry date ("yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd", optionally followed by
     * a time, or only "yyyy-MM") is less than SOON_DAYS away or already past. Empty or unreadable
     * dates give false.
     */
    public static boolean isGoodsSoon(String expirationDate) {
        if (TextUtils.isEmpty(expirationDate)) return false;
        String s = expirationDate.trim().replace('/', '-').replace('.', '-');
        Date date = null;
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                date = format.parse(s.length() > pattern.length() ? s.substring(0, pattern.length()) : s);
                break;
            } catch (Exception ignored) {
            }
        }
        if (date == null) return false;
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_YEAR, SOON_DAYS);
        return date.before(limit.getTime());
    }
}

package com.belsatra.qyg.tools.num;

import android.content.Context;

import com.belsatra.qyg.bean.goods.IGood;
import com.belsatra.qyg.tools.Tools;
import com.enjoy.xbase.ui.other.CmToast;

/**
 * The quantity rules of an order line: at least the minimum, in whole steps (the middle pack when
 * the goods is sold by it), at most the purchase limit and the stock. Each correction says why in
 * a toast.
 */
public class NumTools {

    public static class ComNum {
        public double num;

        public ComNum(double num) {
            this.num = num;
        }

        public String getStringNum() {
            return Tools.subZeroAndDot(num);
        }
    }

    private static double step(IGood good) {
        return good.stepValue() > 0 ? good.stepValue() : 1;
    }

    /** The most that may be bought: the limit (when it has one) and the stock, in whole steps. */
    private static double top(IGood good) {
        double top = Math.min(good.getBuyMax(), good.getStockNum());
        return Math.floor(top / step(good)) * step(good);
    }

    /** The quantity a line starts with: the minimum rounded up to a whole step. */
    public static int getInMinNum(IGood good) {
        double step = step(good);
        return (int) (Math.ceil(Math.max(good.getMinNum(), step) / step) * step);
    }

    public static ComNum computerAdd(Context context, IGood good, double old) {
        double num = Math.max(old + step(good), getInMinNum(good));
        if (num > top(good)) {
            CmToast.showLong(context, "最多购买" + Tools.subZeroAndDot(top(good)) + "件");
            num = Math.max(top(good), 0);
        }
        return new ComNum(num);
    }

    public static ComNum computerMinus(Context context, IGood good, double old) {
        double num = old - step(good);
        if (num < getInMinNum(good)) {
            CmToast.showLong(context, "最少购买" + Tools.subZeroAndDot(getInMinNum(good)) + "件");
            num = getInMinNum(good);
        }
        return new ComNum(num);
    }

    /** An entered quantity made to fit: raised to the minimum, up to a whole step, down to the top. */
    public static ComNum computerNum(Context context, IGood good, double num) {
        double step = step(good);
        double min = getInMinNum(good);
        if (num < min) {
            CmToast.showLong(context, "最少购买" + Tools.subZeroAndDot(min) + "件");
            num = min;
        } else if (num % step != 0) {
            CmToast.showLong(context, "请按中包装" + Tools.subZeroAndDot(step) + "的倍数购买");
            num = Math.ceil(num / step) * step;
        }
        if (num > top(good)) {
            CmToast.showLong(context, "最多购买" + Tools.subZeroAndDot(top(good)) + "件");
            num = top(good);
        }
        return new ComNum(num);
    }
}

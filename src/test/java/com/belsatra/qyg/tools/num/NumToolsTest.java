/*
 * Works through NumTools' quantity rules on one PopAddBean: minimum 3, middle pack 5 with whole
 * packs required (is_zbz 1), a limit of 23 and a stock of 100. The minimum rounds up to a whole
 * pack, adding and subtracting move by one pack, a typed amount is rounded to a pack with a toast,
 * and the top is the largest whole pack within both the limit and the stock.
 */
package com.belsatra.qyg.tools.num;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belsatra.qyg.main.page_home.currency.PopAddBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The quantity rules: minimum, whole middle packs, limit and stock. */
@RunWith(RobolectricTestRunner.class)
public class NumToolsTest {

    /** Sold by the middle pack of 5, at least 5, at most 23 a buyer, 100 in stock. */
    private static PopAddBean packs() {
        PopAddBean b = new PopAddBean();
        b.minimum = 3;
        b.packages = 5;
        b.is_zbz = 1;
        b.maximum = 23;
        b.quantity = 100;
        return b;
    }

    @Test
    public void quantitiesGoInWholePacksBetweenTheMinimumAndTheTop() {
        Context c = RuntimeEnvironment.getApplication();
        PopAddBean b = packs();
        // The minimum of 3 is raised to the first whole pack, 5.
        assertEquals(5, NumTools.getInMinNum(b), 0);
        // Adding goes up by one pack, from 5 to 10.
        assertEquals(10, NumTools.computerAdd(c, b, 5).num, 0);
        // A typed 7 is not a whole pack, so it becomes 10 and a toast asks for multiples of 5.
        assertEquals(10, NumTools.computerNum(c, b, 7).num, 0);
        assertEquals("请按中包装5的倍数购买", ShadowToast.getTextOfLatestToast());
        // Subtracting from 5 stays at 5, since a step down would fall below the minimum.
        assertEquals(5, NumTools.computerMinus(c, b, 5).num, 0);
        // The limit of 23 rounds down to 20, the last whole pack, so adding from 20 stays at 20
        // and raises the at-most-20 toast.
        assertEquals(20, NumTools.computerAdd(c, b, 20).num, 0);
        assertEquals("最多购买20件", ShadowToast.getTextOfLatestToast());
        b.quantity = 12;
        // With stock at 12, the top becomes 10, the last whole pack in stock, so a typed 15 gives
        // 10.
        assertEquals(10, NumTools.computerNum(c, b, 15).num, 0);
    }
}

/*
 * Checks BankTools money and number formatting: fixed two-decimal output, a variant without
 * trailing zeros, trimming and currency-sign handling for string input, passing through
 * non-numbers, null becoming an empty string, and a spannable "price/unit" whose unit part alone
 * carries a colour span and a size span.
 */
package com.belsatra.qyg.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankToolsTest {

    @Test
    public void formatsMoney() {
        // The double form always shows two decimals: 12.5 becomes "¥12.50".
        assertEquals("¥12.50", BankTools.showRmbMoney(12.5));
        // The zero variant drops trailing zeros: 12.5 gives "¥12.5" and 3 gives "¥3".
        assertEquals("¥12.5", BankTools.showRmbZeroMoney(12.5));
        assertEquals("¥3", BankTools.showRmbZeroMoney(3));
        // String input is trimmed and its full-width yen sign removed before formatting, so " ￥8 "
        // becomes "¥8.00"; text that is not a number comes back trimmed.
        assertEquals("¥8.00", BankTools.showRmbMoney(" ￥8 "));
        assertEquals("abc", BankTools.showRmbMoney(" abc "));
        assertEquals("", BankTools.showRmbMoney((String) null));
        assertEquals("1.2", BankTools.showNum1(1.20));
    }

    @Test
    public void unitPartIsColouredAndSized() {
        SpannableStringBuilder b = BankTools.showRmbMoney("12.5", "盒", 0);
        assertEquals("¥12.50/盒", b.toString());
        ForegroundColorSpan colour = b.getSpans(0, b.length(), ForegroundColorSpan.class)[0];
        // The colour span starts at the '/', so it covers only the unit part.
        assertEquals(b.toString().indexOf('/'), b.getSpanStart(colour));
        assertEquals(11, b.getSpans(0, b.length(), AbsoluteSizeSpan.class)[0].getSize());
        // A non-numeric amount produces a builder without any spans.
        assertTrue(BankTools.showMoney("x", "盒").getSpans(0, 1, Object.class).length == 0);
    }
}

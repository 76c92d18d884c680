/*
 * Runs double arithmetic through BigDecimal. Addition, subtraction and multiplication round
 * half-up to two places, and division rounds half-up to a scale the caller passes.
 */
package com.belsatra.qyg.tools;

import java.math.BigDecimal;

/**
 * 进行加减乘除计算
 */
public class Arith {


    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        // The exact binary sum becomes a double before rounding, so 0.1 + 0.2 gives
        // 0.30000000000000004 and then 0.3; sub and mul follow the same steps.
        return new BigDecimal(b1.add(b2).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return new BigDecimal(b1.subtract(b2).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return new BigDecimal(b1.multiply(b2).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // Here the operands come from their decimal strings, so div(1, 3, 2) divides 1.0 by 3.0
        // and gives 0.33; a zero v2 makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

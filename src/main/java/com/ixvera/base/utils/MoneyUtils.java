/*
 * Does money arithmetic by converting each double through BigDecimal.valueOf, and rounds only when
 * asked.
 */
package com.ixvera.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：double 先按十进制字面值转成 BigDecimal 再运算，避免 0.1 + 0.2 这类误差。
 */
public class MoneyUtils {

    public static BigDecimal add(double v1, double v2) {
        // valueOf goes through Double.toString, so 0.1 + 0.2 gives exactly 0.3.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2));
    }

    public static BigDecimal sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2));
    }

    public static BigDecimal mul(double v1, double v2) {
        // The product's scale is the sum of both scales: 1.25 × 0.3 = 0.375, which decimal2ByUp
        // turns into 0.38.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    /**
     * 保留两位小数，四舍五入。
     */
    public static BigDecimal decimal2ByUp(BigDecimal amount) {
        // HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34.
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 金额显示为两位小数的字符串，例如 49.8 为 "49.80"。
     */
    public static String formatAmountAsString(BigDecimal amount) {
        return decimal2ByUp(amount).toPlainString();
    }
}

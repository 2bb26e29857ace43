/*
 * Tests whether a string is made only of digits.
 */
package com.ixvera.base.utils;

public class NumberUtils {

    /**
     * 是否全部由数字组成（空串和 null 不算）。
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones, and no sign
            // or decimal point is allowed, so "-1" and "1.5" fail.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

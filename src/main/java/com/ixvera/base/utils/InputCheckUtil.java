/*
 * Checks that a string mixes ASCII letters and digits.
 */
package com.ixvera.base.utils;

public class InputCheckUtil {

    /**
     * 只由字母和数字组成，并且两者都有（长度由调用方判断）。
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        // Two lookaheads require at least one digit and one letter; "abc123" passes, while
        // "abcdef", "123" and "" fail.
        return str.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$");
    }
}

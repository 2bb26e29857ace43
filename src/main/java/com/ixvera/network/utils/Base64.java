/*
 * Returns the Base64 encoding of data as ASCII bytes rather than a String.
 */
package com.ixvera.network.utils;

/**
 * 标准 Base64，不换行。
 */
public class Base64 {
    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}

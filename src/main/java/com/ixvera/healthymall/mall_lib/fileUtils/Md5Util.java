/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex.
 */
package com.ixvera.healthymall.mall_lib.fileUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, lower-case hex (callers upper-case it for the sign).
 */
public class Md5Util {
    public static String encrypt(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0..255 and %02x pads to two digits,
                // so byte -1 becomes "ff" and byte 10 becomes "0a", and the 16-byte digest always
                // yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Computes a stream's MD5 as hex text.
 */
package com.lorririx.app.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SystemUtils {

    /**
     * MD5 of everything the stream holds, as 32 lowercase hex digits. Reads the stream to its end
     * and closes it.
     */
    public static String getMd5Hex(InputStream in) throws IOException {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // try-with-resources closes the caller's stream even when a read throws, so the caller
        // must not use it afterwards.
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder(32);
        for (byte b : md5.digest()) {
            // Each byte gives exactly two digits, high nibble first, so leading zeros are kept:
            // 0x0A becomes "0a".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}

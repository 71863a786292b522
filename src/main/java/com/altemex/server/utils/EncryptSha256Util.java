/*
 * Computes SHA-256 digests as hex strings; toHex is package-visible, and MD5Utils reuses it for
 * its own digest.
 */
package com.altemex.server.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptSha256Util {

    /**
     * SHA-256 of the UTF-8 bytes of str, as 64 lower-case hex characters.
     */
    public static String getSha256Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking and then padding gives each byte two lower-case digits, e.g. -6 becomes 250,
            // "fa", and 10 becomes "a", padded to "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }
}

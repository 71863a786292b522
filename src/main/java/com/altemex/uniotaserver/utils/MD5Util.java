/*
 * Hashes a file's contents with MD5 by streaming it in 8 KB chunks, so a large file is never held
 * in memory whole.
 */
package com.altemex.uniotaserver.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Util {
    /** The file's MD5 as lowercase hex, or "" when it can't be read. */
    public static String generateFileMD5(String path) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps a leading zero, e.g. byte 0x05 prints as "05", so the result is
                // always 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

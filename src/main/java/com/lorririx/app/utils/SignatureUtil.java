/*
 * Builds signatures as uppercase hex digests. buildSignature joins the values in their given order
 * and hashes them with SHA-256. buildSignature2 sorts the values first, treats nulls as empty and
 * hashes with SHA-1. Both join the values with no separator, so ["ab","c"] and ["a","bc"] give the
 * same digest.
 */
package com.lorririx.app.utils;

import com.lorririx.lib.utils.LogUtil;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignatureUtil {
    /**
     * A null element is appended as the text "null".
     */
    public static String buildSignature(List<String> paramsList) {
        StringBuilder tempSB = new StringBuilder();
        for (String param : paramsList) {
            tempSB.append(param);
        }
        return getSHA256Digest(tempSB.toString());
    }

    /**
     * 获取一个字符串的 sha256编码
     *
     * @param data 字符串
     * @return String
     */
    private static String getSHA256Digest(String data) {
        // Returns null instead of throwing if encoding or hashing fails. Otherwise the 32-byte
        // digest becomes 64 hex characters.
        String result = null;
        try {
            byte[] bytes = data.getBytes("UTF-8");

            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            bytes = messageDigest.digest(bytes);
            result = byte2hex(bytes);
        } catch (Exception e) {
            LogUtil.d("getSHA256Digest", "get bytes error ", e);
        }
        return result;
    }

    /**
     * 二进制转十六进制字符串
     *
     * @param bytes byte[]
     * @return String
     */
    private static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "FF". Single digits
            // get a leading zero, so 10 becomes "0A".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }


    /**
     * 构建签名的逻辑
     *
     * @param params the values which will be sorted and concatenated into the sha1 string
     * @return 签名
     */
    public static String buildSignature2(List<String> params) {
        // A null or empty list yields "" without hashing.
        if (null == params || params.isEmpty()) {
            return "";
        }
        // 将参数排序
        Collections.sort(params, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
            }
        });
        StringBuilder tempSB = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                param = "";
            }
            tempSB.append(param);
        }
        return getSHA1Digest(tempSB.toString());
    }

    /**
     * 获取一个字符串的 sha1编码
     *
     * @param data 字符串
     * @return String
     */
    public static String getSHA1Digest(String data) {
        // Gives 40 hex characters for SHA-1's 20 bytes, or null on failure.
        String result = null;
        try {
            byte[] bytes = data.getBytes("UTF-8");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            bytes = messageDigest.digest(bytes);
            result = byte2hex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

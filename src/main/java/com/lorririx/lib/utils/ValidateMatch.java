/*
 * Static checks of user input against fixed rules. isMobileExact matches the whole string against
 * MOBILE_EXACT. isPassword first requires PASSWORD_CHARS and then counts character classes. Null
 * input fails both checks.
 */
package com.lorririx.lib.utils;

import java.util.regex.Pattern;

public class ValidateMatch {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /** 7 to 20 printable characters, no spaces. */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]{7,20}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * 7-20 characters holding at least two of: digits, letters, symbols.
     */
    public static boolean isPassword(CharSequence input) {
        if (input == null || !PASSWORD_CHARS.matcher(input).matches()) {
            return false;
        }
        boolean digit = false, letter = false, symbol = false;
        // Only printable ASCII other than space reaches this loop, so any character that is not a
        // digit or an ASCII letter counts as a symbol.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                symbol = true;
            }
        }
        // Passes when two or more classes appear: "abc1234" has letters and digits and passes,
        // while "abcdefg" has only letters and fails.
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }
}

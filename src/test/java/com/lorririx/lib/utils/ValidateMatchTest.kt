/*
 * Pins ValidateMatch's rules by example. A mobile number is eleven digits, with the 138 and 199
 * prefixes passing and 128 failing. A password is 7 to 20 characters of at least two kinds among
 * letters, digits and symbols, without spaces. Null fails both.
 */
package com.lorririx.lib.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateMatchTest {
    @Test
    fun mobileIsElevenDigitsFromThirteenOn() {
        assertTrue(ValidateMatch.isMobileExact("13800138000"))
        assertTrue(ValidateMatch.isMobileExact("19912345678"))
        assertFalse(ValidateMatch.isMobileExact("12800138000"))
        assertFalse(ValidateMatch.isMobileExact("1380013800"))
        assertFalse(ValidateMatch.isMobileExact("138001380001"))
        assertFalse(ValidateMatch.isMobileExact("1380013800a"))
        assertFalse(ValidateMatch.isMobileExact(null))
    }

    @Test
    fun passwordHasTwoKindsAndSevenToTwentyChars() {
        assertTrue(ValidateMatch.isPassword("abc1234"))
        assertTrue(ValidateMatch.isPassword("abcdef!"))
        assertTrue(ValidateMatch.isPassword("123456#"))
        assertTrue(ValidateMatch.isPassword("a1234567890123456789"))
        // Six characters, one short of the minimum.
        assertFalse(ValidateMatch.isPassword("abc123"))
        // 21 characters, one past the maximum.
        assertFalse(ValidateMatch.isPassword("a12345678901234567890"))
        assertFalse(ValidateMatch.isPassword("abcdefgh"))
        assertFalse(ValidateMatch.isPassword("12345678"))
        assertFalse(ValidateMatch.isPassword("abc 1234"))
        assertFalse(ValidateMatch.isPassword(null))
    }
}

package com.lorririx.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Byte counts as short texts with a 1024-based unit.
 */
public class DataCleanManager {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * For capacities (the device's storage): two decimals from KB up, e.g. 1610612736 gives
     * "1.50GB"; below 1 KB the whole number of bytes, e.g. "512B".
     */
    public static String getFormatSize(long size) {
        return format(size, 2);
    }

    /**
     * For a file's size: one decimal from KB up, e.g. 1572864 gives "1.5MB".
     */
    public static String getFormatSize2(long size) {
        return format(size, 1);
    }

    private static String format(long size, int decimals) {
        if (size < 1024) {
            return size + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }
}

/*
 * Compares two BigDecimal values using a sign convention inverted from compareTo.
 */
package com.dradera.breadfm.utils;

import java.math.BigDecimal;

/**
 * 比较两个浮点型数值大小
 * 相等返回0；a小于b返回1；a大于b返回-1
 */
public class DoubleCompare {
    public static int compare(BigDecimal a, BigDecimal b) {
        // The -2 default is always overwritten, since compareTo lands in exactly one of the three
        // cases.
        int result = a.compareTo(b) < 0 ? 1 : -2;
        result = a.compareTo(b) == 0 ? 0 : result;
        result = a.compareTo(b) > 0 ? -1 : result;
        return result;
    }
}

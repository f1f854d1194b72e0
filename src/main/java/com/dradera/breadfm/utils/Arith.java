/*
 * Adds two decimal strings exactly with BigDecimal, so "0.1" and "0.2" give 0.3, then converts the
 * sum to double.
 */
package com.dradera.breadfm.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts given as strings.
 */
public class Arith {

    public static double addString(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }
}

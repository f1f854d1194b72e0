/*
 * Compile-time String constants, so the code that uses them gets the values inlined at build time.
 */
package com.dradera.breadfm.constant;

/**
 * Splash ad identifiers; the values are placeholders to replace.
 */
public class VIDCfg {
    public static final String AD_APPID = "YOUR_GDT_APPID";
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
}

// Stand-in for com.smart.androidutils (utils.StringUtils), written for this project.
package com.smart.androidutils.utils;

public class StringUtils {

    /** True when the text has at least one non-whitespace character. */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}

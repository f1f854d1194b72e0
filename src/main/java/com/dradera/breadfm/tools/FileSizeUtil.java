/*
 * Turns a byte count into a short string with two decimals from one kilobyte up, using binary
 * steps of 1024.
 */
package com.dradera.breadfm.tools;

import java.text.DecimalFormat;

/**
 * Human readable file sizes.
 */
public class FileSizeUtil {

    /**
     * 字节数转为 B/KB/MB/GB，例如 1536 得到 "1.50KB"
     */
    public static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024 the count is printed whole, e.g. 512 gives "512B"; 5242880 reaches the MB
        // branch and gives "5.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}

/*
 * Base64 both ways through the Android codec with NO_WRAP, so encoded text is one unbroken line
 * and decode expects the same form.
 */
package com.dradera.breadfm.tools;

import android.util.Base64;

/**
 * Base64 codec (no line breaks) for the signing helper.
 */
public class MyBase64 {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

/*
 * Exposes one fixed list of picture addresses through a static getter, so no instance is ever
 * needed.
 */
package com.dradera.breadfm.bean;

import java.util.Arrays;
import java.util.List;

/**
 * The avatar pictures shown for system messages and sample rows (live rooms, chat, the anchor home
 * page).
 */
public class DataImage {
    /**
     * Arrays.asList gives a fixed-size list: add or remove throw UnsupportedOperationException,
     * while set works and changes the entry for every caller, since getImageList always returns
     * this same list.
     */
    private static final List<String> IMAGE_LIST = Arrays.asList(
            "http://img.example/img/avatar1.png",
            "http://img.example/img/avatar2.png",
            "http://img.example/img/avatar3.png",
            "http://img.example/img/avatar4.png",
            "http://img.example/img/avatar5.png",
            "http://img.example/img/avatar6.png",
            "http://img.example/img/avatar7.png",
            "http://img.example/img/avatar8.png");

    public static List<String> getImageList() {
        return IMAGE_LIST;
    }
}

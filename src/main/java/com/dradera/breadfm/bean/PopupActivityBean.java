/*
 * Carries a message, an int code rather than errorcode, and one activity id with its image.
 */
package com.dradera.breadfm.bean;

public class PopupActivityBean {


    public String msg;
    public int code;
    public ResultsBean results;

    public static class ResultsBean {

        public String activity_id;
        public String activity_img;
    }
}

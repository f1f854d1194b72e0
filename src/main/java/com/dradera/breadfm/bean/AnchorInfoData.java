/*
 * Carries a message, an error code and one anchor profile with id, image, name, description and
 * sidelights fields.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and so does the nested profile type, so the whole object can go through
 * Java serialization.
 */
public class AnchorInfoData implements Serializable{


    public String msg;

    public int errorcode;

    public ResultsBean results;

    public static class ResultsBean implements Serializable {

        public String anchor_id;
        public String anchor_img;
        public String anchor_user_id;
        public String anchor_name;
        public String anchor_description;
        public String anchor_sidelights_img;
        public String anchor_sidelights_title;
        public String anchor_sidelights;
    }
}

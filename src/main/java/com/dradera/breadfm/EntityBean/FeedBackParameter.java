package com.dradera.breadfm.EntityBean;

import java.io.Serializable;

/**
 * Body of the feedback request (POST app_report).
 */
public class FeedBackParameter implements Serializable {
}

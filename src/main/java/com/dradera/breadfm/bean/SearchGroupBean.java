package com.dradera.breadfm.bean;

/**
 * Reply of a group search; status is "notfull", "joining", "joined" or "isfull".
 */
public class SearchGroupBean extends AnchorUserGroupBean {
}

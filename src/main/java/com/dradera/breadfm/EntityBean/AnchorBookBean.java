package com.dradera.breadfm.EntityBean;

/**
 * Reply of GET app_anchorbook (an anchor's books).
 */
public class AnchorBookBean {
}

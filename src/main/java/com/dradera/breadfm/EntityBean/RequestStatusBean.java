package com.dradera.breadfm.EntityBean;

/**
 * Status reply of register, password and verify-code requests.
 */
public class RequestStatusBean {
}

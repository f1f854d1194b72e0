package com.dradera.breadfm.EntityBean;

import java.io.Serializable;

/**
 * Body of the WeChat pay request (POST app_wxpay).
 */
public class WxPayParameter implements Serializable {
}

package com.dradera.breadfm.EntityBean;

import java.io.Serializable;

/**
 * Body of the Alipay order request (POST app_alipay_pay).
 */
public class AliPayParameter implements Serializable {
}

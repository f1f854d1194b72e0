/*
 * Holds three int fields beside the status code. Each reads 0 when never set, so an unset is_cert,
 * cert_type or status cannot be told apart from an explicit 0, and the class gives no meaning to
 * any value.
 */
package com.dradera.breadfm.bean;

/**
 * Reply of the anchor certification state: is_cert, cert_type and the review status.
 */
public class CertStatusBean {
    private int code;
    private int is_cert;
    private int cert_type;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIs_cert() {
        return is_cert;
    }

    public void setIs_cert(int is_cert) {
        this.is_cert = is_cert;
    }

    public int getCert_type() {
        return cert_type;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

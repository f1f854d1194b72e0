/*
 * Callback that showCaptchaDialog calls once the typed characters match the picture.
 */
package com.dradera.breadfm.widget.captcha;

/**
 * Told when the user has passed the picture captcha.
 */
public interface OnCaptchaListener {
    void onSuccess();
}

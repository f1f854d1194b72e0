/*
 * The constructor fixes the sign-in flag, and receivers read it through isLoginStatus because
 * there is no setter.
 */
package com.dradera.breadfm.event;

/**
 * Tells that the user signed in (true) or out (false), fixed at construction.
 */
public class LoginEvent {
    private boolean loginStatus;

    public LoginEvent(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }
}

package com.syvetor.basis.componentprovider.account.other;

/**
 * The result of a third-party login.
 */
public interface LoginCallback {

    /**
     * WEIXIN is the one style, so onLogin receives it or null.
     */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLogin(LOGIN_STYLE style);

    void onError();
}

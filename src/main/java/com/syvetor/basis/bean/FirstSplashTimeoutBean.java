package com.syvetor.basis.bean;

/**
 * How long the first splash waits (seconds) for one user group; read from the config as JSON.
 */
public class FirstSplashTimeoutBean {
    /**
     * Boxed: a field left unset stays null, not 0.
     */
    public Integer userGroup;
    public Integer timeout;
}

/*
 * Four public mutable floats with no behaviour, which callers set and read directly.
 */
package com.syvetor.drama.web;

/**
 * 网页下发的一块区域（dp）：浮窗网页在这块区域内接收触摸，区域外的触摸交给下层页面。
 */
public class DisableTouchAreaBean {

    public float x;

    public float y;

    public float w;

    public float h;
}

package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告 Activity 的代理根布局：ActivityLifecycleHelper 把 DecorView 的子 View 挪进它里面。
 */
public class ProxyAdFrameLayout extends FrameLayout {

    /**
     * Only this constructor exists, so the layout cannot be inflated from XML.
     */
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}

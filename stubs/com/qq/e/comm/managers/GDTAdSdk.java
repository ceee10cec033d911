// Stand-in for GDT's GDTAdSdk: init succeeds.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    /**
     * Only records the id.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}

/*
 * Static entry point that passes a context and a content string to one shared ContentOpener, held
 * as a ChainedHandler, and returns that handler's boolean result.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.ChainedHandler;
import unnamed.ContentOpener;
import unnamed.StringDecoder;

public class HandleDoLaunchContent {
    /**
     * Built once when the class loads and shared by every launch call.
     */
    private static ChainedHandler launchHandler = new ContentOpener();

    public static boolean launch(Context context, String content) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = launchHandler.handle(context, content);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786458L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

package unnamed;

import android.content.Context;

/**
 * Handles a video that failed to play: the user is told, and its waiting preloads are dropped.
 */
public class CacheLayoutFactory {
    public static void handlePlayError(Context context, String url) {
        // Drops every waiting preload, not only this url's, before the user is told.
        PreloadManager.getInstance(context).cancelAll();
        MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * A stateless singleton. Each call builds a TextInfo for a position id, with a ContentLoadListener
 * attached, and passes it to AppInitializer.loadAd. The listener then hands the outcome to a
 * Kotlin callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The review-mode news tabs' source: the channels of a news content module, and the page of one channel, both
 * loaded through the content SDK (AppInitializer). A page is refreshed by building it again.
 */
public final class NewsChannelProvider {
    private static final NewsChannelProvider INSTANCE = new NewsChannelProvider();

    public static NewsChannelProvider getInstance() {
        return INSTANCE;
    }

    private NewsChannelProvider() {
    }

    /**
     * request.name is used as the position id. On a load error the callback receives null, so
     * callers must handle a null channel list.
     */
    public void loadChannels(Context context, ChannelRequest request, Function1<List<String>, Unit> callback) {
        TextInfo info = TextInfo.newBuilder(request.name).setEffect(new ContentLoadListener() {
            @Override
            public void onLoaded(@NonNull FragmentContentSource loader, List<String> channels) {
                callback.invoke(channels);
            }

            @Override
            public void onLoadedError(String error) {
                callback.invoke(null);
            }
        }).build();
        AppInitializer.getInstance().loadAd(context, info);
    }

    /**
     * needRefresh and style take no part in the request. They are only carried into the retry
     * Runnable, which repeats this call with the same arguments.
     */
    public void loadContentFragment(Context context, String contentPosId, String channel, boolean needRefresh, int style,
                                    Function2<Fragment, Runnable, Unit> callback) {
        TextInfo info = TextInfo.newBuilder(contentPosId).setEffect(new ContentLoadListener() {
            @Override
            public void onLoaded(@NonNull FragmentContentSource loader, List<String> channels) {
                // Each run of the Runnable starts a new load, which invokes the same callback
                // again with a new fragment.
                callback.invoke(loader.createFragment(channel),
                        () -> loadContentFragment(context, contentPosId, channel, needRefresh, style, callback));
            }

            @Override
            public void onLoadedError(String error) {
                // On error the fragment is null, but a retry Runnable is still given.
                callback.invoke(null,
                        () -> loadContentFragment(context, contentPosId, channel, needRefresh, style, callback));
            }
        }).build();
        AppInitializer.getInstance().loadAd(context, info);
    }
}

/*
 * Adapts a Kotlin Function1 to the remote views. The views and the BooleanCallback are captured at
 * construction and passed, together with the loaded list, to onListLoaded, whose Unit result is
 * returned.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通知栏取默认短剧列表的回调：把列表交给 DramaNotificationRemoteViews.onListLoaded。
 */
public class NotificationDramaListCallback implements Function1<List<? extends DramaItem>, Unit> {

    private final DramaNotificationRemoteViews remoteViews;

    private final BooleanCallback<Boolean> callback;

    public NotificationDramaListCallback(DramaNotificationRemoteViews remoteViews, BooleanCallback<Boolean> callback) {
        this.remoteViews = remoteViews;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<? extends DramaItem> dramas) {
        return remoteViews.onListLoaded(callback, dramas);
    }
}

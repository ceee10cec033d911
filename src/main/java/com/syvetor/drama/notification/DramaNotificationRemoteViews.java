/*
 * Builds the custom notification layout: it wires the close button to a broadcast, picks a drama
 * and binds its title, subtitle and cover into the views. loadCurrentDrama tries two DataCenter
 * sources in order and falls back to the first item of the default drama list, whose result comes
 * back through onListLoaded. Binding reports true once the text is set and again when the cover
 * bitmap arrives, so the caller posts once for each. The title, subTitle and dramaKey stay on the
 * object for later click tracking.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AppUtils3;
import unnamed.BooleanCallback;
import unnamed.DimenResolver;
import unnamed.DramaItem;
import unnamed.NotificationDramaListCallback;
import unnamed.NotificationStatistics;
import unnamed.RoundedCornersTransformation;
import unnamed.StringCipher;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String PAYLOAD_KEY = StringCipher.decode(new byte[]{}, new byte[]{});
    private final int cornerRadius;
    private final Context context;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Boxed so that null means the ROM check has not run yet; it is filled on the first bind and
     * reused afterwards.
     */
    private Boolean isXiaomiCache;
    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so every instance updates the same
        // broadcast PendingIntent instead of creating another.
        final Intent closeIntent = new Intent(StringCipher.decode(new byte[]{}, new byte[]{}));
        final int viewClose = R.id.close;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(viewClose, pendingIntent);
        // Pixel sizes resolved once here set the cover request size and its corner rounding.
        cornerRadius = DimenResolver.getPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenResolver.getPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenResolver.getPixelSize(R.dimen.gz_dp_72);
    }

    @Override
    public void loadCurrentDrama(final BooleanCallback<Boolean> callback) {
        // Order: a drama from getCurrentDrama binds as the adaptation case, one from
        // getCurrentDrama2 binds without it, and only when both are null is the default list
        // requested.
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
        if (dramaItem == null) {
            dramaItem = DataCenter.Companion.getInstance().getCurrentDrama2();
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, callback);
            } else {
                DataCenter.Companion.getInstance().getDramaListDefault(new NotificationDramaListCallback(this, callback));
            }
        } else {
            bindDramaItem(dramaItem, true, callback);
        }
    }

    private Unit onDataLoaded(final BooleanCallback<Boolean> callback, final List<? extends DramaItem> dramaItems) {
        // A null or empty list, or a null first item, reports false, so nothing is posted.
        if (dramaItems == null || dramaItems.isEmpty()) {
            callback.onResult(false);
            return null;
        }
        final DramaItem item = dramaItems.get(0);
        if (item != null) {
            bindDramaItem(item, false, callback);
        } else {
            callback.onResult(false);
        }
        return null;
    }

    public Unit onListLoaded(BooleanCallback<Boolean> callback, List<? extends DramaItem> dramas) {
        return onDataLoaded(callback, dramas);
    }

    private void bindDramaItem(final DramaItem dramaItem, final boolean isAdaptation, final BooleanCallback<Boolean> callback) {
        // An empty name returns without calling the callback and leaves the views as they were.
        if (TextUtils.isEmpty(dramaItem.getName())) return;
        if (isXiaomiCache == null) {
            isXiaomiCache = RomUtils.isXiaomi();
        }
        if (isXiaomiCache) {
            setInt(R.id.l_padding, StringCipher.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringCipher.decode(new byte[]{}, new byte[]{}), 8);
        }
        title = dramaItem.getName();
        String displayTitle = title;
        // Names longer than 8 characters show their first 8 plus a suffix; a 10-character name
        // shows characters 0 to 7 and the suffix, while title keeps the full name for tracking.
        if (title.length() > 8) {
            displayTitle = title.substring(0, 8) + StringCipher.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, displayTitle);
        // The adaptation case uses a fixed subtitle; otherwise the subtitle wraps the value of
        // getCurrentNo.
        if (isAdaptation) {
            subTitle = StringCipher.decode(new byte[]{}, new byte[]{});
        } else {
            subTitle = StringCipher.decode(new byte[]{}, new byte[]{}) + dramaItem.getCurrentNo() + StringCipher.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.sub_title, subTitle);
        dramaKey = dramaItem.dramaKey;
        // Reports success before the cover is cleared and reloaded, so the first post can carry
        // the previous cover.
        callback.onResult(true);
        final String imageUrl = dramaItem.getImageUrl();
        try {
            // Any exception from clearing the old cover is ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        }catch (Exception e){}
        Glide.with(AppUtils3.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide; no callback follows, so the
                        // notification keeps the text without a new cover.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        }catch (Exception e){}
                        // The second true result for this bind makes the manager post again with
                        // the bitmap and raise its refresh counter again.
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .load(imageUrl)
                .submit(coverWidth, coverHeight);
        // Show tracking runs as soon as the image request is submitted, before the image arrives.
        NotificationStatistics.trackShow(title, subTitle, dramaKey);
    }

}

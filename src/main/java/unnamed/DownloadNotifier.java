/*
 * Shows a system notification for a download and keeps it in step with the download's progress.
 * createNotifier returns a NotificationProgress, whose constructor builds and posts the
 * notification at once; the download then reports back through onDownloadProgress, onSuccess and
 * onError. Every update rebuilds the same Notification.Builder and reposts it under one notifyId,
 * so it replaces the earlier notification rather than adding another. On success the notification
 * is cancelled and the downloader from the inherited holder is started on the current top
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 下载进度通知
 */
public class DownloadNotifier extends DownloadAction {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a NotifyFactory from the two channel constants above.
     */
    public static NotifyFactory createFactory() {
        return new NotifyFactory(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * Static accessor for the inherited holder field, used by the inner class in onSuccess to
     * reach the downloader.
     */
    public static DownloadHolder getHolder(DownloadNotifier notifier) {
        return notifier.holder;
    }

    /**
     * The request is not used; only the activity is needed, and the notification is posted as soon
     * as this returns.
     */
    @Override
    public ProgressListener createNotifier(DiskRequest request, Activity activity) {
        return new NotificationProgress(activity);
    }

    public class NotificationProgress implements ProgressListener {

        /**
         * Set once in the constructor and reused by every notify and cancel call, so all updates
         * target the same notification.
         */
        public int notifyId;
        public NotificationManager manager;
        public Notification.Builder builder;
        /**
         * Highest percentage posted so far; it starts at 0, so updates are only posted when the
         * percentage rises.
         */
        public int progress;

        /**
         * Builds the notification with sound and vibration turned off, creates a channel on API 26
         * and above, posts the first notification, and keeps the builder for later progress
         * updates.
         */
        public NotificationProgress(Activity activity) {
            manager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int smallIcon;
            // Picks one of two small icons depending on DeviceUtils.isSuspiciousEnvironment().
            if (DeviceUtils.isSuspiciousEnvironment()) {
                smallIcon = R.drawable.business_app_icon_small;
            } else {
                smallIcon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils4.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // 8.0 版本需要单独设置通道
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 a notification must name a channel, so the channel is created with
                // sound and vibration cleared before the builder is given a channel id.
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                // 防止声音与震动
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                manager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // Assigning flags replaces whatever build() set; when the environment level is 5 the
            // ongoing flag is added, so the user cannot swipe the notification away.
            if (DeviceUtils.getEnvironmentLevel() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // The id is taken from the hash of a random UUID, so each NotificationProgress gets
            // its own notification slot.
            UUID uuid = UUID.randomUUID();
            notifyId = Math.abs(uuid.hashCode());
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);

        }

        /**
         * Removes the progress notification first, then hands control to the holder's downloader
         * using the activity now on top.
         */
        @Override
        public void onSuccess(File file) {
            manager.cancel(notifyId);
            DownloadNotifier.getHolder(DownloadNotifier.this)
                    .getDownloader()
                    .start(ActivityUtils.getTopActivity());
        }

        /**
         * Only removes the notification; the error itself is not reported here.
         */
        @Override
        public void onError(Throwable ex) {
            manager.cancel(notifyId);
        }

        /**
         * Reposts the builder's current state under the same id without changing the progress.
         */
        @Override
        public void show() {
            Notification notification = builder.build();
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            // The percentage is computed in float; for example, current 512 and total 2048 give
            // 0.25 × 100 = 25.
            int progress = (int) ((current * 1.0f / total) * 100.0f);
            // Skips repeated or lower values, so the notification is rebuilt at most once per
            // whole percent.
            if (this.progress < progress) {
                this.progress = progress;
                builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                manager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(manager, notifyId, notification);

            }
        }

    }
}

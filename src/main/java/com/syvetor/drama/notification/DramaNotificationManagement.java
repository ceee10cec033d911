/*
 * Manages one tagged notification that shows a drama in custom RemoteViews and posts it again with
 * sound or with vibration. The public register methods each start a DataCenter user-group check
 * with a different callback object. The result handlers (onRecheckResult, onSoundTestResult,
 * onVibrateTestResult and onNotificationGroupResult) act only when the code is not 2 and the
 * language is not matched. Every post first calls showNotification, which once per process
 * registers the receiver, builds the shared Notification.Builder and ensures both channels; the
 * RemoteViews then load drama data asynchronously and each true result posts under the same tag
 * and id. A refresh counter shared by both paths forces new RemoteViews after more than
 * MAX_REFRESH_COUNT updates.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AppUtils3;
import unnamed.BooleanCallback;
import unnamed.ChannelInfo;
import unnamed.ConfigConstants;
import unnamed.MainThreadRunner;
import unnamed.NotificationGroupCallback;
import unnamed.NotificationHelper2;
import unnamed.NotificationRecheckCallback;
import unnamed.NotificationSettingsHelper;
import unnamed.NotificationSoundGroupCallback;
import unnamed.NotificationStatistics;
import unnamed.NotificationVibrateGroupCallback;
import unnamed.StorageManager;
import unnamed.StringCipher;

public class DramaNotificationManagement {
    /**
     * For the one action it compares against, it reports a click with the title, subtitle and
     * drama key the current RemoteViews hold, starts the click group check and collapses the
     * status bar.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs before the action filter, so the analytics helper sees every broadcast this
            // receiver gets, including the other registered action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                final String action = intent.getAction();
                if ((StringCipher.decode(new byte[]{}, new byte[]{}).equals(action))) {
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    // The RemoteViews exist only after showNotification has run, so an early
                    // broadcast skips click tracking but still does the rest.
                    if (remoteViews != null) {
                        NotificationStatistics.trackClick(remoteViews.title, remoteViews.subTitle, StringCipher.decode(new byte[]{}, new byte[]{}), remoteViews.dramaKey);
                    }
                    DramaNotificationManagement.getInstance().registerClickListener();
                    NotificationSettingsHelper.collapseStatusBar(AppUtils3.getApplication());
                }
            }
        }
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Compared with '>', so the rebuild happens on the first show call after the counter reaches
     * 11.
     */
    private static final int MAX_REFRESH_COUNT = 10; // 最大刷新次数
    public static final String ACTION_CLICK = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final  String CHANNEL_ID_PRIMARY = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final  String PREFS_KEY = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SECONDARY = StringCipher.decode(new byte[]{}, new byte[]{});
    private final ChannelInfo soundConfig = new ChannelInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    private final ChannelInfo vibrateConfig = new ChannelInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    private static final String SETTINGS_KEY = StringCipher.decode(new byte[]{}, new byte[]{});
    public static String DEFAULT_LABEL = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = ConfigConstants.crashEndpoint;
    /**
     * Derived by parsing the tag, so class initialisation throws NumberFormatException if the tag
     * is not numeric; a tag of "42" would give id 100042.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    /**
     * Null until the first showNotification and replaced each time createRemoteViews runs; the
     * receiver reads its title, subTitle and dramaKey for click tracking.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Counts true load results across both show paths and goes back to 0 when the RemoteViews are
     * rebuilt.
     */
    private int refreshCount;
    /**
     * Created once and then changed in place by each show path, so sound, vibration and timestamp
     * settings from one post stay until the next post overwrites them.
     */
    private Notification.Builder builder;
    /**
     * Also guards building the builder and ensuring the channels, because showNotification returns
     * before all of them once it is set; this class never sets it back to false.
     */
    private boolean receiverRegistered = false; // 标志接收器是否已注册
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    private DramaNotificationManagement() {
    }

    public void registerLoginListener() {
        DataCenter.Companion.getInstance().checkUserGroup(new NotificationRecheckCallback(this));
    }

    /**
     * Code 2 ends the handler with no action. Otherwise, without a language match, it posts the
     * vibrate variant only if the tagged notification is still active, so a notification that is
     * no longer showing is not brought back.
     */
    private Unit handleRecheckResult(final Integer code) {
        if (code == 2) {
            return null;
        }
        final boolean isMatched = UserGroupTestManager.Companion.getInstance().isLanguageMatched();
        if (!isMatched) {
            if(hasActiveNotification()){
                showVibrateNotification();
            }
        }
        return null;
    }

    public Unit onRecheckResult(Integer code) {
        return handleRecheckResult(code);
    }

    public void registerClickListener() {
        DataCenter.Companion.getInstance().checkUserGroup(NotificationGroupCallback.INSTANCE);
    }

    public void registerRefreshListener() {
        DataCenter.Companion.getInstance().checkUserGroup(new NotificationSoundGroupCallback(this));
    }

    public void registerDismissListener() {
        DataCenter.Companion.getInstance().checkUserGroup(new NotificationVibrateGroupCallback(this));
    }

    /**
     * Same gate as the recheck handler, but it posts the sound variant without first checking for
     * an active notification.
     */
    private Unit handleSoundGroupResult(final Integer code) {
        if (code == 2) {
            return null;
        }
        final boolean isMatched = UserGroupTestManager.Companion.getInstance().isLanguageMatched();
        if (!isMatched) {
            showSoundNotification();
        }
        return null;
    }

    public Unit onSoundTestResult(Integer code) {
        return handleSoundGroupResult(code);
    }

    private Unit handleVibrateGroupResult(final Integer code) {
        if (code == 2) {
            return null;
        }
        final boolean isMatched = UserGroupTestManager.Companion.getInstance().isLanguageMatched();
        if (!isMatched) {
            showVibrateNotification();
        }
        return null;
    }

    public Unit onVibrateTestResult(Integer code) {
        return handleVibrateGroupResult(code);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Static and uses no manager state: on a code other than 2 with no language match it cancels
     * by the tag and id that every post uses.
     */
    public static Unit onNotificationGroupResult(final Integer code) {
        if (code == 2) {
            return null;
        }
        final boolean isMatched = UserGroupTestManager.Companion.getInstance().isLanguageMatched();
        if (!isMatched) {
            NotificationHelper2.getInstance(AppUtils3.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    public void showNotification() {
        if (receiverRegistered) {
            // 如果已经注册过接收器，直接返回
            return;
        }
        // 标记为已注册接收器
        receiverRegistered = true;
        // Registered on the application context; this class never unregisters it, so it stays for
        // the life of the process.
        BroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CLICK);
        filter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
        AppUtils3.getApplication().registerReceiver(receiver, filter);
        // The content intent carries ACTION_CLICK but names NotificationPolytechnicActivity
        // explicitly, so tapping the notification body starts that activity instead of reaching
        // the receiver.
        Intent intent = new Intent(ACTION_CLICK);
        intent.setClass(AppUtils3.getApplication(), NotificationPolytechnicActivity.class);
        final Application application = AppUtils3.getApplication();
        // The analytics hooks wrap PendingIntent.getActivity with identical arguments before and
        // after the call.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent,     PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Starts with setShowWhen(false); each show path later turns it on and refreshes the
        // timestamp right before posting.
        builder = new Notification.Builder(AppUtils3.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringCipher.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);

        // Must follow the builder assignment, because createRemoteViews sets visibility and
        // content on the builder.
        createRemoteViews();
        NotificationHelper2.getInstance(AppUtils3.getApplication()).ensureChannel(soundConfig, true, true);
        NotificationHelper2.getInstance(AppUtils3.getApplication()).ensureChannel(vibrateConfig, true, false);
    }

    private void createRemoteViews() {
        // Each call attaches a new RemoteViews as the builder's content and drops the old one; the
        // builder must already exist.
        remoteViews = new DramaNotificationRemoteViews(AppUtils3.getApplication());
        // VISIBILITY_PRIVATE is available from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    public static ChannelInfo getSoundConfig(DramaNotificationManagement mgr) {
        return mgr.soundConfig;
    }

    public static ChannelInfo getVibrateConfig(DramaNotificationManagement mgr) {
        return mgr.vibrateConfig;
    }

    /**
     * Post-increment returns the value from before the increase; the callers in this class ignore
     * it.
     */
    public static int incrementRefreshCount(DramaNotificationManagement mgr) {
        return mgr.refreshCount++;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement mgr) {
        return mgr.builder;
    }

    private void updateRemoteViews(final BooleanCallback<Boolean> callback) {
        // With no RemoteViews the callback never runs, so nothing is posted.
        if (remoteViews != null) {
            remoteViews.loadCurrentDrama(callback);
        }
    }

    private void showSoundNotification() {
        // When the feature flag is off it returns before the receiver, builder or channels are set
        // up.
        if (!StorageManager.getInstance().isFeatureEnabled()) return;
        showNotification();
        // Example: after 11 true results refreshCount is 11, so this call drops the old views and
        // starts again from 0 with new ones.
        if (refreshCount > MAX_REFRESH_COUNT) {
            remoteViews = null;
            refreshCount = 0;
            createRemoteViews();
        }
        updateRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Switches to the main thread before it touches the shared builder, because the
                // load result can arrive on another thread.
                MainThreadRunner.post(() -> {
                    // A false result posts nothing and leaves the counter unchanged.
                    if (!result) return;
                    incrementRefreshCount(DramaNotificationManagement.this);
                    final Notification.Builder builderRef = getBuilder(DramaNotificationManagement.this);
                    builderRef.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT); // 发送通知并播放提示音
                    // An empty pattern replaces any pattern a vibrate post left on the shared
                    // builder.
                    builderRef.setVibrate(new long[]{});
                    builderRef.setWhen(System.currentTimeMillis());
                    builderRef.setShowWhen(true);
                    // Reuses one tag and id, so each post replaces the previous notification
                    // instead of adding another.
                    NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getVibrateConfig(DramaNotificationManagement.this), builderRef, true, false);
                });
            }
        });
    }

    private void showVibrateNotification() {
        if (!StorageManager.getInstance().isFeatureEnabled()) return;

        showNotification();
        if (refreshCount > MAX_REFRESH_COUNT) {
            remoteViews = null;
            refreshCount = 0;
            createRemoteViews();
        }
        updateRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Runs on whichever thread delivers the result; unlike the sound path, there is no
                // main-thread post.
                if (!result) return;
                incrementRefreshCount(DramaNotificationManagement.this);
                final Notification.Builder builderRef = getBuilder(DramaNotificationManagement.this);
                builderRef.setVibrate(new long[]{});
                // Clears the sound that an earlier sound post left on the shared builder.
                builderRef.setSound(null);
                builderRef.setWhen(System.currentTimeMillis());
                builderRef.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils3.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getSoundConfig(DramaNotificationManagement.this), builderRef, false, true);
            }
        });
    }

    private static boolean hasActiveNotification() {
        // Scans this app's active notifications for one that matches the tag and id used when
        // posting.
        final NotificationManager manager = (NotificationManager) AppUtils3.getApplication().getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        final StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        for (StatusBarNotification statusBarNotification : activeNotifications) {
            boolean sameTag = TextUtils.equals(statusBarNotification.getTag(), NOTIFICATION_TAG);
            boolean sameId = statusBarNotification.getId() == NOTIFICATION_ID;
            // Before Android O notifications have no channel, so only the tag and id are compared.
            boolean sameChannelId = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the notification must also use one of the two channel ids.
                sameChannelId = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID_PRIMARY) || TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID_SECONDARY);
            }
            if (sameTag && sameId && sameChannelId) {
                return true;
            }
        }
        return false;
    }
}

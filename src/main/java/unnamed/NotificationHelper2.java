/*
 * Builds and posts Android notifications, either in the platform's default layout or in a custom
 * RemoteViews layout, and creates the notification channels they need on Android O and later.
 * showNotification picks an optional bundled sound and fills placeholder tokens in the custom
 * title and content. It then either hands off to showCustomNotification (styles 1 and 2) or builds
 * a default notification itself. Both paths share createBuilder and configureChannel and report
 * each post to PushAutoTrackHelper.onNotify. The custom path chooses text colours by sampling the
 * system's default notification text colour, and may hold the post until an icon image has loaded.
 * A lazily created singleton holds the NotificationManager used by ensureChannel, notifyWithTag
 * and the cancel methods.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile NotificationHelper2 instance;
    /**
     * Fetched once from the first caller's context; ensureChannel, notifyWithTag and the cancel
     * methods use it, while the showNotification paths fetch their own manager.
     */
    private final NotificationManager notificationManager;
    /**
     * Style codes: 1 and 2 with custom text use the custom layout; 3 uses the default layout
     * without a large icon.
     */
    private final int STYLE_TEXT = 1;
    private final int STYLE_LEFT_ICON = 2;
    private final int STYLE_RIGHT_ICON = 3;
    /**
     * Keys compared against soundName in getSoundUri to pick a bundled raw sound.
     */
    private final String SOUND_IPHONE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String SOUND_GOLD_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Tokens that showNotification replaces in the custom title and content.
     */
    private final String PLACEHOLDER_APP_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String PLACEHOLDER_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Private, so instances come only through getInstance.
     */
    private NotificationHelper2(Context context) {
        // 获取系统服务
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes isAllowShake false, so the channel is recreated with the default notification sound,
     * lights and vibration enabled.
     */
    public void prepareChannel(ChannelInfo channelInfo) {
        ensureChannel(channelInfo, true, false);
    }


    /**
     * soundName must be non-null, because getSoundUri calls equals on it. Custom text is used only
     * when both customTitle and customContent are non-empty. Example: style 2 with both set goes
     * to the custom layout; style 3 with both set shows the substituted custom text in the default
     * layout.
     */
    public void showNotification(Context context, ChannelInfo channelInfo, int notificationId,
                                 PendingIntent pendingIntent, String title, String content,
                                 String customTitle, String customContent,
                                 int notifyStyle, String iconUrl, String soundName) {
        // 获取声音URI
        Uri soundUri = getSoundUri(context, soundName);
        String displayTitle = title;
        String displayContent = content;
        // 处理自定义样式
        if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
            // 获取应用名称
            String appName = StorageManager.getInstance().getStringPrefOrNull();
            if (TextUtils.isEmpty(appName)) {
                appName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 获取替换文本
            String replacementText = StringDecoder.decode(new byte[]{},
                    new byte[]{});

            // 替换标题中的占位符
            String finalCustomTitle = customTitle;
            // The app-name token is replaced before the text token, so a text token inside the app
            // name is replaced as well; replace changes every occurrence.
            if (customTitle.contains(PLACEHOLDER_APP_NAME)) {
                finalCustomTitle = customTitle.replace(PLACEHOLDER_APP_NAME, appName);
            }
            if (finalCustomTitle.contains(PLACEHOLDER_TEXT)) {
                finalCustomTitle = finalCustomTitle.replace(PLACEHOLDER_TEXT, replacementText);
            }

            // 替换内容中的占位符
            String finalCustomContent = customContent;
            if (customContent.contains(PLACEHOLDER_APP_NAME)) {
                finalCustomContent = customContent.replace(PLACEHOLDER_APP_NAME, appName);
            }
            if (finalCustomContent.contains(PLACEHOLDER_TEXT)) {
                finalCustomContent = finalCustomContent.replace(PLACEHOLDER_TEXT, replacementText);
            }

            // 使用处理后的自定义标题和内容
            displayTitle = finalCustomTitle;
            displayContent = finalCustomContent;

            // 根据样式显示通知
            if (notifyStyle == STYLE_TEXT || notifyStyle == STYLE_LEFT_ICON) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent, displayTitle,
                        displayContent, notifyStyle, iconUrl, soundUri);
                return;
            }
        }

        // 构建默认样式通知
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        // Html.fromHtml lets title and content carry simple HTML markup.
        builder.setContentTitle(Html.fromHtml(displayTitle));
        builder.setContentText(Html.fromHtml(displayContent));

        // 样式3之外都设置大图标
        if (notifyStyle != STYLE_RIGHT_ICON) {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(largeIcon);
        }

        // 确保通知渠道存在
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On O and later this creates or updates a high-importance channel with the chosen sound
        // and binds the builder to it.
        configureChannel(channelInfo, soundUri, builder, notificationManager);

        // 构建并发送通知
        Notification notification = builder.build();
        // Assigning flags replaces whatever build() set. Level 5 also makes the notification
        // ongoing, so it cannot be swiped away.
        int envLevel = DeviceUtils.getEnvironmentLevel();
        if (envLevel == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }


    /**
     * Only reached with style 1 or 2. Style 2 shows the left image slot and style 1 the right one;
     * any other value hides both.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int notificationId,
                                        PendingIntent pendingIntent, String title, String content,
                                        int notifyStyle, String iconUrl, Uri soundUri) {
        // 创建自定义通知视图
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);

        // 设置标题和内容
        customView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        customView.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // 初始化图标ID
        int iconId = 0;

        // 根据样式设置图标可见性
        if (notifyStyle == STYLE_LEFT_ICON) {
            iconId = R.id.iv_left;
            customView.setViewVisibility(R.id.iv_left, View.VISIBLE);
            customView.setViewVisibility(R.id.iv_right, View.GONE);
        } else if (notifyStyle == STYLE_TEXT) {
            iconId = R.id.iv_right;
            customView.setViewVisibility(R.id.iv_left, View.GONE);
            customView.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else {
            customView.setViewVisibility(R.id.iv_left, View.GONE);
            customView.setViewVisibility(R.id.iv_right, View.GONE);
        }

        // 设置文本颜色（适配不同系统）
        try {
            if (isCustomTextColorUsable(context)) {
                customView.setTextColor(R.id.tv_title,
                        context.getResources().getColor(R.color.custom_notification_title_color));
                customView.setTextColor(R.id.tv_content,
                        context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 构建通知
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(customView);

        // 确保通知渠道存在
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        configureChannel(channelInfo, soundUri, builder, notificationManager);

        // 发送通知
        Notification notification = builder.build();
        // Custom notifications are always ongoing plus auto-cancel, whatever the environment
        // level.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // The image is fetched only when a slot is visible and the URL is non-empty. Otherwise the
        // notification is posted at once, or not at all if the manager is null.
        if (iconId != 0 && !TextUtils.isEmpty(iconUrl)) {
            // 异步加载图标
            IconLoadTask iconLoadTask = new IconLoadTask(this, context, iconUrl, notificationManager,
                    notificationId, notification, customView, iconId);
            // Posted to the main thread; the notification appears only after the download callback
            // fires.
            MainThreadRunner.post(iconLoadTask);
        } else if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    /**
     * Holds the built notification and its view until the image callback. Each callback, success
     * or failure, posts the notification once. The helper argument is not stored.
     */
    private static final class IconLoadTask implements Runnable {
        private final String iconUrl;
        private final Notification notification;
        private final RemoteViews contentView;
        private final int iconViewId;
        private final NotificationManager notificationManager;
        private final int notificationId;
        private final Context context;

        /**
         * @param iconUrl             图标图片的url
         * @param notificationManager 通知栏管理
         * @param notificationId      通知栏id
         * @param notification        通知栏信息
         */
        public IconLoadTask(NotificationHelper2 notificationHelper2, Context context, String iconUrl,
                            NotificationManager notificationManager, int notificationId, Notification notification,
                            RemoteViews contentView, int iconViewId) {
            this.context = context;
            this.iconUrl = iconUrl;
            this.notificationManager = notificationManager;
            this.notificationId = notificationId;
            this.notification = notification;
            this.contentView = contentView;
            this.iconViewId = iconViewId;
        }

        @Override
        public void run() {
            ImageDownloadHelper.getPic(context, iconUrl, new ImageDownloadHelper.GlideSimpleTarget() {
                @Override
                public void onComplete(@Nullable Bitmap bitmap) {
                    // A null bitmap posts the notification without an image. On success the small
                    // icon is switched, and the bitmap is set on both the normal and the expanded
                    // view.
                    if (bitmap != null) {
                        notification.icon = R.mipmap.icon_equity;
                        contentView.setImageViewBitmap(iconViewId, bitmap);
                        notification.contentView = contentView;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            notification.bigContentView = contentView;
                        }
                    }
                    if (notificationManager != null) {
                        notificationManager.notify(notificationId, notification);
                        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
                    }
                }

                @Override
                public void onFailed() {
                    if (notificationManager != null) {
                        notificationManager.notify(notificationId, notification);
                        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
                    }
                }
            }, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
    }

    /**
     * Custom colours are applied only when the system's default title colour is far from black.
     * Example: default white text gives distance about 441.7, so they are used; default black text
     * means they are not.
     */
    private boolean isCustomTextColorUsable(Context context) {
        // 系统默认文字颜色与黑色不接近时才使用自定义颜色
        int textColor = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, textColor);
    }


    /**
     * Alpha is forced opaque, so Color.TRANSPARENT (0) compares as black. Colours count as similar
     * when their Euclidean RGB distance is under 180. Example: black against grey (100,100,100)
     * gives sqrt(30000) ≈ 173.2, which is similar.
     */
    private boolean isColorSimilar(int color1, int color2) {
        color1 |= 0xFF000000; // 确保alpha通道不透明
        color2 |= 0xFF000000;


        // 对比RGB三个通道的差值
        int redDiff = Color.red(color1) - Color.red(color2);
        int greenDiff = Color.green(color1) - Color.green(color2);
        int blueDiff = Color.blue(color1) - Color.blue(color2);

        return Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff) < 180.0;
    }

    /**
     * Builds an empty notification and inflates the layout the system would use for it, then reads
     * the colour of its title view. From N on, createContentView supplies that layout, because
     * build() there may not fill contentView.
     */
    private int getDefaultTextColor(Context context) {
        // 创建通知构建器
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();

        // 兼容不同版本的获取布局方式
        RemoteViews remoteViews = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? builder.createContentView() : notification.contentView;
        int layoutId = remoteViews.getLayoutId();
        // 使用LayoutInflater创建视图
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // 优先取标题TextView的颜色，否则遍历布局查找

        if (root.findViewById(android.R.id.title) != null) {
            TextView contentTv = root.findViewById(android.R.id.title);
            return contentTv.getCurrentTextColor();
        } else {
            return findTextColor(root);
        }
    }

    /**
     * Walks the view tree breadth-first and returns the colour of the last non-white TextView
     * found. It returns Color.TRANSPARENT when there is none, which isColorSimilar then treats as
     * black.
     */
    private int findTextColor(ViewGroup viewGroup) {
        // 广度优先遍历，取最后一个非白色TextView的颜色
        int color = Color.TRANSPARENT;
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(viewGroup);
        while (list.size() > 0) {
            ViewGroup group = list.getFirst();
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) group.getChildAt(i));
                } else if (group.getChildAt(i) instanceof TextView) {
                    int textColor = ((TextView) group.getChildAt(i)).getCurrentTextColor();
                    if (textColor != Color.WHITE) {
                        color = textColor;
                    }
                }
            }
            // remove(group) drops the head, since group was taken with getFirst and is its first
            // occurrence.
            list.remove(group);
        }

        return color;
    }

    /**
     * Creates a new IMPORTANCE_HIGH channel object on each call. For an id that already exists,
     * the platform keeps the stored sound, so the sound set here takes effect only when the
     * channel is first created.
     */
    private void configureChannel(ChannelInfo channelInfo, Uri soundUri,
                                  Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applySound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.id);
        }
    }


    /**
     * Builds a resource URI from a decoded prefix, the package name, a decoded separator and the
     * raw resource id. Unknown names return null, which leaves the builder and the channel without
     * a custom sound.
     */
    private Uri getSoundUri(Context context, String soundName) {
        if (soundName.equals(SOUND_IPHONE_KEY)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundName.equals(SOUND_GOLD_KEY)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return null;
    }

    /**
     * A null URI leaves the channel's sound unchanged.
     */
    private void applySound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 使用AudioAttributes设置铃声
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, attributes);
        }
    }

    /**
     * The small icon depends on DeviceUtils.isSuspiciousEnvironment. PRIORITY_MAX drives heads-up
     * display before O, and VISIBILITY_PRIVATE hides the content on the lock screen.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int smallIcon = DeviceUtils.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }


    /**
     * Double-checked locking; only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }


    /**
     * Does nothing before O or without a manager. An existing channel is deleted and recreated,
     * because the platform keeps the settings of an existing channel. Only isAllowShake affects
     * the settings applied.
     */
    public void ensureChannel(ChannelInfo channelInfo, boolean isAllowSound, boolean isAllowShake) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        String channelId = channelInfo.id;
        String channelName = channelInfo.name;

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSettings(isAllowShake, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            // 渠道已存在，删除并重建
            notificationManager.deleteNotificationChannel(channelId);
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSettings(isAllowShake, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts with a null tag, so it is cancelled with cancelNotification(null, id).
     */
    public void notifyDefault(int notificationId, ChannelInfo channelInfo, Notification.Builder builder, boolean isAllowSound, boolean isAllowShake) {
        notifyWithTag(null, notificationId, channelInfo, builder, isAllowSound, isAllowShake);
    }

    /**
     * On O and later the channel is recreated on every call before the builder is bound to its id.
     */
    public void notifyWithTag(String tag, int notificationId, ChannelInfo channelInfo, Notification.Builder builder, boolean isAllowSound, boolean isAllowShake) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, isAllowSound, isAllowShake);
            builder.setChannelId(channelInfo.id);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);
    }

    /**
     * isAllowShake true gives a silent channel with no lights or vibration. False gives the
     * default notification sound and enables lights and vibration, with an empty vibration
     * pattern.
     */
    private void applyChannelSettings(boolean isAllowShake, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isAllowShake) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!isAllowShake);
            channel.enableVibration(!isAllowShake);
        }
    }

    /**
     * Tag and id must match those used to post; notifications from showNotification have a null
     * tag.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

}

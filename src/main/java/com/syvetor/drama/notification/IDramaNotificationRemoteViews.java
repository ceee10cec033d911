/*
 * Notification views build on this base: a subclass passes its package and layout id up to
 * RemoteViews and implements loadCurrentDrama. It fills the public fields, which stay null until
 * some code sets them.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

/**
 * 常驻通知栏的短剧视图：显示当前在看的短剧，并记下显示的内容供点击统计使用。
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    /** 显示的剧名 */
    public String title;

    /** 显示的副标题（集数） */
    public String subTitle;

    /** 显示的短剧标识 */
    public String dramaKey;

    /** 推送消息 id */
    public String messageId;

    /** 推送消息标题 */
    public String messageTitle;

    /** 推送消息内容 */
    public String messageContent;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** 取当前在看的短剧并显示，callback 告知是否取到 */
    public abstract void loadCurrentDrama(BooleanCallback<Boolean> callback);
}

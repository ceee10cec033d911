package com.syvetor.basis.componentprovider.app;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import unnamed.BooleanCallback;

/**
 * The app's state and settings as the modules read them: start-up, foreground/background, switches,
 * channel, entry and counter settings, statistics.
 */
public interface IAppService {

    // start-up

    /** Whether the app is still starting (the main screen not yet shown). */
    boolean isStarting();

    /**
     * In AppService each listener gets false from onAppOpen and stays registered until removed.
     */
    void addStartupListener(BooleanCallback<Boolean> listener);

    void removeStartupListener(BooleanCallback<Boolean> listener);

    /** Runs the callback once the app has started. */
    void awaitReady(BooleanCallback<Boolean> callback);

    /**
     * AppService only reports the package name through AnalyticsHelper here.
     */
    void init(Application application);

    /** Reports the app's opening. */
    void onAppOpen();

    /** Starts the background services. */
    void start();

    /** Whether the third-party content SDK may start now (privacy agreed). */
    boolean ifCanInitDp();

    /** Runs the task once the third-party content SDK may start. */
    void runWhenCanInit(Context context, Runnable task);

    // foreground and background

    boolean isSplashSuppressed();

    void onEnterForeground();

    void onEnterBackground();

    void onForegroundRefresh();

    void onBackgroundRefresh();

    /** The activity whose start is not counted as a return to the foreground. */
    String getIgnoredActivityName();

    // switches and settings

    boolean isSwitchOn(String key);

    /**
     * Null means no override; AppService always returns null.
     */
    Boolean getFeatureDisabledOverride();

    /**
     * Null means no override; AppService always returns null.
     */
    Boolean getRestrictedOverride();

    boolean isTabMaskHandledByEvent();

    boolean isCaseNumberEnabled();

    boolean isEntryDisabled();

    /**
     * Null means no override of the entry.
     */
    String getEntryOverride();

    /**
     * 0 for a key with no stored count.
     */
    int getShowCount(String key);

    String getChannel();

    /**
     * AppService returns itself.
     */
    IAppService getChannelConfig();

    /** The text on the clipboard, if any. */
    String getText();

    void ensureLoaded();

    // statistics

    boolean isSensorsEnabled();

    void openApp();

    void syncUser();

    void onEvent(String eventName, JSONObject params);

    void flush();
}

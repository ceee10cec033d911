/*
 * Connects Baidu content to the ContentBase framework. nativeInit registers an activity lifecycle
 * tracker once per instance, loads a scene loader built by SceneInfoFactory, and returns whether
 * that loader reports being initialised. loadInfo and createLoader each build a new
 * BaiduContentProvider from the context, the TextInfo and the ContentConfig. loadInfo hands the
 * provider and a channel list to the TextInfo's listener. getCode returns 3001 and codeName
 * returns a string from StringDecoder.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.BaiduContentProvider;
import unnamed.ContentBase;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.FragmentContentSource;
import unnamed.SceneInfoFactory;
import unnamed.AdLoader3;
import unnamed.SettingsHolder;
import unnamed.StringDecoder;
import unnamed.TextInfo;

public final class BaiduModule extends ContentBase implements ContentLoaderFactory {
    public static final String MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts as true and is set to false on the first nativeInit, so the lifecycle tracker is
     * registered only once even if nativeInit runs again.
     */
    private boolean callbacksRegistered = true;

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793058L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public FragmentContentSource createLoader(Context context, TextInfo textInfoParams, ContentConfig moduleConfig) {
        // A new provider is created on every call; nothing is cached.
        long startTime = System.currentTimeMillis();
        BaiduContentProvider baiduContentProvider = new BaiduContentProvider(context, textInfoParams, moduleConfig);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793058L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentProvider;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793058L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public void loadInfo(Context application, TextInfo textInfoParams, ContentConfig moduleConfig) {
        long startTime = System.currentTimeMillis();
        // Returns without notifying anyone when checkInit fails or the TextInfo has no listener.
        if (!checkInit()) {
            long time0 = System.currentTimeMillis() - startTime;
            if (time0 > 1716205793058L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ContentLoadListener loadResultListener = textInfoParams.getEffect();
        if (loadResultListener == null) {
            long time02 = System.currentTimeMillis() - startTime;
            if (time02 > 1716205793058L) {
                System.out.println(time02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // moduleConfig must not be null, because its channelIds field is read directly.
        List<String> channelIds = moduleConfig.channelIds;
        if (channelIds == null) {
            // Default channel when none is configured
            channelIds = new ArrayList<>();
            // For example, a config with null channelIds produces the one-element list containing
            // "1090".
            channelIds.add(String.valueOf(1090));
        }
        // The listener receives the provider and the channel list before loadInfo returns.
        loadResultListener.onLoaded(new BaiduContentProvider(application, textInfoParams, moduleConfig), channelIds);
        long time03 = System.currentTimeMillis() - startTime;
        if (time03 > 1716205793058L) {
            System.out.println(time03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application context, SettingsHolder pluginDesires) {
        long startTime = System.currentTimeMillis();
        if (this.callbacksRegistered) {
            this.callbacksRegistered = false;
            context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
        // The loader gets a minimum version of 30000 and a tag from StringDecoder before it is
        // loaded with the application.
        AdLoader3 loader = SceneInfoFactory.createSceneInfo(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinVersion(30000)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(context);
        // The value is read straight after load, so it reflects the loader's state at that moment.
        boolean isReady = loader.isInitialized();
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793058L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }
}

/*
 * Registers one ad source description with AdSourceManager when androidx.startup runs it. Control
 * passes from create to initialize, which calls newAdSourceInfo. The built AdSourceInfo names
 * AdSdkManager as the platform class and DefaultAdLoaderFactory2 as the loader factory, with id
 * 30001. After registration, initialize returns TRUE. With an empty dependencies list, the
 * framework needs no other initializer to run first.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSdkManager;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory2;
import unnamed.StringDecoder;

public class C implements Initializer {
    /**
     * Returns a new AdSourceInfo per call. sourceName and displayName are decoded by
     * StringDecoder, while platformClass and loaderFactoryClass hold class references rather than
     * instances.
     */
    private AdSourceInfo newAdSourceInfo()    {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.platformClass = AdSdkManager.class;
        adSourceInfo.loaderFactoryClass = DefaultAdLoaderFactory2.class;
        adSourceInfo.sourceId = 30001;
        adSourceInfo.displayName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786726L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    /**
     * Called by the startup framework; it does no work of its own and returns whatever initialize
     * produced.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786726L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An immutable empty list, meaning this component declares no prerequisites.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786726L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    /**
     * Builds a new AdSourceInfo and hands it to the manager on every call, then returns TRUE. An
     * exception from registerSourceInfo leaves result unset and propagates to create.
     */
    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786726L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

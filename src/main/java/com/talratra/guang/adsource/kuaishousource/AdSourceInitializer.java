/*
 * Registers one ad source description with AdSourceManager when the androidx App Startup library
 * runs this initializer. create hands off to createResult, which builds the description in
 * newAdSourceInfo and passes it to AdSourceManager.registerSourceInfo. dependencies returns an
 * empty list, so App Startup runs no other initializer before this one. Each method measures its
 * own run time and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.AdSourceInfo;
import unnamed.DefaultAdLoaderFactory;
import unnamed.KsSdkProvider;
import unnamed.StringDecoder;

public class AdSourceInitializer implements Initializer {

    /**
     * Fills in source id 30002, KsSdkProvider as the platform class and DefaultAdLoaderFactory as
     * the loader factory. The source name and display name come from StringDecoder.
     */
    private AdSourceInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo sourceInfo = new AdSourceInfo();
        sourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        sourceInfo.platformClass = KsSdkProvider.class;
        sourceInfo.loaderFactoryClass = DefaultAdLoaderFactory.class;
        sourceInfo.sourceId = 30002;
        sourceInfo.displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time3 = System.currentTimeMillis() - startTime;
        if (time3 > 1716205786448L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceInfo;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The Boolean from createResult becomes the object that App Startup records for this
        // initializer.
        Boolean result = createResult(context);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205786448L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786448L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean createResult(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // A new AdSourceInfo is built and registered on every call, so registration repeats each
        // time createResult runs.
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        // True is returned whenever registerSourceInfo returns normally. An exception it throws
        // propagates to the caller instead.
        Boolean valueOf = Boolean.valueOf(true);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205786448L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }
}

/*
 * Startup initializer that tells AdSourceManager about one more ad source. create calls
 * initialize, which asks newAdSourceInfo for an AdSourceInfo, registers it and returns TRUE. That
 * AdSourceInfo names GdtSdkProvider as its platform class and AdLoaderFactoryImpl as its loader
 * factory, with 30002 as its id. dependencies is empty, so androidx.startup may run it without
 * first running any other initializer.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactoryImpl;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.GdtSdkProvider;
import unnamed.StringDecoder;

public class G implements Initializer {
    /**
     * Fills a fresh AdSourceInfo. The two names come from StringDecoder, and the two class fields
     * give the SDK provider and loader-factory types the manager is told about.
     */
    private AdSourceInfo newAdSourceInfo()    {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.platformClass = GdtSdkProvider.class;
        adSourceInfo.loaderFactoryClass = AdLoaderFactoryImpl.class;
        adSourceInfo.sourceId = 30002;
        adSourceInfo.displayName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    /**
     * androidx.startup's hook; its return value is the Boolean from initialize.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // Empty and immutable, so no prerequisite initializers are declared.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    /**
     * Each call registers a newly built AdSourceInfo and yields TRUE. Registration runs before the
     * result is set, so a throwing registerSourceInfo propagates instead of returning.
     */
    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

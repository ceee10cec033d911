/*
 * Lets an observer be handed the Lifecycle it joined, so that it can later remove itself.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * 知道自己注册在哪个 Lifecycle 上的观察者，以便到时自行注销。
 */
public interface AutoUnregisterLifeObserver extends LifecycleObserver {

    void setLifecycle(Lifecycle lifecycle);
}

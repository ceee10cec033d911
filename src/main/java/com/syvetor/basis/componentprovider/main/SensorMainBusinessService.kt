package com.syvetor.basis.componentprovider.main

import unnamed.AdInstance

/**
 * The base of the business service: the hooks a module may leave as they are.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    /**
     * Empty defaults; a subclass overrides only the hooks it needs.
     */
    override fun onResume() {
    }

    override fun onSplashShow(model: AdInstance?) {
    }

    override fun onSplashHide(model: AdInstance?) {
    }
}

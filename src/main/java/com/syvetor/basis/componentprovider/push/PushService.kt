package com.syvetor.basis.componentprovider.push

/**
 * The push service: the app registers no push channel of its own.
 */
class PushService : IPushService

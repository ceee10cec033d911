package com.syvetor.basis.componentprovider.push;

/**
 * The push service the account module holds on to.
 */
public interface IPushService {
}

/*
 * Answers device-id queries from AppBootstrap's resolved id and store, from Build.TAGS and from
 * DeviceInfoHelper; getCdid reads the bean that getMdidInfo builds.
 */
package com.syvetor.basis.componentprovider.device

import android.os.Build
import android.util.Base64
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.AppBootstrap
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper

/**
 * The device's ids, from the ad SDK's store (oaid, cached device id).
 */
class DeviceService : IDeviceService {

    override fun getDeviceId(): String? = AppBootstrap.getResolvedDeviceId()

    override fun getDeviceTag(): String = Build.TAGS ?: ""

    override fun getCdid(): String? = getMdidInfo().cdid

    /**
     * Builds a new bean on every call; the cdid slot is passed null, so getCdid returns null.
     */
    override fun getMdidInfo(): MdidInfoBean = MdidInfoBean(AppBootstrap.getStore().getOaid(), null)

    /**
     * Base64 of the string's UTF-8 bytes, written on one line with no trailing newline.
     */
    override fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    override fun getSessionInfo(): IDeviceService = this

    override fun getSid(): String = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
}

/*
 * Fills DramaInnerBuyFragment's activityPageEntry from its arguments bundle, falling back to the
 * field's current value.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as DramaInnerBuyFragment
        // arguments!! throws if the fragment has no arguments bundle; a missing key keeps the
        // current value.
        target.activityPageEntry = target.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.activityPageEntry
        )
    }
}

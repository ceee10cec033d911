/*
 * Copies the page-entry string from a DramaInnerBuyActivity's intent extras into its
 * activityPageEntry field, keeping the field's current value as the fallback.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as DramaInnerBuyActivity
        // With no extras bundle the field is left unchanged; with a bundle lacking the key,
        // getString returns the current value.
        target.activityPageEntry = if (null == target.intent.extras) target.activityPageEntry else target.intent.extras!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.activityPageEntry
        )
    }
}

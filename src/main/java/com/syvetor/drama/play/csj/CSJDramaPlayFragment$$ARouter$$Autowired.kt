/*
 * Fills a CSJDramaPlayFragment's fields from its arguments bundle; ARouter calls inject on the
 * fragment to do this. Each field is read with its current value as the default, so a key missing
 * from the bundle leaves that field unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CSJDramaPlayFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? =null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than a
        // CSJDramaPlayFragment.
        val substitute = `object` as CSJDramaPlayFragment
        // arguments!! throws if the fragment was created without an arguments bundle.
        substitute.dramaId = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),substitute.dramaId);
        substitute.moduleName = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),substitute.moduleName)
        substitute.moduleOrder = substitute.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),substitute.moduleOrder)
        substitute.searchKeywords = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),substitute.searchKeywords)
        substitute.continueEntrance = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),substitute.continueEntrance)
    }
}

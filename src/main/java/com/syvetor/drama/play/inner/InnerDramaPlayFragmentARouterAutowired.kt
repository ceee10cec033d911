/*
 * Copies launch arguments from the fragment's Bundle into fields of InnerDramaPlayFragment,
 * following ARouter's ISyringe injection interface. Each field is read with its current value as
 * the default, so a key that is absent from the Bundle leaves that field unchanged.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any object other than an
        // InnerDramaPlayFragment.
        var substitute = target as InnerDramaPlayFragment
        // The !! throws NullPointerException when the fragment was created without an arguments
        // Bundle, before any field is assigned.
        substitute.dramaId = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId
        )
        substitute.moduleName = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName
        )
        // getInt falls back to the existing moduleOrder, so a missing key keeps the value set
        // before injection.
        substitute.moduleOrder = substitute.arguments!!.getInt(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder
        )
        substitute.searchKeywords = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords
        )
        substitute.continueEntrance = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance
        )
    }
}

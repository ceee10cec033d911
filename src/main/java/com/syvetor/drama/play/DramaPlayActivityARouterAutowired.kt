/*
 * Copies launch-intent extras into seven fields of a DramaPlayActivity when ARouter injects it.
 * Each lookup passes the field's current value as its default, so a missing extra leaves that
 * field unchanged.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * 自动生成的类
 */
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target must be a DramaPlayActivity, because the cast throws for null or any other type.
     * The intent must already be set, since every field is read from it.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as DramaPlayActivity

        // If the intent has no extras bundle, or getString gives null, the elvis keeps the
        // existing dramaId. For example, a launch without extras leaves dramaId as it was.
        substitute.dramaId = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId)?:substitute.dramaId
        // getIntExtra returns the passed current value when the key is absent, so the Int fields
        // need no null handling.
        substitute.from = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.from)
        substitute.moduleName = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName)?:substitute.moduleName
        substitute.moduleOrder = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)?:substitute.searchKeywords
        substitute.continueEntrance = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)?:substitute.continueEntrance
        substitute.dramaSourceType = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaSourceType)
    }
}

package com.hh.pangle.center

import androidx.fragment.app.Fragment
import com.talratra.guang.content.base.model.ContentConfig

/** The news content is ready: hand the caller the news tabs fragment. */
class NewsTabsWidgetCallback(
    private val callBack: (Fragment) -> Unit,
    private val helper: PangleContentADHelper,
    private val contentConfig: ContentConfig
) : () -> Unit {
    /**
     * The tabs fragment is made only when this runs, after the news content is ready.
     */
    override fun invoke() {
        callBack(helper.newsRepo.createNewsTabs2(contentConfig))
    }
}

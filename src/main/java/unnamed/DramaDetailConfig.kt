/*
 * adController is lateinit, so reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.view.View

/** 剧详页的配置：底部偏移、剧本提示上边距、返回键、起播进度（-1 表示不设置）与解锁广告控制 */
class DramaDetailConfig {
    var bottomOffset: Int = -1
    var scriptTipsTopMargin: Int = -1
    var backClickListener: View.OnClickListener? = null
    var currentDuration: Int = -1
    lateinit var adController: AdController
}

/*
 * Every finished page load of the web view, for any URL or null, calls the static
 * DramaMineFragment.onFragmentsLoaded.
 */
package com.syvetor.drama.mine

import com.syvetor.web.view.QuanWebView

/** 我的页网页加载完成后，执行等待我的页加载完的任务 */
class MineWebCallback : QuanWebView.Callback {

    override fun onPageFinished(url: String?) {
        DramaMineFragment.onFragmentsLoaded()
    }
}

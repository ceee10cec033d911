/*
 * Passes the welfare page's load-finished event to DramaFuliFragment for any URL.
 */
package com.syvetor.drama.fuli

import com.syvetor.web.view.QuanWebView

/** 福利页网页加载完成后，执行等待福利页加载完的任务 */
class DramaFuliWebCallback : QuanWebView.Callback {

    override fun onPageFinished(url: String?) {
        DramaFuliFragment.notifyFragmentLoadFinish()
    }
}

/*
 * Hosts CommonWebViewFragment in a FragmentActivity and inspects its QuanWebView's WebView through
 * Robolectric's shadow. It checks that the URL in the arguments is loaded, and nothing when it is
 * null, that a DramaWebInterface is registered, and that onBackPressed returns false with no
 * history. The WebViewClient is driven by hand to show that each finished page reaches the page
 * callback as true, or as false when an error came between start and finish. It also shows that
 * the plain callback gets the finished URL. The last test checks that both WebViewHelper setup
 * paths block mixed content.
 */
package com.syvetor.web

import android.os.Bundle
import android.webkit.WebSettings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.web.DramaWebInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.WebViewHelper
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class CommonWebViewFragmentTest {

    /**
     * commitNow adds the fragment synchronously, so its web view exists and has been asked to load
     * before start returns.
     */
    private fun start(url: String?): CommonWebViewFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CommonWebViewFragment()
        fragment.arguments = Bundle().apply { putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun loadsTheUrlItIsGivenAndLeavesTheBackKeyWhenThereIsNoHistory() {
        val fragment = start("https://example.com/fuli")
        val webView = fragment.mQuanWebView.getWebView()
        assertEquals("https://example.com/fuli", shadowOf(webView).lastLoadedUrl)
        // Nothing has been navigated away from, so the WebView cannot go back, and onBackPressed
        // returns false, leaving the key unhandled.
        assertFalse(fragment.onBackPressed())
    }

    @Test
    fun thePageGetsTheAppsJsModule() {
        // DSBridge's default namespace: the page calls controlMainTabMask, dramaHistory... by their own names
        val fragment = start("https://example.com/fuli")
        assertTrue(shadowOf(fragment.mQuanWebView.getWebView()).getJavascriptInterface("") is DramaWebInterface)
    }

    @Test
    fun anEmptyUrlLoadsNothing() {
        val fragment = start(null)
        // A null URL leaves lastLoadedUrl null: no load call reached the WebView.
        assertNull(shadowOf(fragment.mQuanWebView.getWebView()).lastLoadedUrl)
    }

    @Test
    fun aFinishedPageIsReportedToTheCallbacksAndAFailedOneAsFalse() {
        val fragment = start("https://example.com/mine")
        val quan = fragment.mQuanWebView
        val results = mutableListOf<Boolean>()
        quan.setPageCallback(BooleanCallback { results.add(it) })
        var finished: String? = null
        quan.setCallback(object : com.syvetor.web.view.QuanWebView.Callback {
            override fun onPageFinished(url: String?) {
                finished = url
            }
        })
        val webView = quan.getWebView()
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://example.com/mine", null)
        client.onPageFinished(webView, "https://example.com/mine")
        assertEquals("https://example.com/mine", finished)

        client.onPageStarted(webView, "https://example.com/bad", null)
        // onReceivedError with a null request and error is enough to mark this page as failed. The
        // following onPageFinished then reports false, after the first page's true.
        client.onReceivedError(webView, null, null)
        client.onPageFinished(webView, "https://example.com/bad")
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun webViewsTheHelperSetsUpLoadNoPlainHttpResourcesIntoASecurePage() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val setUp = DWebView(app)
        WebViewHelper.setupWebView(setUp, false, null)
        val inited = DWebView(app)
        WebViewHelper.initWebView(app, inited, false)
        // MIXED_CONTENT_NEVER_ALLOW stops a page loaded over https from fetching http
        // subresources, and both setupWebView and initWebView are expected to set it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, setUp.settings.mixedContentMode)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, inited.settings.mixedContentMode)
    }
}

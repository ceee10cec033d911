/*
 * Hosts one of two purchase-page fragments and routes back presses through it. onCreate picks
 * DramaInnerBuyFragmentB when the user matches any test group and DramaInnerBuyFragment otherwise.
 * It builds the fragment by ARouter path with activityPageEntry as a string argument, installs a
 * close callback and commits it into fragment_container_fl. Back presses go to the fragment until
 * the callback removes it and sets isRemovedFragment; after that the activity handles them itself.
 * Destruction posts an InnerBuyPageDestroyEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.InnerBuyPageDestroyEvent

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Set in onCreate and read by onBackPressed, so onBackPressed must not run before onCreate.
     */
    lateinit var innerBuyFragment : AbDramaInnerBuyFragment<*>

    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    var isRemovedFragment = false

    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)

        // The user group decides which variant of the purchase page is shown
        innerBuyFragment = if (UserGroupTestManager.getInstance().matchesAnyGroup()) {
            // navigation() returns the routed fragment; the cast throws if it yields null or
            // another type.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activityPageEntry
                ).navigation() as DramaInnerBuyFragmentB
        } else {
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activityPageEntry
                ).navigation() as DramaInnerBuyFragment
        }
        innerBuyFragment.mInnerBuyCallback =
            object : AbDramaInnerBuyFragment.InnerBuyCallback {
                override fun onClose(
                    fragment: Fragment,
                    hasPayed: Boolean
                ) {
                    supportFragmentManager.beginTransaction()
                        .remove(innerBuyFragment)
                        .commitAllowingStateLoss()
                    // The removal is committed asynchronously, so isAdded can still be true here;
                    // the flag sends the next onBackPressed to super instead of back into the
                    // fragment.
                    isRemovedFragment = true
                    onBackPressed()
                }
            }
        val beginTransaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyPageDestroyEvent())
        super.onDestroy()
    }
}

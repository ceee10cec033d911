/*
 * Shows a non-cancelable reward dialog with the owner's awarded balance and, optionally, awarded
 * experience, then reports where the red-pocket and experience images sit on screen when it
 * closes. applyNavBarColor binds the views and click handlers. onStart fills the texts from owner
 * and from the description and button text set by callers. onShown measures the image rects and
 * hands them to the balance view for its animation. The close button picks firstCallback and the
 * go button picks secondCallback, and onDismiss then remeasures the rects and passes them to
 * whichever callback was picked.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(
    activity: Activity
) : AnimationDialog3(activity) {
    private var balanceView: DramaBalanceView? = null
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var balanceDesc: String = ""
    private var goText: TextView? = null
    /**
     * Stays null until a button handler sets it just before dismiss; onDismiss invokes it with
     * (redPocketRect, expRect) in that order.
     */
    private var rectsCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Window rects as [x, y, width, height], null until measured or when the view had zero size at
     * measurement.
     */
    private var expRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Read by onStart for the exp views' visibility and by onShown and onDismiss to decide whether
     * the exp rect is measured, so set it before the dialog starts.
     */
    private var showExp = false
    private var aniContainer: ViewGroup? = null
    private var goButtonText: String = ""

    /**
     * Sets the callback before dismissing because onDismiss reads rectsCallback to deliver the
     * rects.
     */
    private fun confirmAndDismiss() {
        rectsCallback = firstCallback
        dismiss()
    }

    // Returns [x, y, width, height] of the view in window coordinates, or null if it has no size yet
    private fun getViewRectInWindow(v: View): IntArray? {
        val outLocation = IntArray(2)
        // A view that is not laid out yet reports 0 width or height, and returning null lets
        // callers pass null instead of a rect at the origin. Example: a 120x80 view at window
        // position (40, 300) yields [40, 300, 120, 80].
        if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(outLocation)
            return intArrayOf(
                outLocation[0],
                outLocation[1],
                v.width, v.height
            )
        }
        return null
    }

    fun setBalanceDesc(str: String) {
        this.balanceDesc = str
    }

    fun setShowExp(show: Boolean) {
        showExp = show
    }

    fun getGoButtonText(): String {
        return goButtonText
    }

    fun setGoButtonText(text: String) {
        goButtonText = text
    }

    /**
     * Measures only once the dialog is visible so the views have real sizes; when showExp is false
     * expRect keeps its earlier value, which is null unless set before.
     */
    override fun onShown() {
        super.onShown()
        if (showExp && expImage != null) {
            expRect = getViewRectInWindow(expImage as View)
        }
        if (redPocketImage != null) {
            redPocketRect = getViewRectInWindow(redPocketImage as View)
        }
        val owner = this.owner
        // All three must be non-null or no animation starts; the owner passed to show is the local
        // captured above.
        if (owner != null && aniContainer != null && balanceView != null) {
            aniContainer?.let { cc ->
                balanceView?.show(cc, expRect, redPocketRect, owner)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog

    fun getBalanceDesc(): String {
        return this.balanceDesc
    }

    /**
     * Binds every view field and wires the click listeners. Until this runs the fields are null
     * and the safe calls in onStart and onShown skip them, and an id missing from the layout
     * leaves its field null the same way.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        goText = findViewById(R.id.iv_go)
        // These default texts are replaced again in onStart.
        goText?.text = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
        balanceUnitText?.text = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
        balanceDescText?.text = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { v -> onGoClicked(this, v) }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v -> onCloseClicked(this, v) }
        balanceView = findViewById(R.id.drama_balance_view)
        if (balanceView != null) {
            balanceView?.setCancelable(false)
        }
        aniContainer = findViewById(R.id.fl_ani)
    }

    /**
     * Remeasures both rects right before the dialog goes away so the callback gets current
     * positions, and invokes the callback before super.onDismiss.
     */
    override fun onDismiss() {
        if (redPocketImage != null) {
            redPocketRect = getViewRectInWindow(redPocketImage as View)
        }
        if (showExp && expImage != null) {
            expRect = getViewRectInWindow(expImage as View)
        }
        rectsCallback?.invoke(redPocketRect, expRect)
        super.onDismiss()
    }

    fun isShowExp(): Boolean {
        return showExp
    }

    /**
     * Award texts are filled only when owner is non-null. The description and button text fall
     * back to decrypted defaults when their setters left them empty.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val owner = this.owner
        owner?.let {
            val sb = StringBuilder()
            // The award value is shown with a leading plus sign, e.g. an awardBalanceText of 0.30
            // appears as +0.30.
            sb.append("+")
            sb.append(owner.awardBalanceText)
            balanceNumText?.setText(sb.toString())
            balanceUnitText?.setText(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
            if (showExp) {
                expImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                val sb2 = StringBuilder()
                sb2.append("+")
                sb2.append(owner.awardExp)
                expNumText?.setText(sb2.toString())
                expUnitText?.setText(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
            } else {
                expImage?.visibility = View.GONE
                expNumText?.visibility = View.GONE
                expUnitText?.visibility = View.GONE
            }
        }
        if (!balanceDesc.isEmpty()) {
            balanceDescText?.setText(balanceDesc)
        } else {
            balanceDescText?.setText(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        }
        if (!goButtonText.isEmpty()) {
            goText?.setText(goButtonText)
        } else {
            goText?.setText(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        }
    }

    companion object {

        /**
         * Routes the rects to secondCallback instead of firstCallback; it must be assigned before
         * dismiss because onDismiss reads it. The click is tracked only after dismissal.
         */
        @SensorsDataInstrumented
        private fun onGoClicked(dialog: RedPocketSuccessDialog, v: View?) {
            dialog.rectsCallback = dialog.secondCallback
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        private fun onCloseClicked(dialog: RedPocketSuccessDialog, v: View?) {
            dialog.confirmAndDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}

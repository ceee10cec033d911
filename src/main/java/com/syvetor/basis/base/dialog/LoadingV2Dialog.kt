/*
 * Builds a vertical column in code: a 48dp spinner and a 48dp image in the same slot, above a
 * centred hint. setHint and setImageUrl store their values and rebind only once the views exist,
 * and onCreate binds whatever was stored before it ran. bind shows the Glide-loaded image in place
 * of the spinner whenever a URL is set, and hides the hint when it is empty.
 */
package com.syvetor.basis.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide

/**
 * A small loading dialog: a spinner (or the image at [setImageUrl]) over a hint line drawn in [textColor].
 */
class LoadingV2Dialog @JvmOverloads constructor(
    context: Context,
    private val textColor: Int = Color.WHITE
) : AppCompatDialog(context) {

    private var hint: CharSequence? = null
    private var imageUrl: String? = null
    /**
     * These views are made in onCreate; bind must not run before then.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var imageView: ImageView
    private lateinit var hintView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        // 16dp of padding on every side; at density 2 that is 32px.
        val padding = (16 * density).toInt()
        root.setPadding(padding, padding, padding, padding)
        progressBar = ProgressBar(context)
        imageView = ImageView(context)
        val imageSize = (48 * density).toInt()
        root.addView(progressBar, LinearLayout.LayoutParams(imageSize, imageSize))
        root.addView(imageView, LinearLayout.LayoutParams(imageSize, imageSize))
        hintView = TextView(context)
        hintView.setTextColor(textColor)
        hintView.gravity = Gravity.CENTER
        root.addView(hintView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bind()
    }

    fun setHint(hint: CharSequence?) {
        this.hint = hint
        // The isInitialized check lets the hint be set before the dialog is created; onCreate then
        // applies the stored value.
        if (::hintView.isInitialized) bind()
    }

    fun setImageUrl(url: String?) {
        imageUrl = url
        // Works like setHint: the URL is stored, and it is shown at once only after onCreate.
        if (::imageView.isInitialized) bind()
    }

    private fun bind() {
        hintView.text = hint
        hintView.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
        val url = imageUrl
        // A null or empty URL falls back to the spinner. Any other value goes to Glide as it is,
        // and the spinner stays hidden while the image loads.
        if (TextUtils.isEmpty(url)) {
            imageView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(url).into(imageView)
        }
    }
}

package com.syvetor.basis.widget.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that always draws in the regular (not bold) weight.
 */
class RegularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // This is set after the super constructor, so it replaces any typeface from XML. A later
        // setTypeface can still change it.
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    }
}

package unnamed

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/** Text colours drawn as a gradient. */
object TextStyleUtils {

    /** Paints the text with a left-to-right gradient from [startColor] to [endColor] (colour strings). */
    @JvmStatic
    fun setGradientColor(textView: TextView?, startColor: String, endColor: String) {
        val view = textView ?: return
        // The gradient spans the text's own width, so it fits the text, not the view.
        val width = view.paint.measureText(view.text?.toString() ?: "")
        // parseColor throws IllegalArgumentException on a colour string it cannot read.
        view.paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        view.invalidate()
    }
}

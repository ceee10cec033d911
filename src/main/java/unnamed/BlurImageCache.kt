/*
 * Keeps blurred, downscaled copies of loaded images in memory, keyed by the hash of each image's
 * key string. loadBlurred loads the key through Glide into an ImageView and hands the ready bitmap
 * to scheduleBlur. scheduleBlur skips keys already pending or cached, marks the key pending and
 * posts blurAndStore through MainThreadRunner. blurAndStore scales, blurs, stores the result and
 * clears the pending mark, after which showCached can put the stored copy on a view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * radius goes straight to renderScriptBlur and must lie in (0, 25]; scale multiplies both
 * dimensions before blurring and must lie in (0, 1].
 */
class BlurImageCache(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float,
) {

    val prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Maps key hash to blurred bitmap; entries remain until clear() is called.
     */
    private val bitmapCache: MutableMap<Int, Bitmap> = LinkedHashMap()
    /**
     * Hashes posted for blurring whose work has not finished, used to block duplicate posts.
     */
    private val pendingKeys: MutableSet<Int> = LinkedHashSet()

    fun showCached(imageView: ImageView, key: String) {
        val hash = keyHash(key)
        val bitmap = bitmapCache[hash]
        // With no stored copy the view keeps whatever image it already shows.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * pendingKeys is left intact, so a blur already posted still stores its result after this
     * call.
     */
    fun clear() {
        bitmapCache.clear()
    }

    fun loadBlurred(context: Context, imageView: ImageView, key: String) {
        Glide.with(context).asBitmap().load(key).addListener(object : RequestListener<Bitmap> {
            // Returning false in both callbacks lets Glide still deliver the bitmap or failure to
            // the ImageView as usual.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // The view shows the unblurred image now; the blurred copy becomes available later
                // for showCached.
                bitmap?.let { scheduleBlur(it, key) }
                return false
            }
        }).into(imageView)
    }

    private fun keyHash(key: String): Int {
        return key.hashCode()
    }

    fun scheduleBlur(bitmap: Bitmap, key: String) {
        val hash = keyHash(key)
        if (pendingKeys.contains(hash)) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }
        if (bitmapCache.containsKey(hash)) {
            return
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        // Marking before posting makes a second call for the same key, arriving before the blur
        // ends, return at the pending check.
        pendingKeys.add(hash)
        MainThreadRunner.post { blurAndStore(bitmap, this, key) }
    }

    companion object {
        private fun blurAndStore(source: Bitmap, imageProcessor: BlurImageCache, key: String) {
            var input = source
            try {
                // Downscale before blurring to keep the blur cheap
                val scaledWidth = Math.round(source.width * imageProcessor.scale)
                val scaledHeight = Math.round(source.height * imageProcessor.scale)
                val scaled: Bitmap? = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false)
                if (scaled != null) {
                    input = scaled
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null result stores nothing, but the pending mark is still removed below, so a
            // later scheduleBlur for this key tries again.
            ImageUtils.renderScriptBlur(input, imageProcessor.radius)?.let { blurred ->
                imageProcessor.bitmapCache[keyHash(key)] = blurred
            }
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            imageProcessor.pendingKeys.remove(keyHash(key))
        }

        /**
         * Must hash exactly like the instance keyHash, or stored entries and pending marks would
         * not match the lookups in showCached and scheduleBlur.
         */
        private fun keyHash(key: String): Int {
            return key.hashCode()
        }
    }
}

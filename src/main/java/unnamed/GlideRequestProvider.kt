/*
 * Returns a Glide RequestManager, switching an Activity to its application context so requests
 * follow the application lifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideRequestProvider {

    fun requestManager(context: Context): RequestManager {
        if (context is Activity) {
            return Glide.with(context.application)
        }
        return Glide.with(context)
    }
}

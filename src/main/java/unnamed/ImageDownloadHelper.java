/*
 * Loads an image url into a Bitmap through Glide and hands the outcome to a GlideSimpleTarget.
 * onComplete receives the bitmap; onFailed is called when Glide reports a failed load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用 Glide 下载一张图片为 Bitmap（宽高传 Integer.MIN_VALUE 即原图大小）。
 */
public final class ImageDownloadHelper {

    private ImageDownloadHelper() {
    }

    public static void getPic(Context context, String url, GlideSimpleTarget target, int width, int height) {
        // Binds the request to the application context, so the load is not cancelled when an
        // activity or fragment closes, and the target may be called after the caller's page is
        // gone.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        target.onComplete(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        target.onFailed();
                    }

                    // No placeholder is used and the bitmap is not kept here, so nothing needs
                    // releasing when Glide clears the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** 图片下载的结果 */
    public interface GlideSimpleTarget {

        void onComplete(@Nullable Bitmap bitmap);

        void onFailed();
    }
}

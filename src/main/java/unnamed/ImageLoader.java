/*
 * Loads images with Glide and Lottie animations into views, choosing the loader by the lowercase
 * ending of the URL against three decoded suffixes. loadAnimation sends Lottie and zip URLs to the
 * view's own URL loader and anything else to loadImage. loadAnimationWithCallback instead picks
 * Lottie or Glide by whether the Lottie URL is empty, and reports the outcome to an
 * AnimationCallback. playLottieFromUrl holds the shared looping Lottie setup, while loadImageSized
 * and loadImageWithPlaceholder hold the Glide setups. The preload methods only warm the Lottie or
 * Glide caches and bind no view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class ImageLoader {
    /**
     * GIF URLs get data-only disk caching in the Glide loaders below.
     */
    private static final String GIF_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matched case-insensitively, since callers lowercase the URL before endsWith.
     */
    private static final String LOTTIE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ZIP_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * fromUrlSync fetches and parses on the calling thread before returning. Any exception while
     * fetching or applying the composition is caught and printed, so failures show only in the
     * log.
     */
    public static void loadComposition(LottieAnimationView view, String url) {
        try {
            com.airbnb.lottie.LottieComposition composition = com.airbnb.lottie.LottieCompositionFactory.fromUrlSync(AppUtils3.getApplication(), url).getValue();
            view.setComposition(composition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing on an empty URL or a null view. Lottie and zip URLs take the same path, and no
     * repeat count is set here, unlike playLottieFromUrl. Other URLs load as a still image or GIF
     * through loadImage.
     */
    public static void loadAnimation(Context context, LottieAnimationView view, String animUrl) {
        if (TextUtils.isEmpty(animUrl) || view == null) {
            return;
        }
        if (animUrl.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
            view.setAnimationFromUrl(animUrl);
            view.playAnimation();
        } else if (animUrl.toLowerCase().endsWith(ZIP_SUFFIX)) {
            view.setAnimationFromUrl(animUrl);
            view.playAnimation();
        } else {
            loadImage(context, view, animUrl);
        }
    }

    /**
     * The fallback image is used only when lottieUrl is empty, not when a Lottie load fails.
     */
    public static void loadAnimationWithFallback(final LottieAnimationView view, String lottieUrl,
                                                 final String fallbackImgUrl) {
        loadAnimationWithCallback(view, lottieUrl, fallbackImgUrl, null);
    }

    /**
     * With a non-empty lottieUrl but a null view, playLottieFromUrl returns early and the callback
     * is never called. With an empty lottieUrl, the fallback image goes through Glide instead.
     */
    public static void loadAnimationWithCallback(final LottieAnimationView view,
                                                 String lottieUrl, final String fallbackImgUrl, final AnimationCallback callback) {
        if (!TextUtils.isEmpty(lottieUrl)) {
            // The two lambdas become the composition-loaded listener and the failure listener, and
            // both check callback for null first.
            playLottieFromUrl(view, lottieUrl, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, e -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            // This branch reads the view's context first, so it needs a non-null view. IMMEDIATE
            // priority puts this request ahead of others in Glide's queue.
            Glide.with(view.getContext())
                    .load(fallbackImgUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false leaves Glide's default handling in place, so the
                            // failure still reaches the view target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false lets Glide go on to set the drawable on the view.
                            return false;
                        }
                    })
                    .into(view);
        }
    }

    /**
     * Starts an asynchronous fetch with the application context and drops the returned task, so a
     * later load of the same URL can use Lottie's cache.
     */
    public static void preloadComposition(String url) {
        com.airbnb.lottie.LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), url);
    }

    /**
     * Posts the work through MainThreadRunner, opens the URL with a decoded request method, and
     * picks a Lottie loader by the response's content type.
     */
    private static void loadLottieFromUrl(final LottieAnimationView view, final String animUrl) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(animUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    conn.connect();
                    // If the connection reports an error stream, the attempt ends before the
                    // response code is read.
                    if(conn.getErrorStream() != null) return;
                    if (conn.getResponseCode() == 200) {
                        String contentType = conn.getContentType();
                        // The first decoded content-type marker selects the zip path and the
                        // second the plain URL path. Any other type, or a response code other than
                        // 200, leaves the view untouched.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            final InputStream inputStream = conn.getInputStream();
                            final ZipInputStream zipStream = new ZipInputStream(inputStream);
                            // The zip and input streams and the connection are closed only inside
                            // the result listener, after Lottie has read the archive. No cache key
                            // is given.
                            com.airbnb.lottie.LottieCompositionFactory.fromZipStream(zipStream, null)
                                    .addListener(new com.airbnb.lottie.LottieListener<com.airbnb.lottie.LottieComposition>() {
                                        @Override
                                        public void onResult(com.airbnb.lottie.LottieComposition result) {
                                            view.setComposition(result);
                                            // -1 is Lottie's infinite repeat count, so the
                                            // animation loops until stopped.
                                            view.setRepeatCount(-1);
                                            view.playAnimation();
                                            try {
                                                zipStream.close();
                                                inputStream.close();
                                                conn.disconnect();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // On this path the view fetches the URL again by itself, so this
                            // connection is used only to read the content type.
                            view.setAnimationFromUrl(animUrl);
                            view.setRepeatCount(-1);
                            view.playAnimation();
                            conn.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The view is checked for null but never used. Lottie URLs start a cached Lottie fetch, and
     * every other URL, zip ones included, is preloaded through Glide.
     */
    public static void preloadAnimation(Context context, LottieAnimationView view, String animUrl) {
        if (TextUtils.isEmpty(animUrl) || view == null) {
            return;
        }
        if (animUrl.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
            com.airbnb.lottie.LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), animUrl);
        } else {
            Glide.with(context).load(animUrl).preload();
        }
    }

    /**
     * A width and height of 0 turn off the size override.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * The override applies only when both dimensions are positive; otherwise Glide sizes the image
     * to the view. GIF URLs store only the source data on disk, not transformed results.
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            RequestOptions requestOptions =
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }

    }

    /**
     * The placeholder id is used only for non-GIF URLs, as the error and fallback drawable. No
     * loading placeholder is set, and GIFs get no error drawable.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderId) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            RequestOptions requestOptions =
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(placeholderId)
                    .fallback(placeholderId);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Loops forever with no listeners attached.
     */
    public static void loadLottie(LottieAnimationView lottieAnimationView, String url) {
        playLottieFromUrl(lottieAnimationView, url, null, null);
    }

    /**
     * Ignores an empty URL or a null view. The composition-loaded listener is added, not replaced,
     * so repeated calls on one view pile up listeners. setFailureListener replaces the previous
     * one, and a null failureListener leaves the old one in place.
     */
    public static void playLottieFromUrl(LottieAnimationView lottieAnimationView, String url,
                                         com.airbnb.lottie.LottieOnCompositionLoadedListener responseListener, com.airbnb.lottie.LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }
        lottieAnimationView.setAnimationFromUrl(url);
        if (failureListener != null) {
            lottieAnimationView.setFailureListener(failureListener);
        }
        if (responseListener != null) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(responseListener);
        }
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }
}

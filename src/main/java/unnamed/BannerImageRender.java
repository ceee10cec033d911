/*
 * Renders an ad's visual into a caller-supplied container and resizes the container to suit it.
 * bindAd picks one of two paths. When the ad supplies its own view, that view is moved into the
 * container and sized by a global-layout listener chosen by videoMode. Otherwise the first image
 * URL is fetched through Universal Image Loader into a newly built ImageView, and the bitmap is
 * applied on the container's message queue. applyBitmap derives the container height from the
 * container width and the bitmap ratio, deferring once through a layout-change listener when the
 * container has no width yet. The retry counter, the deferred-layout counter and the style and
 * mode fields persist across bindAd calls, and failures get one reload per renderer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.syvetor.basis.widget.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 横幅图片渲染器
 */
public class BannerImageRender extends AspectRatioBase {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Value imageStyle holds until setImageStyle changes it; style 1 is the value applyBitmap and
     * fitViewRatio treat specially.
     */
    public static final int DEFAULT_STYLE = 1;

    /**
     * Read by applyBitmap directly and by fitViewRatio through getImageStyle; only the value 1
     * changes behaviour there.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;// 图片显示样式
    /**
     * Chooses the sizing used when the ad supplies its own view: 0 runs fitViewRatio, 1 runs
     * fitMediaView, and any other value leaves the container size alone.
     */
    @VideoMode
    private int videoMode = 0;// 视频显示模式
    /**
     * Holds whatever view bindAd adds; its width drives every height calculation, so it needs a
     * definite width once laid out.
     */
    public ViewGroup container;
    /**
     * First image URL from the latest image-path bindAd; loadImage and retries fetch this field,
     * so a retry reloads whatever URL is current.
     */
    private String currentUrl;

    /**
     * Takes precedence over any corner setting in createImageView.
     */
    private boolean autoCircle;// 是否圆形
    /**
     * Set only by the four-corner constructor, which also forces cornerRadius to -1 so the
     * per-corner branch in createImageView can be reached.
     */
    private boolean customCorner;
    /**
     * Only values above zero round the corners; the -1 passed by the shorter constructors means
     * square corners.
     */
    private int cornerRadius;// 圆角半径
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    /**
     * Counts failures handled by loadWithRetry; nothing here resets it, so one reload is allowed
     * for the life of the renderer, not per image.
     */
    private int retryCount;// 加载失败重试次数
    /**
     * Ensures at most one layout-change listener is attached while the container is still
     * unmeasured.
     */
    private boolean layoutListenerAdded = false;

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A cornerRadius of zero or less gives a plain ImageView.
     */
    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * Arguments come in the order top-left, bottom-left, bottom-right, top-right, which differs
     * from the top-left, top-right, bottom-left, bottom-right order passed to setCusCorner in
     * createImageView.
     */
    public BannerImageRender(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.retryCount = 0;
    }

    /**
     * 绑定视图，自动渲染
     */
    @Override
    public void bindAd(NativeAdBase<?> nativeAdData) {
        long debugTimeStart = System.currentTimeMillis();
        // With nothing to render or nowhere to put it, the method returns without touching the
        // container.
        if (container == null || nativeAdData == null) {
            long elapsed = System.currentTimeMillis() - debugTimeStart;
            if (elapsed > 1716205787080L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null ad view takes priority; image URLs are consulted only when it is absent.
        View adIconView = nativeAdData.getAdIconView();
        if (adIconView == null) {
            List<String> imageUrls = nativeAdData.getImageUrls();
            // With no URLs the container is left unchanged and no load starts.
            if (imageUrls == null || imageUrls.size() == 0) {
                long elapsed = System.currentTimeMillis() - debugTimeStart;
                if (elapsed > 1716205787080L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Built before the load starts so the listener below can capture it. It is added to
            // the container right after the asynchronous request and shows nothing until a bitmap
            // arrives.
            ImageView imageView = createImageView();
            // Only the first URL is used; any others are ignored.
            currentUrl = imageUrls.get(0);
            Logger.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentUrl);
            // One listener object serves the first request and any retry, because onLoadingFailed
            // hands itself back to retryLoad.
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener = new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {// 监听加载结果
                private void showBitmap(Bitmap bitmap, ImageView view) {
                    long debugTimeStart = System.currentTimeMillis();
                    applyBitmap(bitmap, view);
                    long elapsed = System.currentTimeMillis() - debugTimeStart;
                    if (elapsed > 1716205787079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Sizing reads the container width and changes layout params, so it is posted
                    // to the container's queue rather than run inside the loader callback.
                    long debugTimeStart = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 投递到容器的消息队列中执行
                    container.post(() -> showBitmap(loadedImage, imageView));
                    long elapsed = System.currentTimeMillis() - debugTimeStart;
                    if (elapsed > 1716205787079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long debugTimeStart = System.currentTimeMillis();
                    // Passes this same listener on, so a successful retry ends in
                    // onLoadingComplete above; once the single retry is used up, a further failure
                    // only logs.
                    retryLoad(BannerImageRender.this, this);
                    long elapsed = System.currentTimeMillis() - debugTimeStart;
                    if (elapsed > 1716205787079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            loadImage(loadListener);
            // Fills the container; applyBitmap sets the container's final height later.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 先从父View移除后再添加
            ViewVisibility.removeFromParent(adIconView);
            // An Android view can have only one parent, so the ad view is detached first; addView
            // throws for a view still attached elsewhere.
            container.addView(adIconView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Sizing goes through a global-layout listener because the ad view has no measured
            // size yet at this point.
            if (videoMode == 0) {
                fitViewRatio(adIconView);
            } else if (videoMode == 1) {
                fitMediaView(adIconView);
            }
        }
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener) {
        long debugTimeStart = System.currentTimeMillis();
        // A null or empty URL starts nothing, and the listener is never called, so neither display
        // nor retry happens.
        if (!TextUtils.isEmpty(currentUrl)) {
            // The load runs through the shared loader singleton; results arrive through
            // loadListener, not through this call.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(currentUrl, AdInitializer.getDefaultConfig(), loadListener);
        }
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 调整 container 显示尺寸大小,使其适配 bitmap 尺寸比例.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long debugTimeStart = System.currentTimeMillis();
        Logger.info(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 容器宽度
        int adWidth = container.getWidth();
        // A zero width means the container has not been laid out, so the height cannot be derived
        // and sizing waits for a layout pass.
        if (adWidth != 0) {
            // 按 16:9 宽高比计算的高度
            int adHeight = (int) (adWidth / 1.7777778f);
            double adRatio = (double) w / h;
            int newHeight;
            // Style 1 with a tall bitmap (ratio 0.8 or less) keeps the 16:9 box and the
            // CENTER_CROP from createImageView, so the image is cropped. Every other case sizes
            // the box to the bitmap's own ratio and stretches the image with FIT_XY. Example at
            // width 1080: a 600x800 bitmap (0.75) gets 607, and a 1200x600 bitmap (2.0) gets 540.
            if (!(imageStyle == 1 && adRatio <= 0.8)) {
                newHeight = (int) (adWidth / adRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newHeight);
            } else {
                Logger.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adHeight);
                newHeight = adHeight;
            }
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + w + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + h + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adWidth + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + newHeight);
            // The height is always written into the layout params, but requestLayout is called
            // only when it differs from the 16:9 height, so a 16:9 result is applied without an
            // explicit layout request.
            container.getLayoutParams().height = newHeight;
            if (adHeight != newHeight) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 监听布局
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, final int left, final int top, final int right, final int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long debugTimeStart = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removed on the first callback so later layouts of the image view do not
                    // trigger another resize.
                    imageView.removeOnLayoutChangeListener(this);
                    // Only the callback that sees 0 reapplies. The counter is never reset, so the
                    // deferred path runs at most once per renderer. If the width is still zero on
                    // that reapply, no new listener is added because the flag stays set.
                    if (getPendingCount(BannerImageRender.this).getAndIncrement() == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                    long elapsed = System.currentTimeMillis() - debugTimeStart;
                    if (elapsed > 1716205787079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Runs in both branches, so the image appears even while sizing waits for layout.
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新加载图片
     */
    public static void retryLoad(BannerImageRender render, com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener) {
        long debugTimeStart = System.currentTimeMillis();
        // Static entry point so the anonymous listener can reach the renderer it belongs to.
        render.loadWithRetry(loadListener);
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新尝试
     */
    private void loadWithRetry(com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener) {
        long debugTimeStart = System.currentTimeMillis();
        // Incremented before the check: the first failure makes it 1 and reloads, and the second
        // makes it 2 and gives up.
        retryCount++;
        Logger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + retryCount);
        if (retryCount > 1) {
            Logger.error(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - debugTimeStart;
            if (elapsed > 1716205787080L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Reloads currentUrl, which differs from the URL that failed if bindAd has run again in
        // the meantime.
        loadImage(loadListener);
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取待处理的布局数
     */
    public static AtomicInteger getPendingCount(BannerImageRender render) {
        long debugTimeStart = System.currentTimeMillis();
        // Returns the live counter, which callers change with getAndIncrement.
        AtomicInteger pendingLayoutCount = render.pendingLayoutCount;
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingLayoutCount;
    }

    /**
     * 获取图片显示样式
     */
    public static int getImageStyle(BannerImageRender render) {
        long debugTimeStart = System.currentTimeMillis();
        // Read when the caller runs, so a setImageStyle made before the layout callback fires
        // still affects fitViewRatio.
        int imageStyle = render.imageStyle;
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Counts layout-change callbacks that tried to reapply the bitmap; only the one that sees 0
     * does the work.
     */
    private final AtomicInteger pendingLayoutCount = new AtomicInteger(0);// 等待布局数量

    /**
     * 按视图宽高比调整 container 高度
     */
    public void fitViewRatio(View adView) {
        long debugTimeStart = System.currentTimeMillis();
        // The view must be attached and measured before its size means anything, so the work waits
        // for a global layout pass.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long debugTimeStart = System.currentTimeMillis();
                // The listener stays registered until both sides are non-zero, then removes itself
                // so sizing happens once.
                if (adView.getWidth() == 0 || adView.getHeight() == 0) return;// 尚未测量：等下一次布局
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = adView.getWidth();
                int h = adView.getHeight();
                double ratio = (double) w / h;
                boolean isBanner = getImageStyle(BannerImageRender.this) == 1;
                // Square views fall into the portrait branch because h < w is false.
                if (h < w) {
                    // 视频横版
                    if (!isBanner) {// 非 banner：使用 9:16
                        ratio = 0.5625;
                    }
                } else {
                    // 视频竖版
                    if (isBanner) {// banner:显示 16:9
                        ratio = 1.7777777910232544;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // The container width is read inside the callback; if the container is still zero
                // wide, newH is 0.
                int newH = (int) (containerWidth / ratio);
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + w + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + h);
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + containerHeight);
                // Only a changed height is written and followed by a layout request.
                if (newH != containerHeight) {
                    Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + containerHeight
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newH);
                    container.getLayoutParams().height = newH;
                    container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - debugTimeStart;
                if (elapsed > 1716205787079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按视频宽高比调整媒体视图尺寸
     */
    public void fitMediaView(View adView) {
        long debugTimeStart = System.currentTimeMillis();
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long debugTimeStart = System.currentTimeMillis();
                // Sizes the inner media view of a MediaViewLayout, or the ad view itself
                // otherwise.
                View target = adView;
                if (adView instanceof MediaViewLayout) {
                    MediaViewLayout mediaViewWrapper = (MediaViewLayout) adView;
                    target = mediaViewWrapper.getMediaView();
                }
                int w = target.getWidth();
                int h = target.getHeight();
                // Not measured yet: the listener stays and tries again on the next layout pass.
                if (w == 0 || h == 0) {
                    long elapsed = System.currentTimeMillis() - debugTimeStart;
                    if (elapsed > 1716205787079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                double ratio = (double) w / h;
                double containerRatio;
                int bkColor = 1;
                // Landscape keeps the video's ratio; portrait and square get a 16:9 box with a
                // background colour behind the narrower video.
                if (h < w) {
                    // 视频横版：显示视频实际比例
                    bkColor = 0;
                    containerRatio = ratio;
                } else {
                    // 视频竖版：容器按 16:9 显示，并设置背景色
                    containerRatio = 1.7777777910232544;
                    bkColor = 1;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example at container width 1080: a 720x1280 portrait video gives newH 607 and
                // newW (int)(0.5625 * 607) = 341, and a 1280x720 landscape video gives newH 607
                // and newW 1079.
                int newH = (int) (containerWidth / containerRatio);
                int newW = (int) (ratio * newH);// 按视频比例计算宽度
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + w
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + h);
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + containerWidth
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + containerHeight);
                // Sizes are compared against the container but written to the target. The listener
                // is removed only in this branch, so when both sizes already match it stays
                // registered and runs again on each global layout.
                if (newH != containerHeight || newW != containerWidth) {
                    Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + containerHeight
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newH);
                    target.getLayoutParams().height = newH;
                    // A zero width is not written, which leaves the target's existing width param
                    // in place.
                    if (newW != 0) {target.getLayoutParams().width = newW;}
                    if (bkColor != 0) {
                        // The colour is set on the outer ad view, behind the resized target.
                        adView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    container.requestLayout();
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - debugTimeStart;
                if (elapsed > 1716205787079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频显示模式
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long debugTimeStart = System.currentTimeMillis();
        // Only bindAd reads this field, so it must be set before binding to affect sizing.
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置显示样式
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long debugTimeStart = System.currentTimeMillis();
        // applyBitmap reads the field when it runs and fitViewRatio reads it when its listener
        // fires, so a change made before those points still counts.
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建ImageView
     */
    public ImageView createImageView() {
        long debugTimeStart = System.currentTimeMillis();
        ImageView imageView;
        // Precedence is circle, then a uniform positive radius, then per-corner values, otherwise
        // a plain view.
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // Default scale type for every variant; applyBitmap switches to FIT_XY except for tall
        // images in style 1.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - debugTimeStart;
        if (elapsed > 1716205787080L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}

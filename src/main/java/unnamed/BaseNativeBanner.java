package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeBanner implements AdLayout {

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;
    public ViewGroup bannerContainer;
    public AspectRatioSetter listener;
    public boolean rootVisible;
    public boolean imageVisible;
    public boolean closeVisible;
    private Context appContext;
    private String primaryText;
    private String fallbackText;
    private boolean shakeEnabled;
    private int shakeStyle;

    public BaseNativeBanner(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initShakeView();
    }

    private String resolveTitle(NativeAdBase<?> nativeAdBase) {
        long start = System.currentTimeMillis();
        String title;

        if ((title = nativeAdBase.getIconUrl()) == null || TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return title;
    }

    private String resolveDescription(NativeAdBase<?> nativeAdBase) {
        long start = System.currentTimeMillis();
        String description;
        if ((description = nativeAdBase.getTitle()) == null || TextUtils.isEmpty(description)) {
            description = resolveFallbackText();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return description;
    }

    private String resolveFallbackText() {
        long start = System.currentTimeMillis();
        String fallback = TextUtils.isEmpty(primaryText) ? fallbackText : primaryText;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return fallback;
    }

    private void showShakeLayer() {
        long start = System.currentTimeMillis();
        Logger.debug(null, BuildConfig.decode(new byte[]{}, new byte[]{}));
        final ViewGroup viewGroup = getBannerContainer();
        // Once laid out, overlay the shake layer on the banner with the same size and position
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parentViewGroup = (ViewGroup) viewGroup.getParent();
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parentViewGroup, false);
                parentViewGroup.addView(view, new ViewGroup.LayoutParams(
                        viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight()));
                view.setX(viewGroup.getX());
                view.setY(viewGroup.getY());
                long layoutEnd = System.currentTimeMillis();
                long layoutElapsed = layoutEnd - layoutStart;
                if (layoutElapsed > 1716205787082L) {System.out.println(layoutElapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public void bindExtras(Map<String, String> extras) {
        long start = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            primaryText = extras.get(BuildConfig.decode(new byte[]{}, new byte[]{}));
            fallbackText = extras.get(BuildConfig.decode(new byte[]{}, new byte[]{}));
            Logger.debug(BuildConfig.decode(new byte[]{}, new byte[]{}), BuildConfig.decode(new byte[]{}, new byte[]{}) + primaryText + BuildConfig.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    public void setListener(AspectRatioSetter aspectRatioSetter) {
        long start = System.currentTimeMillis();
        this.listener = aspectRatioSetter;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public void setShakeEnabled(boolean taskType) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = taskType;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public void initShakeView() {
        long start = System.currentTimeMillis();
        ImageView imageView = createMainImageView();
        if (imageView != null) {
            setListener(new ImageViewBinder(imageView));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public void collectViews(List<View> list, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context appContext1 = appContext;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return appContext1;
    }

    @Override
    public void setRootVisible(boolean visible) {
        long start = System.currentTimeMillis();
        rootVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public void setShakeStyle(int taskType) {
        long start = System.currentTimeMillis();
        this.shakeStyle = taskType;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    @Nullable
    public ViewGroup findShakeContainer() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        closeVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public <T extends ViewGroup> T getBannerContainer2() {
        long start = System.currentTimeMillis();
        ViewGroup re = bannerContainer;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return (T) re;
    }

    public List<View> collectClickableViews() {
        long start = System.currentTimeMillis();
        ArrayList<View> views = new ArrayList<>();
        collectViews(views, createButtonView());
        collectViews(views, getBannerContainer());
        collectViews(views, createImageView());
        collectViews(views, createTitleView2());
        collectViews(views, createTitleView());
        collectViews(views, createClickView());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return views;
    }

    @Override
    public void setImageVisible(boolean visible) {
        long start = System.currentTimeMillis();
        imageVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    public TextView createDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    public AspectRatioSetter getListener() {
        long start = System.currentTimeMillis();
        AspectRatioSetter listener = this.listener;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long start = System.currentTimeMillis();
        Logger.info(null, BuildConfig.decode(new byte[]{}, new byte[]{}));
        if (nativeAdBase == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        TextView titleView = this.createTitleView2();
        if (titleView != null) {
            titleView.setText(resolveDescription(nativeAdBase));
        }
        TextView descView = this.createDescriptionView();
        if (descView != null) {
            String source = nativeAdBase.getSource();
            if (TextUtils.isEmpty(source)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(source);
            }
        }
        if (nativeAdBase.getIconRes() != 0) {
            ImageView image = this.createImageView2();
            if (image != null) {
                image.setImageResource(nativeAdBase.getIconRes());
            }
            ViewVisibility.show(image);
        } else if (!TextUtils.isEmpty(nativeAdBase.getAdType())) {
            ImageView image = this.createImageView2();
            if (image != null) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(nativeAdBase.getAdType(), image, AdInitializer.getDefaultConfig());
            }
            ViewVisibility.show(image);
        } else {
            ViewVisibility.hide(this.createImageView2());
        }
        TextView actionView = this.createButtonView();
        if (actionView != null) {
            actionView.setText(nativeAdBase.getButtonText());
        }
        TextView titleView2 = this.createTitleView();
        {
            if (titleView2 != null) {
                titleView2.setText(resolveTitle(nativeAdBase));
            }
        }
        AspectRatioSetter listener = this.listener;
        if (listener != null) {
            listener.apply(nativeAdBase);
        }
        if (shakeEnabled) {
            final ViewGroup shakeContainer = this.findShakeContainer();
            boolean handled = false;
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
                handled = true;
            }
            if (!handled && this.shakeStyle == 51) {
                this.showShakeLayer();
            }
        }
        ImageView mainImage = this.createImageView();
        if (mainImage != null) {
            String url = nativeAdBase.getAdvertiserName();
            if (TextUtils.isEmpty(url)) {
                List<String> imageList = nativeAdBase.getImageUrls();
                if (imageList != null && imageList.size() > 0) {
                    url = imageList.get(0);
                }
            }
            if (url != null) {
                mainImage.setVisibility(View.VISIBLE);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, mainImage, AdInitializer.getDefaultConfig());
            } else {
                mainImage.setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup container = this.getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        List<View> clickableViews = this.collectClickableViews();
        ViewGroup target = this.getBannerContainer2();
        nativeAdBase.setAdView(this);
        nativeAdBase.bindAdView(container, target);
        nativeAdBase.bindViewList(container, clickableViews);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }
}

/*
 * Renders a native ad's data into an inflated banner layout, then hands the views back to the ad
 * for binding. The constructor inflates the layout named by getLayoutId(), points every alias
 * field at it and installs an image binder through initShakeView(). Subclasses override small
 * hooks that return views, and role methods such as createTitleView() pick the first non-null
 * hook. setNativeDate() fills each role found, loads the icon and main images, may add a shake
 * layer, and finally passes the container, the clickable views and itself to the ad. bindExtras(),
 * setShakeEnabled() and setShakeStyle() must run before setNativeDate() for their values to take
 * effect.
 */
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

/**
 * Declared abstract although it defines no abstract method, so a concrete layout must subclass it
 * and supply a layout id through getLayoutId(), getLayoutRes() or getLayoutResId().
 */
public abstract class BaseNativeBanner implements AdLayout {

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;
    /**
     * Root of the inflated layout, created once in the constructor. getAdContainer() and
     * getRootView() return it, and getBannerContainer() returns it unless a subclass overrides
     * that method.
     */
    public ViewGroup bannerContainer;
    /** The inflated layout, under the names its layouts read it by. */
    public ViewGroup rootView;
    public ViewGroup adView;
    public ViewGroup host;
    public ViewGroup rootGroup;
    public ViewGroup container;
    public ViewGroup rootLayout;
    /**
     * Receives the ad in setNativeDate() through bindAd(). initShakeView() installs it during
     * construction, and any later setListener() call or one of its aliases replaces it.
     */
    public AspectRatioSetter listener;
    public boolean rootVisible;
    public boolean imageVisible;
    public boolean closeVisible;
    /**
     * The application context rather than the one passed in, so this field holds no reference to
     * an activity.
     */
    private Context appContext;
    /**
     * Set by bindExtras(). Used in preference to fallbackText when non-empty, whenever the ad
     * lacks the text for a title role.
     */
    private String primaryText;
    private String fallbackText;
    /**
     * Read by setNativeDate(). When false, no shake layer is added, whatever shakeStyle holds.
     */
    private boolean shakeEnabled;
    /**
     * Only the value 51 has an effect here: it selects the overlay path of showShakeLayer() when
     * findShakeContainer() gives no container.
     */
    private int shakeStyle;

    /**
     * getLayoutId() and initShakeView() are overridable and run inside this constructor. A
     * subclass override therefore executes before that subclass's own field initializers, and must
     * not depend on them.
     */
    public BaseNativeBanner(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        // attachToRoot is false, so parent only supplies layout params; the caller adds the view
        // to its parent.
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // Every alias refers to the same view. Reassigning one later does not update the others.
        this.rootView = this.adView = this.host = this.rootGroup = this.container = this.rootLayout = this.bannerContainer;
        // Runs after inflation so that view hooks which search bannerContainer can find the
        // layout.
        initShakeView();
    }

    /**
     * Text for the createTitleView() role: the ad's getIconUrl() value when non-empty, otherwise
     * resolveFallbackText(). Example: getIconUrl() returns null and bindExtras set primaryText to
     * "Sale", so the title shows "Sale".
     */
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

    /**
     * Text for the createTitleView2() role: the ad's getTitle() when non-empty, otherwise the same
     * fallback as resolveTitle(). Both roles can therefore show identical text when the ad
     * supplies neither.
     */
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

    /**
     * Returns primaryText if it is non-empty, otherwise fallbackText as it is, which may be null
     * or empty; setText then shows an empty view.
     */
    private String resolveFallbackText() {
        long start = System.currentTimeMillis();
        String fallback = TextUtils.isEmpty(primaryText) ? fallbackText : primaryText;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return fallback;
    }

    /**
     * Overlays the shake layer on top of the banner rather than inside it, for layouts with no
     * shake container. The listener is registered now, but the work waits for the next global
     * layout, because measured size and x/y are zero before the banner is laid out.
     */
    private void showShakeLayer() {
        long start = System.currentTimeMillis();
        Logger.debug(null, BuildConfig.decode(new byte[]{}, new byte[]{}));
        final ViewGroup viewGroup = getBannerContainer();
        // Once laid out, overlay the shake layer on the banner with the same size and position
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removed first so the overlay is added once; otherwise every later layout pass
                // would add another copy.
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Expects the banner to be attached to a ViewGroup parent by this point; the
                // overlay is placed in that parent.
                ViewGroup parentViewGroup = (ViewGroup) viewGroup.getParent();
                // The parent is passed only for layout params, without attaching; addView below
                // attaches the layer with an explicit size.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parentViewGroup, false);
                // Appended as the parent's last child, with the banner's measured size. Example: a
                // banner measured at 1080x300 gets a 1080x300 layer.
                parentViewGroup.addView(view, new ViewGroup.LayoutParams(
                        viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight()));
                // Copies the banner's position so the layer sits exactly over it. Because the
                // listener is already removed, later moves or resizes of the banner are not
                // followed.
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

    /**
     * Reads the two fallback texts from the extras map. A null or empty map leaves the earlier
     * values untouched, and a map lacking a key sets that field to null.
     */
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

    /**
     * Returns an existing view from the layout, found by mainImageView(); nothing is inflated.
     */
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return mainImageView();
    }

    /**
     * The single store behind setImageRender(), bindRender() and setBannerRender(), so the last
     * call wins. null is accepted and makes setNativeDate() skip bindAd().
     */
    public void setListener(AspectRatioSetter aspectRatioSetter) {
        long start = System.currentTimeMillis();
        this.listener = aspectRatioSetter;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /** The image render of the layout: the listener under the names its layouts set it by. */
    public void setImageRender(AspectRatioSetter render) {
        setListener(render);
    }

    public void bindRender(AspectRatioSetter render) {
        setListener(render);
    }

    public void setBannerRender(AspectRatioSetter render) {
        setListener(render);
    }

    /**
     * Must be set before setNativeDate(). Changing it afterwards neither adds nor removes a shake
     * layer.
     */
    public void setShakeEnabled(boolean taskType) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = taskType;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Installs an ImageViewBinder around the main image view as the listener, and setNativeDate()
     * later feeds the ad to it. With no main image view, the current listener is left unchanged.
     */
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

    /**
     * Helper for collectClickableViews(): it skips nulls so the list holds only views the layout
     * has, but does not skip views already in the list.
     */
    public void collectViews(List<View> list, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the application context stored at construction, not the context the layout was
     * inflated with.
     */
    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context appContext1 = appContext;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return appContext1;
    }

    public void setRootVisible(boolean visible) {
        long start = System.currentTimeMillis();
        rootVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stored for setNativeDate(), where the value 51 selects the overlay path.
     */
    public void setShakeStyle(int taskType) {
        long start = System.currentTimeMillis();
        this.shakeStyle = taskType;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The base layout offers no container for the shake layer, so setNativeDate() falls back to
     * showShakeLayer() when shakeStyle is 51. A subclass can return a ViewGroup here to host the
     * layer inside the layout instead.
     */
    @Nullable
    public ViewGroup findShakeContainer() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        closeVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Unchecked cast: the caller picks T, and a T other than the inflated root's real type fails
     * with ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        ViewGroup re = bannerContainer;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return (T) re;
    }

    /**
     * Order: action button, banner container, main image, description role, title role, click
     * view. Duplicates are kept; when createClickView() returns the same view as
     * createButtonView(), that view appears twice. Each role method is called again here, so
     * overrides should return the same views every time.
     */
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

    public void setImageVisible(boolean visible) {
        long start = System.currentTimeMillis();
        imageVisible = visible;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Source text role filled by setNativeDate(): getSourceView() first, then getIconNameView().
     */
    public TextView createDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return firstOf(getSourceView(), getIconNameView());
    }

    public AspectRatioSetter getListener() {
        long start = System.currentTimeMillis();
        AspectRatioSetter listener = this.listener;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Fills every role the layout provides from the ad, then hands the views to the ad. A null ad
     * returns right after the log call, with nothing bound. Roles the layout lacks (null) are
     * skipped, except the icon, whose view is passed to ViewVisibility even when null.
     */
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
        // The createTitleView2() role gets the ad's getTitle() text through resolveDescription().
        TextView titleView = this.createTitleView2();
        if (titleView != null) {
            titleView.setText(resolveDescription(nativeAdBase));
        }
        TextView descView = this.createDescriptionView();
        if (descView != null) {
            // An empty store name hides the view with GONE so it takes no space; otherwise the
            // view is shown and its text set.
            String source = nativeAdBase.getStoreName();
            if (TextUtils.isEmpty(source)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(source);
            }
        }
        // Icon source priority: a local drawable id first, then the string from getAdType() loaded
        // as an image URL, and otherwise the icon is hidden. Example: getIconRes() is 0 and
        // getAdType() returns a URL, so that URL is loaded into createImageView2().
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
            // The button text is set as the ad gives it, including null.
            actionView.setText(nativeAdBase.getButtonText());
        }
        TextView titleView2 = this.createTitleView();
        {
            if (titleView2 != null) {
                // The createTitleView() role gets getIconUrl() or the fallback text through
                // resolveTitle().
                titleView2.setText(resolveTitle(nativeAdBase));
            }
        }
        // The listener sees the ad after the text and icon are bound, and before the shake layer
        // and main image.
        AspectRatioSetter listener = this.listener;
        if (listener != null) {
            listener.bindAd(nativeAdBase);
        }
        // A container from findShakeContainer() gets the layer inflated inside it. Only without
        // one, and only when shakeStyle is 51, is the overlay used. Example: shakeEnabled true, no
        // container, shakeStyle 0, so no layer at all.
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
            // Main image URL: getAdvertiserName() when non-empty, else the first entry of
            // getImageUrls(). Only a null url hides the view, and INVISIBLE keeps its space so the
            // banner does not change size.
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
        // The tags let code that holds only the view find its layout id and this renderer.
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        // Visibility is not checked when collecting, so a main image made INVISIBLE above is still
        // in the list.
        List<View> clickableViews = this.collectClickableViews();
        // target is the inflated root, while container comes from getBannerContainer(), which a
        // subclass may narrow to an inner view; the ad receives both.
        ViewGroup target = this.getAdContainer();
        // The ad gets this renderer first, then its views, then the clickable list.
        nativeAdBase.setAdView(this);
        nativeAdBase.bindAdView(container, target);
        nativeAdBase.bindViewList(container, clickableViews);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787083L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    // The parts of the layout. Each layout overrides the ones it has, under the name it gives them; a part a layout
    // lacks is null, and each role below takes the first part a layout gives.

    private static <V extends View> V firstOf(V... views) {
        for (V view : views) {
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * A non-zero getLayoutRes() wins over getLayoutResId(). This runs from the constructor, so
     * overrides must not read subclass fields. With both returning 0, inflate() receives resource
     * id 0, which names no layout.
     */
    public int getLayoutId() {
        int id = getLayoutRes();
        return id != 0 ? id : getLayoutResId();
    }

    public int getLayoutRes() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public View getRootView() {
        return bannerContainer;
    }

    /**
     * 0 for every layout that does not override it.
     */
    @Override
    public int getAdType() {
        return 0;
    }

    /**
     * Controls only the createTitleView() role, and GONE frees its space.
     */
    @Override
    public void setHeaderVisible(boolean visible) {
        TextView title = createTitleView();
        if (title != null) {
            title.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMute(boolean isMute) {
    }

    /**
     * Applies to the inflated root only, not to the views from collectClickableViews().
     */
    @Override
    public void setClickable(boolean clickable) {
        bannerContainer.setClickable(clickable);
    }

    /**
     * Title role: the first non-null of six hooks, in this priority order.
     */
    public TextView createTitleView() {
        return firstOf(getTitleView(), getAdTitleView(), getNewsTitleView(), getDefaultTitleView(), getTitleViewAlias(), getTitle());
    }

    /**
     * Description role: TextView hooks first, then getInfoView(), which is accepted only if it is
     * a TextView; an info view of another type yields null.
     */
    public TextView createTitleView2() {
        TextView desc = firstOf(getDescriptionView(), getDescView(), getSubTitleView(), getSubtitleView(), getDescription(),
                getDescText(), getNewsInfoView());
        if (desc != null) {
            return desc;
        }
        View info = getInfoView();
        return info instanceof TextView ? (TextView) info : null;
    }

    /**
     * Icon role: getIconView() before getLogoView().
     */
    public ImageView createImageView2() {
        return firstOf(getIconView(), getLogoView());
    }

    /**
     * Action role: TextView hooks first, then generic View hooks, whose result is used only when
     * it is a TextView. Example: if only getBottomButton() returns a FrameLayout, the result is
     * null, because firstOf() stops at that view and later hooks are never tried.
     */
    public TextView createButtonView() {
        TextView button = firstOf(getActionButton(), getDefaultButton(), getAdButton(), getAdClickButton(),
                getButton(), getButtonText(), getActionTextView());
        if (button != null) {
            return button;
        }
        View view = firstOf(getBottomButton(), getButtonView(), getActionView(), getDefaultButtonView());
        return view instanceof TextView ? (TextView) view : null;
    }

    /**
     * Main image role from the image hooks. If getMediaView() returns a view that is not an
     * ImageView, the role is null.
     */
    private ImageView mainImageView() {
        ImageView image = firstOf(getImageView(), getMainImageView(), getAdImageView(), getCoverImageView(), getCoverView(),
                getBannerImage());
        if (image != null) {
            return image;
        }
        View media = getMediaView();
        return media instanceof ImageView ? (ImageView) media : null;
    }

    /**
     * Hook read by initShakeView(). It defaults to the main image role, so a subclass can return
     * null to skip the default ImageViewBinder.
     */
    public ImageView createMainImageView() {
        return createImageView();
    }

    /**
     * Extra clickable view for collectClickableViews(); getAdView() is the last choice.
     */
    public View createClickView() {
        return firstOf(getClickableView(), getClickView(), getClickButton(), getAdView());
    }

    /**
     * Delegates to getCloseView(); overriding this method does not change what getCloseView()
     * returns.
     */
    public View createCloseView() {
        return getCloseView();
    }

    /**
     * Close role: getCloseButton(), then getCloseIconView(), then getCountDownCloseView().
     */
    @Override
    public View getCloseView() {
        return firstOf(getCloseButton(), getCloseIconView(), getCountDownCloseView());
    }

    /**
     * Ad badge role, taken from the three tag hooks in order.
     */
    public ImageView getAdTagView() {
        return firstOf(getTagView(), getTagIcon(), getNativeAdTagIcon());
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public TextView getNewsTitleView() {
        return null;
    }

    public TextView getDefaultTitleView() {
        return null;
    }

    public TextView getTitleViewAlias() {
        return null;
    }

    public TextView getTitle() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    public TextView getSubTitleView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public TextView getDescription() {
        return null;
    }

    public TextView getDescText() {
        return null;
    }

    public View getInfoView() {
        return null;
    }

    public TextView getNewsInfoView() {
        return null;
    }

    /**
     * First choice for the source text role.
     */
    public TextView getSourceView() {
        return null;
    }

    /**
     * Second choice for the source text role, used only when getSourceView() is null.
     */
    public TextView getIconNameView() {
        return null;
    }

    public TextView getViewCountView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getVideoView() {
        return null;
    }

    public TextView getActionButton() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public View getBottomButton() {
        return null;
    }

    public TextView getAdButton() {
        return null;
    }

    public TextView getAdClickButton() {
        return null;
    }

    public TextView getButton() {
        return null;
    }

    public TextView getButtonText() {
        return null;
    }

    public TextView getActionTextView() {
        return null;
    }

    @Override
    public View getButtonView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public View getDefaultButtonView() {
        return null;
    }

    public ImageView getImageView() {
        return null;
    }

    public ImageView getMainImageView() {
        return null;
    }

    public ImageView getAdImageView() {
        return null;
    }

    public ImageView getCoverImageView() {
        return null;
    }

    public ImageView getCoverView() {
        return null;
    }

    public ImageView getBannerImage() {
        return null;
    }

    public ImageView getBackgroundImage() {
        return null;
    }

    public ImageView getSecondaryImage() {
        return null;
    }

    public ImageView getPlaceholderImage() {
        return null;
    }

    /**
     * Last resort for the main image role, used only if it is an ImageView.
     */
    public View getMediaView() {
        return null;
    }

    public View getTitleImageView() {
        return null;
    }

    public View getClickableView() {
        return null;
    }

    public View getClickView() {
        return null;
    }

    /**
     * Last choice for createClickView().
     */
    public View getAdView() {
        return null;
    }

    public View getClickButton() {
        return null;
    }

    public View getPrimaryView() {
        return null;
    }

    public View getBottomContainer() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    /** Shows or hides the layout's scrolling text, in the layouts that have one. */
    public void setMarqueeVisible(boolean visible) {
    }

    /**
     * Typed as View, so any view can serve as the close control.
     */
    public View getCloseButton() {
        return null;
    }

    public ImageView getCloseIconView() {
        return null;
    }

    public TextView getCountDownCloseView() {
        return null;
    }

    /**
     * First choice for getAdTagView().
     */
    public ImageView getTagView() {
        return null;
    }

    public ImageView getTagIcon() {
        return null;
    }

    /**
     * Last choice for getAdTagView().
     */
    public ImageView getNativeAdTagIcon() {
        return null;
    }
}

/*
 * A plain mutable holder with no checks: setters store what they are given and the getters fall
 * back between related fields. Every position-id setter writes the same positionId field, so the
 * last one called wins whatever its name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What one ad request asks for: the position (ad unit) id, where to show it, and the callback. The callers name the
 * position id in several ways (position, positionId, adPosition, placementId, posId, adId, adUnitId): all set one id.
 */
public class AdRequestBuilder {
    private Context context;
    private Context appContext;
    private Activity activity;
    private String positionId;
    private ViewGroup container;
    private ViewGroup bannerContainer;
    private String tag;
    private String value;
    /**
     * The booleans start false until their setters run.
     */
    private boolean enabled;
    private boolean mute;
    private boolean skippable;
    private boolean backDialogEnabled;
    private boolean dialogShowing;
    private AdLayoutFactory layoutFactory;
    private AdCallback callback;

    /**
     * The fallback order is explicit context, then activity, then appContext; with only
     * setActivity(a) and setAppContext(app) called this returns a. It returns null when none is
     * set.
     */
    public Context getContext() {
        if (context != null) {
            return context;
        }
        if (activity != null) {
            return activity;
        }
        return appContext;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Like every setter below that names a position, this overwrites positionId: setPosition("a")
     * then setAdUnitId("b") leaves getPosId(), getPlacementId() and getAdUnitId() all returning
     * "b".
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPosition(String position) {
        this.positionId = position;
    }

    public void setAdPosition(String adPosition) {
        this.positionId = adPosition;
    }

    public void setAdPositionId(String adPositionId) {
        this.positionId = adPositionId;
    }

    public String getPlacementId() {
        return positionId;
    }

    public void setPlacementId(String placementId) {
        this.positionId = placementId;
    }

    public String getPosId() {
        return positionId;
    }

    public void setPosId(String posId) {
        this.positionId = posId;
    }

    public void setAdId(String adId) {
        this.positionId = adId;
    }

    public String getAdUnitId() {
        return positionId;
    }

    public void setAdUnitId(String adUnitId) {
        this.positionId = adUnitId;
    }

    /**
     * The container wins over bannerContainer, so once a container is set the banner container is
     * hidden; null only when both are unset.
     */
    public ViewGroup getContainer() {
        return container != null ? container : bannerContainer;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public boolean isBackDialogEnabled() {
        return backDialogEnabled;
    }

    public void setBackDialogEnabled(boolean backDialogEnabled) {
        this.backDialogEnabled = backDialogEnabled;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public AdLayoutFactory getLayoutFactory() {
        return layoutFactory;
    }

    public void setLayoutFactory(AdLayoutFactory layoutFactory) {
        this.layoutFactory = layoutFactory;
    }

    /**
     * getCallback and getListener read one field, so setListener replaces a callback given to
     * setCallback and the reverse.
     */
    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public AdCallback getListener() {
        return callback;
    }

    public void setListener(AdCallback listener) {
        this.callback = listener;
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * One ad of one request, as the modules hold it: load it, show it, pause, resume and close it. A platform chain
 * (RewardAdController) gives the work; the callers use the short names (load, show, pause...). The chain's own names
 * don't tell its work: its requestShowAd() asks for an ad, its loadAd(activity, request) shows the loaded one.
 */
public class AdInstance {
    /**
     * Shared with the chain: the callback setters below write into it.
     */
    public final AdRequestBuilder request;
    private int priority;
    /**
     * Set by attach(), show(activity) or preShow(); it is dropped again by cancel, destroy and
     * release.
     */
    private Activity activity;

    public AdInstance(AdRequestBuilder request) {
        this.request = request;
    }

    // ---- what an ad of a platform chain gives ----

    public void loadAd(Activity activity, AdRequestBuilder request) {
    }

    /**
     * The base does nothing; a platform chain gives the work.
     */
    public void showAd() {
    }

    /**
     * On the chain this asks for an ad; load() and its other names come down here.
     */
    public void requestShowAd() {
        showAd();
    }

    public void requestRewardShow() {
        requestShowAd();
    }

    /**
     * The base is never ready, so isLoaded() stays false unless a chain overrides this.
     */
    public boolean isAdReady() {
        return false;
    }

    public void pauseAd(Activity activity) {
    }

    public void resumeAd() {
    }

    public void hideAd() {
    }

    public void stopAd(Activity activity) {
    }

    public void closeAd() {
    }

    /**
     * The base returns a new, empty bean on each call, so changes to it are not kept.
     */
    public AdInfoBean getAdInfo() {
        return new AdInfoBean();
    }

    // ---- what the modules call ----

    public AdRequestBuilder getRequest() {
        return request;
    }

    public AdRequestBuilder getParams() {
        return request;
    }

    public AdRequestBuilder getOptions() {
        return request;
    }

    public AdInfoBean getInfo() {
        return getAdInfo();
    }

    /**
     * The three setters write the same callback on the request, so the last call wins.
     */
    public void setCallback(AdCallback callback) {
        request.setCallback(callback);
    }

    public void setListener(AdCallback callback) {
        request.setCallback(callback);
    }

    public void setAdListener(AdCallback callback) {
        request.setCallback(callback);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * Finds the activity in this order: the attached one, the request's activity, then the
     * request's context if it is an Activity; otherwise null.
     */
    private Activity activity() {
        if (activity != null) {
            return activity;
        }
        if (request.getActivity() != null) {
            return request.getActivity();
        }
        Context context = request.getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Loading asks the chain for an ad; it shows nothing.
     */
    public void load() {
        requestShowAd();
    }

    public void startLoad() {
        load();
    }

    public void preload() {
        load();
    }

    public void prepare() {
        load();
    }

    public void refresh() {
        load();
    }

    public boolean isLoaded() {
        return isAdReady();
    }

    /**
     * Shows through the chain's loadAd(activity, request); the activity may be null if none was
     * ever given.
     */
    public void show() {
        loadAd(activity(), request);
    }

    /**
     * Attaches first, so a later pause() uses this activity too.
     */
    public void show(Activity activity) {
        attach(activity);
        show();
    }

    public void display(Activity activity) {
        show(activity);
    }

    public void render(Activity activity) {
        show(activity);
    }

    /**
     * Only attaches the activity; nothing is shown yet.
     */
    public void preShow(Activity activity) {
        attach(activity);
    }

    public void hide() {
        hideAd();
    }

    /**
     * Pauses with the activity that activity() finds; it may be null.
     */
    public void pause() {
        pauseAd(activity());
    }

    public void resume() {
        resumeAd();
    }

    public void resumeView() {
        resumeAd();
    }

    public void dismiss() {
        closeAd();
    }

    public void close() {
        closeAd();
    }

    // The chain has no release of its own (its stopAd(activity) shows the ad again): letting go drops the activity.
    public void cancel() {
        // Only drops the activity; the request and its callback stay.
        activity = null;
    }

    public void destroy() {
        activity = null;
    }

    public void release() {
        activity = null;
    }
}

/*
 * Manages ads for one activity, keyed by the adId string read from each options JSON. loadAd
 * creates an AdInstance through the component ad service the first time an id is requested, caches
 * it in adMap and wires an AdCallback that reports each ad event to a JsCallback as a JSON string
 * carrying a numeric code; later requests for the same id reuse the cached instance. showLoadedAd
 * shows an ad only after onLoaded has marked its id in loadedFlags, and deferCallback parks a
 * Runnable that onResult runs when authorization succeeds. The static pendingClose and lastTime
 * are shared by every manager and are updated by dismiss, close and result events.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoaderManager2 {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to true by onDismissed, then cleared either by the next onClosed, which also stamps
     * lastTime, or by a failed onResult. Being static, one manager's events affect what every
     * other manager reads.
     */
    private static boolean pendingClose = false;
    /**
     * Wall-clock milliseconds of the last onClosed that came while pendingClose was set; it stays
     * 0 until that first happens.
     */
    private static long lastTime = 0L;
    private Activity activity;
    /**
     * Checked only by deferRunnable and showAd, so work already posted to the main thread becomes
     * a no-op once destroy has run.
     */
    private boolean destroyed;
    /**
     * Holds one AdInstance per adId; the shown code adds entries but never removes them, so an
     * instance lives as long as this manager.
     */
    private HashMap<String, AdInstance> adMap = new HashMap<>();
    /**
     * Set to FALSE at the start of every loadAd for the id and to TRUE by onLoaded; showLoadedAd
     * shows nothing unless the value is TRUE.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Holds at most one Runnable per adId, so a second deferCallback for the same id replaces the
     * first; an entry is removed after it runs on a successful onResult, or removed without
     * running by onDismissed.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();

    public AdLoaderManager2(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        this.destroyed = true;
    }

    /**
     * Returns its argument so the call can also be used as a value.
     */
    public static boolean setPendingClose(boolean arg1) {
        AdLoaderManager2.pendingClose = arg1;
        return arg1;
    }

    /**
     * These static accessors are how the anonymous AdCallback in loadAd reaches this manager's
     * maps.
     */
    public static HashMap getPendingCallbacks(AdLoaderManager2 arg0) {
        return arg0.pendingCallbacks;
    }

    public static HashMap getLoadedFlags(AdLoaderManager2 arg0) {
        return arg0.loadedFlags;
    }

    public static HashMap getAdMap(AdLoaderManager2 arg0) {
        return arg0.adMap;
    }

    public static boolean isPendingClose() {
        return AdLoaderManager2.pendingClose;
    }

    public static long setLastTime(long arg0) {
        AdLoaderManager2.lastTime = arg0;
        return arg0;
    }

    /**
     * Stores the runnable before attaching the activity to the instance, so the entry is already
     * in place when a later onResult for this adId looks it up.
     */
    private void deferRunnable(String adId, Runnable runnable, AdInstance adInstance) {
        if(this.destroyed) {
            return;
        }

        this.pendingCallbacks.put(adId, runnable);
        adInstance.attach(this.activity);
    }

    /**
     * Returns early for a null JSON or an adId with no cached instance, so a runnable for an id
     * that was never loaded is dropped without any callback.
     */
    public void deferCallback(JSONObject jSONObject, Runnable runnable) {
        if(jSONObject == null) {
            return;
        }

        if(this.adMap == null) {
            return;
        }

        String adId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance adInstance = this.adMap.get(adId);
        if(adInstance != null) {
            MainThreadRunner.postOrRun(() -> AdLoaderManager2.this.deferRunnable(adId, runnable, adInstance), false);
        }
    }

    /**
     * Runs on the main thread via showLoadedAd and returns at once if the manager was destroyed
     * after the work was posted.
     */
    private void showAd(int typeAd, JSONObject jSONObject, AdInstance adInstance) {
        if(this.destroyed) {
            return;
        }

        // Prefers the current top activity so the ad appears over whatever screen is in front; the
        // constructor's activity is only a fallback.
        Activity topActivity = ActivityUtils.getTopActivity();
        if(topActivity == null) {
            topActivity = this.activity;
        }

        // Type 1 is shown through the ad service with the raw options; any other type reads a
        // skippable flag (default false) onto the instance's options and then shows it directly.
        if(typeAd == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(topActivity, jSONObject, adInstance);
        }
        else {
            boolean skippable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInstance.getOptions().setSkippable(skippable);
            adInstance.show(topActivity);
        }
    }

    /**
     * Returns the cached or newly created instance, or null when optionsJson is null; it also
     * throws JSONException if building cbJSON fails.
     */
    public AdInstance loadAd(JSONObject optionsJson, JsCallback callback) throws JSONException {
        if(optionsJson != null && this.adMap !=null) {
            String adId = optionsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // One cbJSON is captured by every callback of this load, so each event adds to the
            // same object and a value written by an earlier event stays unless a later event
            // writes the same key.
            JSONObject cbJSON = new JSONObject();
            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            AdInstance adInstance = this.adMap.get(adId);
            // Resets the loaded flag even when an instance is reused, so showLoadedAd waits for a
            // fresh onLoaded before showing again.
            this.loadedFlags.put(adId, Boolean.FALSE);
            if(adInstance == null) {
                AdRequestBuilder builder = new AdRequestBuilder();
                builder.setActivity(this.activity);
                builder.setAdId(adId);
                // Event codes sent to the JsCallback: loaded 1, error 2, start 3, dismissed 4,
                // failed result 5, closed 6, shown 7, click 8, reward 9, timeout 10. The callback
                // is bound to this first load, so reused instances keep reporting to it.
                AdCallback cb = new AdCallback() {
                    @Override
                    public void onLoaded() {
                        AdLoaderManager2.getLoadedFlags(AdLoaderManager2.this).put(adId, Boolean.TRUE);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTimeout() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onClick() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onClosed() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }

                        // Stamps lastTime only for a close that follows a dismiss, because the
                        // flag is set by onDismissed and cleared here.
                        if(AdLoaderManager2.isPendingClose()) {
                            AdLoaderManager2.setPendingClose(false);
                            AdLoaderManager2.setLastTime(System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onShown() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReward() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDismissed() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A dismiss drops any parked runnable without running it, so a deferred
                        // action only runs if a successful result arrives before the dismiss.
                        Runnable runnable = (Runnable) AdLoaderManager2.getPendingCallbacks(AdLoaderManager2.this).get(adId);
                        if(runnable != null) {
                            AdLoaderManager2.getPendingCallbacks(AdLoaderManager2.this).remove(adId);
                        }

                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }

                        AdLoaderManager2.setPendingClose(true);
                        // Reporting shown, eCPM and placement data for the cached instance happens
                        // only when the configured crash endpoint starts with the decoded prefix.
                        if (ConfigConstants.crashEndpoint.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                            sensors.getInstance().reportAdShown((AdInstance) AdLoaderManager2.getAdMap(AdLoaderManager2.this).get(adId));
                            sensors.getInstance().reportAdEcpm((AdInstance) AdLoaderManager2.getAdMap(AdLoaderManager2.this).get(adId));
                            sensors.getInstance().reportAdPlacement((AdInstance) AdLoaderManager2.getAdMap(AdLoaderManager2.this).get(adId), adId);
                        }
                    }

                    @Override
                    public void onStart() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                            callback.call(cbJSON.toString());
                        }
                        catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Calls the base AdCallback's onResult before its own handling.
                    @Override
                    public void onResult(AuthResultBean data) {
                        super.onResult(data);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // On the success code the parked runnable runs and is then removed, and no
                        // JSON is sent; any other code reports 5 together with the result's
                        // message instead.
                        if(data.getCode() == ComponentManager.Companion.getInstance().getAuthService().getSuccessCode()) {
                            Runnable runnable = (Runnable) AdLoaderManager2.getPendingCallbacks(AdLoaderManager2.this).get(adId);
                            if(runnable != null) {
                                runnable.run();
                                AdLoaderManager2.getPendingCallbacks(AdLoaderManager2.this).remove(adId);
                            }
                        }
                        else {
                            try {
                                cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                cbJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getMessage());
                                callback.call(cbJSON.toString());
                            }
                            catch(JSONException e) {
                                e.printStackTrace();
                            }

                            // A failed result clears pendingClose, so the following onClosed does
                            // not update lastTime.
                            AdLoaderManager2.setPendingClose(false);
                        }
                    }
                };
                // A missing type reads as -1, so only an explicit 1 takes the sized path.
                int type = optionsJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Type 1 places the ad in a container sized as a fraction of the screen
                if(type == 1) {
                    double widthRatio = optionsJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
                    double heightRatio = optionsJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
                    // Both ratios must be present; with a width ratio of 0.5 on a 1080-pixel-wide
                    // screen the container's right edge is int(1080 * 0.5) = 540, and the bottom
                    // is worked out the same way from the height.
                    if(widthRatio != -1.0 && heightRatio != -1.0) {
                        FrameLayout container = new FrameLayout(this.activity);
                        container.setLeft(0);
                        container.setRight(((int)((((double)ScreenUtils.getScreenWidth()) * widthRatio))));
                        container.setTop(0);
                        container.setBottom(((int)((((double)ScreenUtils.getScreenHeight()) * heightRatio))));
                        builder.setContainer(container);
                        AdInstance adInstance1 = ComponentManager.Companion.getInstance().getAdService().createSizedAd(activity, optionsJson, cb);
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                        this.adMap.put(adId, adInstance1);

                        return adInstance1;
                    }
                }

                // Covers every request that is not type 1 with both ratios, and also type 1
                // requests that lack a ratio.
                adInstance = ComponentManager.Companion.getInstance().getAdService().createAd(builder, cb);
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                this.adMap.put(adId, adInstance);
            }

            // Reached for both new and reused instances on this path, so asking for a cached id
            // loads it again.
            adInstance.load();
            return adInstance;
        }

        return null;
    }

    /**
     * Returns true only when the adId is non-empty and an instance is cached for it; cancelAd
     * below follows the same rule but calls cancel instead.
     */
    public boolean dismissAd(JSONObject optionsJson) {
        if(optionsJson == null) {
            return false;
        }

        String adId = optionsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adId)) {
            return false;
        }

        AdInstance adInstance = this.adMap.get(adId);
        if(adInstance != null) {
            adInstance.dismiss();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }

        return false;
    }

    public boolean cancelAd(JSONObject optionsJson) {
        if(optionsJson == null) {
            return false;
        }

        String adId = optionsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adId)) {
            return false;
        }

        AdInstance adInstance = this.adMap.get(adId);
        if(adInstance != null) {
            adInstance.cancel();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }

        return false;
    }

    /**
     * Type is read with a default of 0 here, so options without a type go to the direct show
     * branch in showAd.
     */
    public void showLoadedAd(JSONObject optionsJson) throws JSONException {
        if(this.adMap == null) {
            return;
        }

        String adId = optionsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int type = optionsJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance adInstance = this.adMap.get(adId);
        if(adInstance != null) {
            // Boolean.TRUE.equals treats a missing flag the same as FALSE, so an ad is never shown
            // before its onLoaded.
            if(Boolean.TRUE.equals(this.loadedFlags.get(adId))) {
                MainThreadRunner.postOrRun(() -> AdLoaderManager2.this.showAd(type, optionsJson, adInstance), false);
            }
        }
    }

    /**
     * Returns 0 until an onClosed has followed a dismiss.
     */
    public static long getLastTime() {
        return AdLoaderManager2.lastTime;
    }
}

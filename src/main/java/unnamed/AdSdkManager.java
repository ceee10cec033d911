/*
 * Initializes the TTAdSdk ad library and reports the outcome to the caller that started it and to
 * every caller that asked while it was running. loadAd claims the initializing flag with
 * compareAndSet, and later callers are parked in pendingCallbacks. The SDK's start callback goes
 * through dispatchResult into notifyAllCallbacks, which releases the flag and drains the set. The
 * nested CustomController answers the SDK's questions about device identifiers and what it may
 * read. onActivity requests runtime permissions, and logInfo pushes an updated JSON config into
 * the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager extends BaseAdController {
    /**
     * Holds callbacks from loadAd calls that arrived while an init was already in flight; every
     * access synchronizes on the set itself. Being a HashSet, the same callback instance added
     * twice is notified once.
     */
    private final Set<AdCallback> pendingCallbacks = new HashSet();
    /**
     * Set by the one loadAd call that wins compareAndSet and reset only in notifyAllCallbacks, so
     * it alone decides whether a call starts the SDK or waits for the running start.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Passed to the SDK at init, which asks it for device data: it supplies IMEI and OAID itself
     * and denies the app list and phone state.
     */
    public static final class CustomController extends TTCustomController {
        private Context appContext;

        private CustomController(Context context) {
            // Keeps the application context rather than the given one, so the controller the SDK
            // holds after init does not retain an Activity.
            this.appContext = context.getApplicationContext();
        }

        @Override // com.bytedance.sdk.openadsdk.TTCustomController
        public boolean alist() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786727L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false denies the SDK use of the installed-app list.
            return false;
        }

        @Override // com.bytedance.sdk.openadsdk.TTCustomController
        public String getDevImei() {
            long currentTimeMillis = System.currentTimeMillis();
            // Looked up through DeviceInfo on every query rather than cached here.
            String imei = DeviceInfo.getImei(this.appContext);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786727L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override // com.bytedance.sdk.openadsdk.TTCustomController
        public String getDevOaid() {
            long currentTimeMillis = System.currentTimeMillis();
            // Read from the shared store returned by AppBootstrap on each query, not cached in the
            // controller.
            String oaid = AppBootstrap.getStore().getOaid();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786727L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override // com.bytedance.sdk.openadsdk.TTCustomController
        public boolean isCanUsePhoneState() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786727L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // False stops the SDK from reading phone state itself, while getDevImei still hands it
            // an IMEI directly.
            return false;
        }
    }

    /**
     * Checks four permissions and gathers only those whose checkSelfPermission result is nonzero,
     * meaning not granted, so a user who granted all four sees no dialog. The calls exist on
     * Activity only from API 23, which is why onActivity checks the SDK level first.
     */
    @TargetApi(23)
    private void requestRequiredPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty list means nothing is missing, so no request is made at all.
        if (arrayList.size() > 0) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            // The user's answers come back to the activity's onRequestPermissionsResult tagged
            // with request code 1025.
            activity.requestPermissions(strArr, 1025);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous start callback in loadAd reach the private
     * notifyAllCallbacks; it adds nothing else.
     */
    public static void dispatchResult(AdSdkManager adSdkManager, boolean z, String str, AdCallback adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        adSdkManager.notifyAllCallbacks(z, str, adCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a JSON array holding one object with two string fields, the second chosen by z. If a
     * put throws, the exception is printed and the array stays empty, so the result is "[]".
     */
    private String buildConfigJson(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONArray jSONArray = new JSONArray();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONArray.put(jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jSONArray2 = jSONArray.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONArray2;
    }

    /**
     * The flag is cleared before any callback runs, so a callback that calls loadAd again starts a
     * fresh init instead of being queued into the set being drained. The direct callback is told
     * first, then the queued ones in HashSet order; if one throws, the rest are skipped and the
     * set is not cleared.
     */
    private void notifyAllCallbacks(boolean z, String str, AdCallback adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.initializing.set(false);
        if (adCallback != null) {
            adCallback.onResult(z, str);
        }
        synchronized (this.pendingCallbacks) {
            try {
                if (this.pendingCallbacks.size() > 0) {
                    for (AdCallback adCallback2 : this.pendingCallbacks) {
                        adCallback2.onResult(z, str);
                    }
                    this.pendingCallbacks.clear();
                }
            } catch (Throwable th) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205786727L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786727L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdController
    public void logInfo(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildConfigJson(z)).build());
        Logger.warn(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdController
    public void onActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivity(activity);
        // The permission request happens only while enabled is set, and the flag is cleared
        // afterwards, so later onActivity calls skip it until the base class sets it again.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            requestRequiredPermissions(activity);
        }
        this.enabled = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdController
    public void doLoad(Context context, AdConfig2 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes a null callback, so if an init is already running this call does nothing and is
        // not queued.
        loadAd(context, adConfig, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdController
    public boolean isSupported(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only type codes 2 and 5 count as supported; isSupported(5) is true, isSupported(4) is
        // false.
        boolean z = i == 2 || i == 5;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // unnamed.BaseAdController
    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports true on every call, whatever the state of the initializing flag.
        return true;
    }

    @Override // unnamed.BaseAdController
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override // unnamed.BaseAdController
    public boolean isAvailable(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts codes 2, 4, 6, 8 and 12; code 2 passes both this and isSupported, while 5 passes
        // only isSupported.
        boolean z = i == 2 || i == 4 || i == 6 || i == 8 || i == 12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // unnamed.BaseAdController
    public void loadAd(final Context context, final AdConfig2 adConfig2, final AdCallback adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet lets exactly one concurrent caller move the flag from false to true and
        // run the init below; every other caller takes this branch.
        if (!this.initializing.compareAndSet(false, true)) {
            // Initialization already running: queue the callback, or report success once closed
            if (adCallback != null && !isClosed()) {
                // Queued only while the controller is not closed; notifyAllCallbacks later answers
                // it with the same result as the starter.
                synchronized (this.pendingCallbacks) {
                    try {
                        this.pendingCallbacks.add(adCallback);
                    } catch (Throwable th) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716205786727L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adCallback != null) {
                adCallback.onResult(true, null);
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205786727L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from the config's app key first; when that is empty, the first entry of
        // the tag list for the decoded key is used. An empty key with tags ["x", "y"] gives "x".
        String appKeyValue = adConfig2.getAppKeyValue();
        if (TextUtils.isEmpty(appKeyValue)) {
            List<String> tagList = adConfig2.getTagList(decode);
            if (tagList != null && tagList.size() > 0) {
                appKeyValue = tagList.get(0);
            }
        }
        // With no usable id the init is abandoned through notifyAllCallbacks, which releases the
        // flag and fails the direct caller and every queued one with the same reason.
        if (TextUtils.isEmpty(appKeyValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyAllCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adCallback);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716205786727L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Debug mode follows the config's isEnabled, multi-process support is on, and the
        // controller attached below decides what device data the SDK may use.
        TTAdConfig.Builder useTextureView = new TTAdConfig.Builder().appId(appKeyValue).useTextureView(true).appName(adConfig2.getAppName()).titleBarTheme(1).allowShowNotify(true).debug(adConfig2.isEnabled()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true);
        useTextureView.customController(new CustomController(context));
        // init must come before start; start reports through the callback below, so loadAd can
        // return before the result arrives and waiters stay queued until then.
        TTAdSdk.init(context, useTextureView.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int i, String str) {
                long currentTimeMillis5 = System.currentTimeMillis();
                // The error code and message are formatted into one string that becomes both the
                // log entry and the failure reason every callback receives.
                String format = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i), str);
                Logger.error(null, format);
                AdSdkManager.dispatchResult(AdSdkManager.this, false, format, adCallback);
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis5;
                if (currentTimeMillis6 > 1716205786726L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long currentTimeMillis5 = System.currentTimeMillis();
                // close() runs before the dispatch, so while the flag is still set a concurrent
                // loadAd sees isClosed() and gets success at once instead of being queued.
                AdSdkManager.this.close();
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdSdkManager.dispatchResult(AdSdkManager.this, true, null, adCallback);
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis5;
                if (currentTimeMillis6 > 1716205786726L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716205786727L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static helpers that a web page reaches through the JavaScript bridge. They return JSON text or
 * answer through a dsbridge CompletionHandler, and look up their inputs in a JSONObject under
 * decoded keys. getNetworkType checks isEthernetConnected and getActiveNetworkInfo to produce its
 * label. Both download entry points build a DiskRequest and a DownloadConfig and hand them to
 * UpdateDownloader. showLoading returns the LoadingV2Dialog it shows, and the caller keeps it so
 * it can pass it back on a later showLoading or to dismissLoading.
 */
package unnamed;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GSM;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_NR;
import static android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {

    public static double getScreenDensity(Activity activity) {
        // Takes the status bar height from StatusBarHelper2 and returns it after passing it
        // through DensityUtil.px2dp.
        return DensityUtil.px2dp(StatusBarHelper2.getStatusBarHeight(activity));
    }

    /**
     * 网络状态
     */
    public static String getNetworkType() {
        // Initial label, kept when the device is connected but no branch below assigns one, such
        // as when the active network is null or not available.
        String netType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked before the active network, so a connected or connecting ethernet
            // link takes priority over whatever getActiveNetworkInfo reports.
            if (isEthernetConnected()) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo activeNetwork = getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isAvailable()) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes fall into four groups, and each group maps to one label.
                        // Subtypes not listed here are labelled by name in the default branch.
                        switch (activeNetwork.getSubtype()) {
                            case NETWORK_TYPE_GPRS:
                            case NETWORK_TYPE_CDMA:
                            case NETWORK_TYPE_EDGE:
                            case NETWORK_TYPE_1xRTT:
                            case NETWORK_TYPE_IDEN:
                            case NETWORK_TYPE_GSM:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case NETWORK_TYPE_UMTS:
                            case NETWORK_TYPE_EVDO_0:
                            case NETWORK_TYPE_EVDO_A:
                            case NETWORK_TYPE_HSDPA:
                            case NETWORK_TYPE_HSUPA:
                            case NETWORK_TYPE_HSPA:
                            case NETWORK_TYPE_EVDO_B:
                            case NETWORK_TYPE_EHRPD:
                            case NETWORK_TYPE_HSPAP:
                            case NETWORK_TYPE_TD_SCDMA:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case NETWORK_TYPE_LTE:
                            case NETWORK_TYPE_IWLAN:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case NETWORK_TYPE_NR:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // unlisted subtype: decide by its name
                                String subtypeName = activeNetwork.getSubtypeName();
                                // A case-insensitive match against any of three names gives one
                                // label. Any other name gets the fallback label in the else
                                // branch.
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // The network is connected, but its type is neither Wi-Fi nor mobile.
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // When the device is not connected, the label is empty, but it is still wrapped in the
            // JSON below.
            netType = "";
        }
        // The page always receives a one-field object, even when netType is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //------------------------------ 网页提供方法------------------------

    public static void showToast(JSONObject object) {
        // A null object or an empty text does nothing.
        if (object == null) return;
        String text = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The toast is shown through MainThreadRunner, because the bridge may call this method off
        // the UI thread. It passes a duration argument of 0.
        MainThreadRunner.run(() -> MessageHelper.makeText(AppUtils3.getApplication(), text, 0).show());
    }

    public static String encodeSignedPayload(JSONObject object) {
        try {
            // This puts the current time in ms into the caller's own object, so the caller sees
            // the change. The JSON text is then transformed by ByteDecryptor with argument 3 and
            // Base64-encoded with NO_WRAP, giving a single line.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bytes = ByteDecryptor.transform(object.toString().getBytes(), 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, the plain JSON text is returned, and it may already contain the
            // timestamp.
            return object.toString();
        }
    }


    public static void dismissLoading(LoadingV2Dialog loadingDialog) {
        // A null dialog is ignored, so it is safe to call before showLoading has created one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    public static void vibrate(JSONObject object) {
        // The duration defaults to 500 when the key is missing. vibrate(long) treats the value as
        // milliseconds.
        int interval = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without a vibrator are skipped with no error.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(interval);
        }
    }


    public static void queryCanOpenUri(Context context, JSONObject object, CompletionHandler handler) {
        // A missing key yields an empty string, which is still passed to
        // IntentUtils2.openUriSafely.
        String uri = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            if (IntentUtils2.openUriSafely(context, uri)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // complete is called even if the put failed; in that case the page receives an empty
        // object.
        handler.complete(result.toString());
    }

    public static boolean isEthernetConnected() {
        boolean isEthernet = false;
        // Returns false when the connectivity service, the ethernet NetworkInfo or its state is
        // null.
        ConnectivityManager connManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connManager == null) {
            return isEthernet;
        }
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return isEthernet;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return isEthernet;
        }
        // CONNECTING counts as ethernet as well as CONNECTED.
        isEthernet = (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING);
        return isEthernet;
    }

    public static void downloadAndInstall(JSONObject jsonObject) {
        // force defaults to false. It is stored on the request and also decides below whether a
        // progress listener is attached.
        boolean force = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A missing md5 falls back to the current time in ms as a string, so two such calls get
        // different values.
        String md5 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        DiskRequest diskRequest = new DiskRequest();
        diskRequest.setForce(force);
        diskRequest.setUrl(url);
        diskRequest.setMd5(md5);

        DownloadConfig config = DownloadConfig.create();
        config.setFileCache(new CacheFileProvider());
        // Only downloads that are not forced get DownloadNotifier. A forced download runs with no
        // listener set here.
        if (!force) {
            config.setDownloadListener(new DownloadNotifier());
        }
        // The install creator and the file validator are attached to every download from this
        // method, whatever the value of force.
        config.setInstallCreator(new NotificationInstallCreator());
        config.setFileValidator(new FileContentValidator());
        UpdateDownloader.getInstance().download(diskRequest, config);
    }

    public static void navigateTo(JSONObject jsonObject, NavCallback navCallback) {

        // A null object or an empty path returns without navigating and without calling
        // navCallback.
        if (jsonObject == null) return;

        String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optBoolean defaults to false, so without the flag the plain navigation() call is used.
        boolean callback = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            // The path is parsed as a Uri for ARouter. Any exception from building or navigating
            // is printed and swallowed.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
            if (callback) {
                // Only this branch passes navCallback to ARouter.
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserInfo2() {
        // Whatever the user provider returns is serialized with fastjson.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    public static boolean canOpenUri(JSONObject jsonObject) {
        // Returns false for a null object or an empty value. Otherwise the result comes from
        // AppUtils3.checkSettingPermission for that value.
        if (jsonObject == null) return false;

        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(value)) return false;

        return AppUtils3.checkSettingPermission(AppUtils3.getApplication(), value);
    }

    public static void logoutUser(Context context, CompletionHandler handler) {
        // The handler completes with an empty JSON object only after the login provider runs its
        // callback. If the provider never calls back, the page gets no answer.
        ComponentManager.Companion.getInstance().getLoginProvider().logout(context, () -> {
            handler.complete(new JSONObject().toString());
        });
    }

    public static String getCommonParams(JSONObject info) {
        // Reads from JsonMmkvStore using the given info object.
        return JsonMmkvStore.loadJsonValue(info);
    }

    public static void setCommonParams(JSONObject data) {
        // Writes the data object to JsonMmkvStore.
        JsonMmkvStore.saveJsonValue(data);
    }

    public static void listDownloadedPackages(JSONObject object, CompletionHandler handler) {
        // optJSONArray returns null for a missing key or a value that is not an array. In that
        // case the method ends and never calls complete.
        JSONArray packageList = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (packageList != null) {
            final int len = packageList.length();
            // The scan runs on BackgroundExecutor, so complete is called from that thread rather
            // than the caller's.
            BackgroundExecutor.getInstance().execute(() -> {
                try {
                    JSONArray matchList = new JSONArray();
                    for (int i = 0; i < len; i++) {
                        JSONObject packageItem = packageList.getJSONObject(i);
                        String packName = packageItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // packageKey defaults to packName, and packageMd5 has its own decoded
                        // default.
                        String packageKey = packageItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), packName);
                        String packageMd5 = packageItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each package is looked up in the cache directory for its md5. listFiles
                        // returns null when that directory is missing, and the package is then
                        // skipped.
                        File[] files = DiskCacheFiles.getCacheFile(packageMd5).listFiles();
                        if (files != null) {
                            for (int j = 0, size = files.length; j < size; j++) {
                                final File childFile = files[j];
                                // Only a regular file whose name equals dirFileName(packageKey)
                                // counts. The loop stops at the first such match, and the package
                                // is added only if AppUtils4 accepts the file as a valid APK.
                                if (childFile.getName().equals(DiskCacheFiles.dirFileName(packageKey)) && !childFile.isDirectory()) {
                                    if (AppUtils4.isApkPackageValid(AppUtils3.getApplication(), childFile.getAbsolutePath())) {
                                        matchList.put(packageItem);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The page receives the original entries that passed, under a single key. An
                    // exception, such as an array entry that is not an object, aborts the scan and
                    // complete is never called.
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchList);
                    handler.complete(result.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public static NetworkInfo getActiveNetworkInfo() {
        // Returns null when the connectivity service is unavailable. Callers such as
        // getNetworkType check for null.
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    public static boolean hasCommonParams(JSONObject info) {
        // True only when the stored value exists and is not empty.
        return !TextUtils.isEmpty(JsonMmkvStore.loadJsonValue(info));
    }

    public static void downloadFile(JSONObject object, CompletionHandler handler) {
        String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // md5 defaults to the url itself, so the same url maps to the same request key. path has a
        // decoded default.
        String md5 = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String path = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty url returns at once, and the handler is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        DiskRequest diskRequest = new DiskRequest();
        diskRequest.setForce(false);
        diskRequest.setUrl(url);
        diskRequest.setMd5(md5);

        DownloadConfig config = DownloadConfig.create();
        // Files are cached under the given path. No install creator is set, unlike
        // downloadAndInstall.
        config.setFileCache(new DiskCacheFiles(path));
        config.setFileValidator(new FileContentValidator());
        // Start and progress events go to setProgressData. Only success and failure call complete,
        // which ends the exchange. The numeric status field goes 0 for start, 1 for progress, 2
        // for success and -1 for failure.
        config.setDownloadListener(new DownloadListenerAdapter(new DownloadCallback() {

            @Override
            public void onDownloadStart() {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(result.toString());
            }

            @Override
            public void onDownloadProgress(long curBytes, long totalBytes) {
                JSONObject result = new JSONObject();
                // The fraction of the total downloaded. For example, 512 of 2048 bytes gives 0.25,
                // and 25.0 is passed to the decoded format pattern followed by the suffix. A
                // fraction above 1.0 uses a fixed decoded text instead.
                final double percent = (((double) curBytes) / totalBytes);
                String percentInfo = (percent > 1.0) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});

                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curBytes);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percentInfo);
                    // Byte counts, the percentage text and the status 1 are sent with each
                    // progress event.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(result.toString());
            }

            @Override
            public void onDownloadSuccess(File file) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            }

            @Override
            public void onDownloadFailed(Throwable t) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Failures are reported through complete, the same as success, so the page only
                // needs to check the status.
                handler.complete(result.toString());
            }
        }));

        UpdateDownloader.getInstance().download(diskRequest, config);
    }

    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingDialog, JSONObject object) {

        // A passed-in dialog is reused. When it is null, a new one is built on the context's
        // activity, or on ActivityStack's top activity if the context has none.
        if (loadingDialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityStack.getInstance().getTopActivity();
            }
            if (activity != null) {
                loadingDialog = new LoadingV2Dialog(activity);
            }
        }

        if (loadingDialog != null) {
            // A null object leaves the dialog's earlier image URL and cancelable setting
            // unchanged. cancel defaults to false.
            if (object != null) {
                String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancel = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingDialog.setImageUrl(url);
                loadingDialog.setCancelable(cancel);
            }
            loadingDialog.show();
        }

        // Returns null if no activity could be found. The caller should keep the result to pass to
        // dismissLoading or to a later showLoading.
        return loadingDialog;
    }
}

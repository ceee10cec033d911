/*
 * Static helpers that merge JSONObjects, pick between two ints by a mode, normalize the device
 * manufacturer and hand app and device details to EventReporter4. reportAppInfo sends its object
 * at once through sendData, while reportDeviceInfo and reportJson pass theirs to saveStoredData.
 * No state is shared between the methods; each times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoReporter {

    /**
     * Copies every top-level key of from into to, overwriting same-named keys; a null from returns
     * early, and a null to throws inside the try, where the error is swallowed.
     */
    public static void copyKeys(JSONObject from, JSONObject to) {
        long startTime = System.currentTimeMillis();
        if (from == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787108L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // If a put fails midway, the keys copied before it stay in to.
                to.put(key, from.get(key));
            }
        } catch (Exception e) {
            //safely ignored
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Modes 0 and 2 give alternative, any other mode gives value: selectByMode(2, 5, 9) returns 9
     * and selectByMode(1, 5, 9) returns 5.
     */
    public static int selectByMode(int mode, int value, int alternative) {
        long startTime = System.currentTimeMillis();
        int result = (mode == 0 || mode == 2) ? alternative : value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Puts each key of object into target with object's exact spelling after removing one target
     * key that matches it ignoring case, so target {"Name":1} merged with {"name":2} ends as
     * {"name":2}.
     */
    public static void mergeIgnoreCase(JSONObject object, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = object.keys();
            String key;
            Iterator<String> newKeys;
            while (keys.hasNext()) {
                key = keys.next();
                // A fresh iterator per key, because target changed on the previous pass.
                newKeys = target.keys();
                while (newKeys.hasNext()) {
                    String newKey = newKeys.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(newKey.toLowerCase())) {
                        target.remove(newKey);
                        // Breaking right after remove means the iterator is never advanced over
                        // the modified object; it also means only the first case variant found is
                        // removed and any other stays.
                        break;
                    }
                }
                target.put(key, object.get(key));

            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            // The three values go under decoded keys; if any put throws, sendData is skipped and
            // nothing is sent.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getResolvedDeviceId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventReporter4.getInstance().sendData(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The mirror of selectByMode: modes 0 and 2 give value, so selectUnlessMode(0, 5, 9) returns
     * 5.
     */
    public static int selectUnlessMode(int mode, int value, int alternative) {
        long startTime = System.currentTimeMillis();
        int result = (mode == 0 || mode == 2) ? value : alternative;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportJson(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // The caller's object is passed on unchanged.
        EventReporter4.getInstance().saveStoredData(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a decoded default when Build.MANUFACTURER is null, otherwise the trimmed name,
     * replaced by a decoded value when it matches one of three decoded names ignoring case; any
     * other name, or an empty one, comes back as trimmed.
     */
    public static String getManufacturerType() {
        long startTime = System.currentTimeMillis();
        String type = Build.MANUFACTURER;
        if (type == null) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            type = type.trim();
        }
        try {
            // An empty name skips the comparisons and is returned as is.
            if (!TextUtils.isEmpty(type)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787108L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return type;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787108L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return type;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787108L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return type;
                }
            }
        } catch (Exception e) {
        }
        long elapsed =  System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // The app key and the resolved device id are each stored under two keys.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getResolvedDeviceId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getResolvedDeviceId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the object is still stored when a put failed, holding only the
        // entries added before the failure.
        EventReporter4.getInstance().saveStoredData(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sends device and configuration statistics, and single named events, as signed POST requests
 * built with JsonApiRequest2. reportDeviceInfo gathers device attributes into one JSON object and
 * starts a remote-config request that fills a shared name set. It then asks for black-box data,
 * whose callback passes everything to sendReport. sendReport adds the black-box string and the
 * config names, posts the object, and records the report time in preferences, emitting a tracking
 * event when that time changes. reportEvent posts one event and also sends it to EventReporter4.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter extends ApiClient2 {
    private SharedPrefsStore store = new SharedPrefsStore(AppBootstrap.getApplication(),
            IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{}));
    /**
     * Loaded once at construction, this cached copy lets saveLastReportTime skip both the write
     * and the tracking event when the value is unchanged.
     */
    private long lastReportTime = store.getLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

    public StatsReporter(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long timeStart = System.currentTimeMillis();
        String result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long timeEnd = System.currentTimeMillis();
        // The elapsed time is printed only when the measured milliseconds exceed this fixed
        // threshold; otherwise the timing has no effect on the result.
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String url) {
        long timeStart = System.currentTimeMillis();
        // The signed URL combines the channel id for the current mode, this reporter's function
        // name and the given path, so every request from this class carries the same function
        // name.
        String result = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getChannelIdByMode(), getFunName(), url);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportDeviceInfo(final Response.Listener<JSONObject> successListener,
            final Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        String statsUrl = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        try {
            final JSONObject params = new JSONObject();

            // The report time sent is the app's first install time, not the current clock, so it
            // stays the same across reports until getFirstInstallTime returns a different value.
            final long reportTime = DeviceInfo.getFirstInstallTime(mContext);
            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), reportTime);

            String userAgent = DeviceInfo.getUserAgent();
            String systemAgent = DeviceInfo.getSystemUserAgent();
            // Empty user-agent strings are left out of the payload; non-empty ones are URL-encoded
            // before being stored.
            if (!TextUtils.isEmpty(userAgent)) {
                params.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(systemAgent)) {
                params.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), URLEncoder.encode(systemAgent));
            }

            // Location is added only when the app config enables it and the lookup returns a
            // non-null array; its first two entries go under separate keys.
            if (AppBootstrap.getAppConfig().isLocationEnabled()) {
                double[] position = DeviceInfo.getLocation(mContext);
                if (position != null) {
                    params.put(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}), position[0]);
                    params.put(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}), position[1]);
                }
            }

            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(mContext));
            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), DeviceInfo.getNetworkType(mContext));

            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasVpnInterface());
            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), DeviceInfo.isSimCardReady());

            // The selected remote-config key, if present, is sent wrapped in a one-element JSON
            // array.
            String cKey = RemoteConfigManager.getInstance().getSelectedKey();
            if (!TextUtils.isEmpty(cKey)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(cKey);
                params.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), jsonArray);
            }

            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), 1);

            // The config callback fills this set, and sendReport reads it when the black-box
            // callback fires. The names sent are whatever the set holds at that moment, so it may
            // still be empty if the config result has not arrived yet.
            final Set<String> configs = new HashSet<>();
            RemoteConfigManager.getInstance().requestConfig(mContext, implementation -> {
                long timeStart1 = System.currentTimeMillis();
                configs.addAll(RemoteConfigManager.getInstance().getValidNames());
                long timeEnd1 = System.currentTimeMillis();
                if (timeEnd1 - timeStart1 > 1716205787042L) {
                    System.out.println((timeEnd1 - timeStart1) + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            });

            // 获取黑盒数据
            BlackBoxManager.requestBlackBox(info -> sendReport(params, configs, statsUrl, successListener, errorListener, reportTime, info));
        } catch (Exception e) {
            // If building the payload fails, the error is printed and no request is made, so
            // neither listener is called.
            e.printStackTrace();
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void sendReport(JSONObject params, Set<String> configs, String statsUrl,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener, long reportTime, String blackBoxInfo) {
        long timeStart = System.currentTimeMillis();
        try {
            // The black-box string is added only when non-empty, and it goes into the same params
            // object built by reportDeviceInfo.
            if (!TextUtils.isEmpty(blackBoxInfo)) {
                params.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), blackBoxInfo);
            }
            JSONArray jsonArray = new JSONArray();
            // Putting at indexes 0, 1, 2 in iteration order appends the names in HashSet iteration
            // order, which is unspecified.
            int index = 0;
            for (String word : configs) {
                jsonArray.put(index++, word);
            }
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full payload is logged only when AppBootstrap reports that debugging is enabled.
        if (AppBootstrap.isDebugEnabled()) {
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + params.toString());
        }

        JsonApiRequest2 bindRequest = JsonApiRequest2.createBuilder(mContext).setUrl(statsUrl).setParams(params)
                .setListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();

        bindRequest.execute();

        // The saved time is updated as soon as the request has been executed, without waiting for
        // the success or error listener.
        saveLastReportTime(reportTime);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String event) {
        long timeStart = System.currentTimeMillis();
        String statsUrl = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        try {
            // This request has no listeners, so its outcome never reaches the caller.
            JSONObject params = new JSONObject();
            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), true);
            params.put(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), event);

            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + event);

            JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext).setUrl(statsUrl).setParams(params)
                    .setMethod(Request.Method.POST).build();

            request.execute();

            // report to event
            JSONObject eventJsObject = new JSONObject();
            // This inner catch keeps a JSON error in the tracking event away from the outer
            // handler; by this point the POST above has already been executed.
            try {
                eventJsObject.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), AppBootstrap.getAppKey());
                eventJsObject.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), event);
                EventReporter4.getInstance().trackEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), eventJsObject);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void saveLastReportTime(long reportTime) {
        long timeStart = System.currentTimeMillis();
        // For example, when the stored value already equals the install time, repeated reports
        // change nothing. When the install time differs, the first report saves it and sends one
        // tracking event with that time formatted by DateFormats.
        if (reportTime != lastReportTime) {
            lastReportTime = reportTime;
            store.saveLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), reportTime);

            // report to event
            JSONObject eventJsObject = new JSONObject();
            try {
                eventJsObject.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), AppBootstrap.getAppKey());
                eventJsObject.put(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), DateFormats.formatMillis(lastReportTime, null));
                EventReporter4.getInstance().trackEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), eventJsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205787042L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sends status and device reports to a server as JSON requests. getUrl builds every endpoint by
 * passing DeviceInfoCollector's channel id, the name from getFunName and a per-call identifier to
 * buildSignature, and each send method calls it first. sendStatus and sendStatusWithDetail post
 * through the inherited requestBuilder and only log the outcome; the detailed one also records an
 * ad event through Logger2. sendDeviceInfo posts through JsonApiRequest2 and passes the response
 * to the caller's listeners. Exceptions raised while building or sending are printed and
 * swallowed, so callers get no signal of them.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报数据类
 */
public class DataReporter extends ApiClient2 {

    /**
     * Passes the context to ApiClient2; sendDeviceInfo later reads it through the inherited
     * mContext for install time and the ADB and developer settings.
     */
    public DataReporter(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long a = System.currentTimeMillis();

        String r = StringDecoder.decode(new byte[]{}, new byte[]{});

        long z = System.currentTimeMillis() - a;
        // The elapsed value is the difference of two currentTimeMillis readings, so the print runs
        // only when that difference exceeds the constant; the same guard closes each method in
        // these files, with one constant per file.
        if(z > 1716205787043L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    @Override
    public String getUrl(String afUid) {
        long a = System.currentTimeMillis();

        // The channel id depends on DeviceInfoCollector's current mode, so a change of mode
        // changes every URL built here.
        String r = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getChannelIdByMode(), getFunName(), afUid);

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787043L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void sendStatusWithDetail(final int status, final String info) {
        long a = System.currentTimeMillis();

        // Computed before the try, so an exception from getUrl is not caught below and reaches the
        // caller.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // status and info become two keys of one JSON object; JSONObject.put with a null info
            // removes that key instead of sending a null field.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);

            // Both listeners capture status and info, which is why the parameters are final.
            requestBuilder().setUrl(url).setJsonBody(params).setResponseListener(response -> {
                long c = System.currentTimeMillis();

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + info  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The last argument separates the outcomes: true here on success, false in the
                // error listener below.
                Logger2.logAdEvent(status, info,false, true);

                long z = System.currentTimeMillis() - c;
                if(z > 1716205787043L){
                    System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long c = System.currentTimeMillis();

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                Logger2.logAdEvent(status, info,false, false);

                long z = System.currentTimeMillis() - c;
                if(z > 1716205787043L){
                    System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().sendRequest();
        } catch (Exception e) {
            // Catches JSONException from put as well as failures from building or sending; they
            // are only printed.
            e.printStackTrace();
        }

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787043L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request as sendStatusWithDetail but with only the status key, and its listeners only
     * log, recording no ad event.
     */
    public void sendStatus(final int status) {
        long a = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            requestBuilder().setUrl(url).setJsonBody(params).setResponseListener(response -> {
                long c = System.currentTimeMillis();

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long z = System.currentTimeMillis() - c;
                if(z > 1716205787043L){
                    System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long c = System.currentTimeMillis();

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                long z = System.currentTimeMillis() - c;
                if(z > 1716205787043L){
                    System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787043L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报设备信息
     *
     * @param listener
     * @param errorListener
     */
    public void sendDeviceInfo(Response.Listener<JSONObject> listener
            , Response.ErrorListener errorListener) {
        long a = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // TextUtils.isEmpty covers both null and "", so a missing user agent leaves its key
            // out rather than sending an empty value.
            String userAgent = DeviceInfo.getUserAgent();
            String systemUserAgent = DeviceInfo.getSystemUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                // The one-argument URLEncoder.encode percent-encodes with the platform default
                // charset.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(systemUserAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemUserAgent));
            }
            long installTime = DeviceInfo.getFirstInstallTime(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(mContext));

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isDevelopmentEnabled(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasVpnInterface());
            // SIM readiness is added only when isRestrictedVersion returns false; otherwise the
            // key is absent.
            if (!EnvChecker.EnvValidator.isRestrictedVersion()) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());
            }
            // The selected key is sent, wrapped in a one-element JSON array, only when isValidEnv
            // returns false and the key is non-empty.
            if (!EnvChecker.EnvValidator.isValidEnv()) {
                String selectedKey = RemoteConfigManager.getInstance().getSelectedKey();
                if (!TextUtils.isEmpty(selectedKey)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(selectedKey);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                }
            }

            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());

            // Unlike the status methods, success and failure go to the caller's listeners; an
            // exception before execute is only printed, and this method then calls neither
            // listener.
            JsonApiRequest2 build = JsonApiRequest2.createBuilder(mContext).setUrl(url)
                    .setParams(params).setListener(listener)
                    .setErrorListener(errorListener).setMethod(1).build();

            build.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787043L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

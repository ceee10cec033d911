/*
 * Builds and sends ad-related POST requests through Volley, each to a URL made by getNewUrl from a
 * decoded endpoint name, with one name chosen in test mode and another otherwise. getNewUrl passes
 * the region from DeviceInfoCollector.getRegionByMode, the function name from getFunName and that
 * endpoint to buildSignature. The JSON requests carry values such as the position key, network
 * type and StorageManager counter, while requestAdConfig sends a protobuf AdConfigRequest and
 * converts the protobuf reply into a PositionConfigBean. The methods return nothing; results and
 * failures reach the caller through the listeners passed in.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * The constructor's Context goes only to ApiClient2; the request methods below take their context
 * from AppBootstrap.getContext instead.
 */
public class AdRequestClient extends ApiClient2 {

    private static final String decodedLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long timeStart = System.currentTimeMillis();
        // The name is decoded again on every call rather than kept, so each URL build repeats this
        // work.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String cgi) {
        long timeStart = System.currentTimeMillis();
        // Callers supply only the endpoint, so for a given mode every URL from this client shares
        // the same region and function name.
        String url = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getRegionByMode(), getFunName(), cgi);

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends a JSON body with the key, stage, current network type name and StorageManager counter,
     * plus two optional fields, using the RequestRetryPolicy arguments 15000, 3 and 1.0f that the
     * other JSON requests here also use.
     */
    public void postPositionRequest(String key, String stage, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();

        // isTestMode is read on each call, so switching mode affects the next request without
        // rebuilding this client.
        String url = AppBootstrap.getParams().isTestMode()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any exception while filling the body or building and sending the request, including a
        // JSONException from put, is wrapped in a VolleyError and sent to errorListener, which
        // therefore must not be null.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.getNetworkTypeName(AppBootstrap.getContext()));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getCounter());

            // The stored strategy id is attached only when AdConfigCache has marked this key; for
            // any other key the field is left out and only a debug line naming the key is written.
            if (AdConfigCache.isMarkedKey(key)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache.getStgIdForPosition(key));
            } else {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + key,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdRegistry.AdVersionInfo info = AdRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when version info resolves and its code is at least 220: a
            // code of 220 adds it, 219 or a null lookup leaves it out.
            if (info != null && info.code >= 220) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // setMethod(1) matches Volley's Request.Method.POST constant.
            JsonApiRequest2.createBuilder(AppBootstrap.getContext())
                    .setUrl(url).setJsonBody(object)
                    .setSuccessListener(successListener).setErrorListener(errorListener)
                    .setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build().send();
        } catch (Exception ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nullable strings such as the key, session label and network name pass through nullToEmpty
     * because protobuf string setters throw on null; realtime bidding is always requested, and the
     * counter is cast to int for the operation count field.
     */
    public void requestAdConfig(Settings2 options, Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();

        String url = AppBootstrap.getParams().isTestMode()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.nullToEmpty(options.getKey()))
                .setSessionId(StringUtils.nullToEmpty(options.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.nullToEmpty(NetworkInfoHelper.getNetworkTypeName(AppBootstrap.getContext())))
                .setOperationCount((int) StorageManager.getCounter())
                .setRealTimeBidType(options.getPriority());

        // Same marked-key rule as the JSON request: the strategy id is sent only for keys
        // AdConfigCache has marked, with a null id turned into an empty string.
        if (AdConfigCache.isMarkedKey(options.getKey())) {
            builder.setPreStgId(StringUtils.nullToEmpty(AdConfigCache.getStgIdForPosition(options.getKey())));
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getKey(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdRegistry.AdVersionInfo info = AdRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (info != null && info.code >= 220) {
            builder.setBidSupport(true);
        }
        // Optional fields are set only when meaningful: a count of 0 or less leaves stgType at its
        // protobuf default, and a null weight or null attribute map leaves those fields unset.
        if (options.getCount() > 0) {
            builder.setStgType(options.getCount());
        }
        if (options.getWeight() != null) {
            builder.setCachePrice(options.getWeight());
        }
        if (options.getAttributes() != null) {
            builder.putAllMaxBidEcpmMap(options.getAttributes());
        }

        // flagged positions use the configured timeout without retries
        ErrorReportingRetryPolicy retryPolicy = null;
        // For an allowed position with a loaded source config whose requestTimeout is 3000, the
        // policy becomes (3000, 0, 1.0f); with no config it becomes (5000, 0, 1.0f); positions
        // that are not allowed leave the policy null.
        if (AdPositionManager.getInstance().isAdAllowed(options.getKey())) {
            int timeout = 5000;
            GlobalConfig sourceConfig = AdConfigCache.loadSourceConfigs();
            if (sourceConfig != null) {
                timeout = sourceConfig.requestTimeout;
            }
            retryPolicy = new ErrorReportingRetryPolicy(timeout, 0, 1.0f);
        }

        ((ProtoRequest) ProtoRequest.builder(AppBootstrap.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setProtoBody(builder.build()).setUrl(url)
                .setMethod(1).setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    // Unlike the error listener, the success listener is optional here; when it is
                    // null the response is not converted at all.
                    long start = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onResponse(ConfigMapper.toPositionConfigBean(resp));
                    }
                    long end = System.currentTimeMillis();
                    if (end - start > 1716205786812L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(errorListener)
                .build()).send();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON body; there is no try block, so an exception from building or sending
     * reaches the caller instead of errorListener.
     */
    public void postBasicRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();

        String url = AppBootstrap.getParams().isTestMode()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        JsonApiRequest2.createBuilder(AppBootstrap.getContext())
                .setUrl(url).setJsonBody(object)
                .setSuccessListener(successListener).setErrorListener(errorListener)
                .setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build().send();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same empty-body request shape as postBasicRequest, differing only in the endpoint names
     * chosen for each mode.
     */
    public void requestSettings(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();

        String url = AppBootstrap.getParams().isTestMode()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        JsonApiRequest2.createBuilder(AppBootstrap.getContext())
                .setUrl(url).setJsonBody(object)
                .setSuccessListener(successListener).setErrorListener(errorListener)
                .setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build().send();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body carries only the StorageManager counter; as in postPositionRequest, a failure while
     * building or sending is delivered to errorListener as a VolleyError.
     */
    public void postReportRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();

        String url = AppBootstrap.getParams().isTestMode()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getCounter());
            JsonApiRequest2.createBuilder(AppBootstrap.getContext())
                    .setUrl(url).setJsonBody(object)
                    .setSuccessListener(successListener).setErrorListener(errorListener)
                    .setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build().send();
        } catch (Exception ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786812L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

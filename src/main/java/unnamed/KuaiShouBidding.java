/*
 * Sends a server-to-server bid request for one ad position and hands the caller a protobuf
 * KuaiShouS2SBiddingBean.Resp through a ResultCallback2. requestBid is the entry point and picks
 * between two transports. The JSON path queues a Volley ApiRequest and copies the JSON reply field
 * by field into protobuf builders. The protobuf path sends a Req message through ProtoRequest and
 * passes the decoded Resp straight to the callback. Results reach the caller through onSuccess or
 * onFailure rather than a return value, and one shared instance is reached through the nested
 * holder.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidding extends ApiClient2 {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * performs once and thread-safely, so the outer getInstance needs no locking.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidding INSTANCE = new KuaiShouBidding();

        private SingletonHolder() {
        }

        public static KuaiShouBidding getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            KuaiShouBidding instance = INSTANCE;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716205786415L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    public static KuaiShouBidding getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        KuaiShouBidding instance = SingletonHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public KuaiShouBidding() {
        // Binds the client to the application context from AppBootstrap, so the shared instance
        // does not hold on to any shorter-lived context.
        super(AppBootstrap.getApplication());
    }

    /**
     * Builds the JSON body from the config text, buyer data and user token, plus an array with a
     * single entry holding posId and the constant 1, then queues it. The listeners run later, so
     * this method returns before the callback fires.
     */
    private final void sendBidRequest(String userToken,
                                      String posId,
                                      String configText,
                                      String buyerData,
                                      ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The id is computed from constant input, so every call reuses the same value; it only
        // appears in the logs and in the ApiRequest, and is not the id reported back in Resp.
        String requestId = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configText);
            jObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buyerData);
            jObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userToken);
            JSONArray adIds = new JSONArray();
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Writing at index 0 of a fresh array leaves exactly one entry, so each call bids for
            // a single position.
            adIds.put(0, item);
            jObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adIds);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jObject.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only building the JSON and adding the request to the queue are covered by the outer
            // catch; network and parsing failures arrive later through the two listeners instead.
            RequestQueues.getPooledRequestQueue(AppBootstrap.getApplication()).add(new ApiRequest(1, requestId, jObject, response -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // The opt getters never throw on a missing key: result and llsid fall back to
                    // -1 and the string fields to empty, so a sparse reply still yields a Resp
                    // rather than a failure.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);

                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // A missing or non-array field gives null here, which leaves the Resp with no
                    // AdBids and still reports success.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBids != null && adBids.length() > 0) {
                        for (int i = 0; i < adBids.length(); i++) {
                            // optJSONObject returns null for entries that are not objects, so
                            // those are skipped; for example, an array of an object, a string and
                            // an object yields two AdBids.
                            JSONObject ad = adBids.optJSONObject(i);
                            if (ad != null) {
                                // Missing per-bid values default to -1 for the creative id, 0 for
                                // both prices and empty strings for the two notice URLs.
                                originResponse.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(ad.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .build()
                                );
                            }
                        }
                    }

                    // The reported request id is llsid rendered as text, for example llsid 12345
                    // gives "12345" and a missing llsid gives "-1".
                    KuaiShouS2SBiddingBean.Resp.Builder resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(originResponse.build());
                    // An exception thrown by onSuccess itself is also caught below and then
                    // reported through onFailure.
                    callback.onSuccess(resp.build());
                } catch (Exception e) {
                    // getMessage may be null, so the callback can receive a null reason.
                    callback.onFailure(e.getMessage());
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716205786416L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Starts from a constant fallback reason, which is replaced by the error's message
                // when an error object is present; that message may itself be null.
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    err = error.getMessage();
                }
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(err);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716205786416L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached when putting values into the JSON objects or queueing the request throws; in
            // that case neither listener runs.
            callback.onFailure(e.getMessage());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned name is computed from constant input, so it is the same on every call.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host comes from the region chosen by DeviceInfoCollector for the current mode; the
        // protobuf path signs its URL against the same region value.
        String host = DeviceInfoCollector.getRegionByMode();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * The protobuf transport puts the token into sdkToken, with null replaced through
     * StringUtils.nullToEmpty. It sends one AdImpInfo whose numeric posId is parsed before
     * anything is sent. Because no try surrounds this, a null or non-numeric posId makes
     * Long.parseLong throw NumberFormatException out to the caller instead of reaching onFailure.
     */
    private void sendBidRequestOverNetwork(String adPlanId, String posId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.builder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtils.nullToEmpty(adPlanId))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setUrl(
                        DeviceInfoCollector.buildSignature(DeviceInfoCollector.getRegionByMode(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .setMethod(1)
                .setListener((Response.Listener<KuaiShouS2SBiddingBean.Resp>) response -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // Converting the whole Resp to JSON text is done only when logging is enabled,
                    // so that cost is skipped otherwise.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The decoded Resp is handed on unchanged, unlike the JSON path, which
                    // rebuilds it from individual fields.
                    callback.onSuccess(response);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716205786416L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // The error's message may be null, so onFailure can receive null here as well.
                    callback.onFailure(error.getMessage());
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716205786416L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).execute();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a bid. userToken is used by both transports, while buyerData and the config
     * text are only sent by the JSON path and are ignored otherwise.
     */
    public final void requestBid(String userToken,
                                 String posId,
                                 String buyerData,
                                 ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // JSON request when the config flag is set, protobuf request otherwise
        if (AdConfigCenter.getInstance().isFlagEnabled()) {
            // The config text is read from AdConfigCenter at call time, so a change there affects
            // the next bid without rebuilding this client.
            sendBidRequest(
                    userToken,
                    posId,
                    AdConfigCenter.getInstance().getConfigText(),
                    buyerData,
                    callback);
        } else {
            // posId must hold a number on this branch, because sendBidRequestOverNetwork parses it
            // as a long.
            sendBidRequestOverNetwork(userToken, posId, callback);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786416L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

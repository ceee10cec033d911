/*
 * Builds a server-to-server bid request for one ad slot and delivers the parsed bid response, or
 * an error message, to a caller-supplied callback. requestBid picks one of two wire formats from a
 * config flag. The JSON path fills a BidRequest object, posts it through a pooled Volley queue and
 * copies the reply field by field into the protobuf Resp type. The protobuf path builds a Req
 * message directly and hands it to ProtoRequest, so both paths give the callback the same Resp
 * type. One shared instance is reached through getInstance, and every method logs its own elapsed
 * time when it passes a fixed threshold.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 腾讯联盟出价调用
 */
public final class GdtBiddingClient extends ApiClient2 {

    /**
     * 腾讯联盟出价调用
     * @param appId 腾讯申请的媒体唯一标识
     * @param posId 腾讯申请的广告位唯一标识
     * @param buyerId 在腾讯报备的广告接入商唯一标识
     * @param ip 用户IP
     */
    private void requestBidJson(String appId,
                                String posId,
                                String buyerId,
                                String ip,
                                final ResultCallback2<GDTS2SBiddingBean.Resp> callBack) {
                                    // Start time for the elapsed-time check at the end of the
                                    // method; the same pattern is repeated in each method and
                                    // listener below.
                                    long currentTimeMillis = java.lang.System.currentTimeMillis();
                                    
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id each come from a separate getSnapshot call.
        bidRequest.requestId = ReportUploader.getSnapshot();

        BidRequest.Impression imp = new BidRequest.Impression();
        imp.id = ReportUploader.getSnapshot();
        // Only one impression is sent: a video slot sized to the app's screen area and tagged with
        // posId. The floor currency is a decoded constant.
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;

        imp.tagId = posId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(imp);
        bidRequest.impressions = impressions;

        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        // Height uses the full screen size and width uses the app screen width; the JSON response
        // parser below reuses these two values as fallbacks for each bid's h and w.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();

        // Maps the network type to an integer code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any
        // other type, including an unknown network, becomes 0; the protobuf path uses the same
        // table.
        NetworkUtils.NetworkType thisType = NetworkUtils.getNetworkType();
        if (thisType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.ifa = DeviceInfo.getImei(AppBootstrap.getApplication());
        // didMd5 is the MD5 hex of the same identifier stored in ifa, so both fields describe one
        // device id.
        device.didMd5 = Md5Utils.md5Hex(device.ifa);
        device.ip = ip;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;

        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // Device extension ids come from the app's store (OAID) and from DeviceInfoCollector's
        // cached id, both resolved at the moment the request is built.
        deviceExt.oaid = AppBootstrap.getStore().getOaid();
        deviceExt.androidId =
                DeviceInfoCollector.getCachedDeviceId(AppBootstrap.getApplication());
        device.ext = deviceExt;

        bidRequest.device = device;

        BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
        bidRequestExt.buyerId = buyerId;
        bidRequest.ext = bidRequestExt;

        // Declared before the try block so that both listeners can capture it and log it with
        // their results.
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});
        //协议以json格式字符串请求
        try {
            // fastjson serialises the BidRequest object and the text is parsed again into an
            // org.json JSONObject, because ApiRequest takes an org.json body. The keys are
            // whatever fastjson emits for BidRequest's fields.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // POSTs the JSON body. Exactly one of the two listeners below is expected to fire, and
            // each one ends by calling the callback.
            ApiRequest request = new ApiRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject resp) {
                    long currentTimeMillis = java.lang.System.currentTimeMillis();
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.toString());
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        // Top-level string fields default to an empty string when absent, so the
                        // builder never receives null. optString also turns a numeric JSON value
                        // into its text form.
                        GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                .setId(resp.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""))
                                .setBidid(resp.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""))
                                .setCur(resp.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""))
                                .setToken(resp.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""))
                                .setNbr(resp.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""));

                        JSONArray seatbidJsonArray = resp.optJSONArray(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // A missing or empty seatbid array is not an error: the callback still
                        // gets a Resp with no seat bids.
                        if (seatbidJsonArray != null && seatbidJsonArray.length() > 0) {
                            for (int i = 0; i < seatbidJsonArray.length(); i++) {
                                JSONObject seatbidJsonObject = seatbidJsonArray.optJSONObject(i);
                                // Null or non-object entries are skipped instead of failing the
                                // whole parse; the inner bid loop does the same.
                                if (seatbidJsonObject == null) {
                                    continue;
                                }
                                // A seat bid is added even when its bid array is missing or empty,
                                // so the Resp can hold seats with zero bids.
                                GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatbidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                new byte[]{}), ""));
                                JSONArray bidArray = seatbidJsonObject.optJSONArray(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int j = 0; j < bidArray.length(); j++) {
                                        JSONObject bidJsonObject = bidArray.optJSONObject(j);
                                        if (bidJsonObject == null) {
                                            continue;
                                        }
                                        // The price is read as text and parsed as a double, with a
                                        // decoded constant as the fallback text. For example
                                        // "12.5" or the number 12.5 both give 12.5. A non-numeric
                                        // value throws NumberFormatException, which the catch
                                        // below turns into onError, so no partial Resp is
                                        // delivered. h and w fall back to the request's device
                                        // height and width, for example 2340 when the key is
                                        // absent.
                                        GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                .setPrice(Double.parseDouble(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}),
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{}))))
                                                .setLurl(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setNurl(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setId(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setImpid(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setCid(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setCrid(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setBundle(bidJsonObject.optString(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), ""))
                                                .setH(bidJsonObject.optInt(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), bidRequest.device.height))
                                                .setW(bidJsonObject.optInt(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), bidRequest.device.width));
                                        seatbidBuilder.addBid(bidBuilder.build());
                                    }
                                }
                                builder.addSeatbid(seatbidBuilder.build());
                            }
                        }
                        // Only reached after every seat and bid has been parsed. An exception
                        // thrown from inside onSuccess is also caught below and reported through
                        // onError.
                        callBack.onSuccess(builder.build());
                    } catch (Exception e) {
                        // Any parse failure is reported as the exception's message, which may
                        // itself be null.
                        callBack.onError(e.getMessage());
                    }
                    // The elapsed time is printed with a decoded suffix only when it exceeds the
                    // fixed threshold.
                    long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1716205787189L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    long currentTimeMillis = java.lang.System.currentTimeMillis();
                    // The error text starts as a decoded constant and is replaced by the
                    // VolleyError's message whenever an error object is present.
                    String errMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (null != error) {
                        errMsg = error.getMessage();
                    }
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    callBack.onError(errMsg);
                    long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1716205787189L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Enqueuing returns at once, so this method finishes before any response arrives and
            // the result reaches the caller only through the callback.
            RequestQueue requestQueue = RequestQueues.getPooledRequestQueue(AppBootstrap.getApplication());
            requestQueue.add(request);
        } catch (Exception e) {
            // Failures while building the JSON body or enqueuing are reported synchronously,
            // before requestBid returns, and no request is sent.
            callBack.onError(e.getMessage());
        }
        long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716205787189L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Initialization-on-demand holder: the JVM runs class initialisation once, so INSTANCE is
     * created lazily on the first getInstance call and is the same object on every later call from
     * any thread.
     */
    public static class InstanceHolder {
        private static final GdtBiddingClient INSTANCE = new GdtBiddingClient();

        private InstanceHolder() {}

        public static GdtBiddingClient getInstance() {
            long currentTimeMillis = java.lang.System.currentTimeMillis();
            GdtBiddingClient instance = INSTANCE;
            long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716205787189L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Public entry point to the shared instance; it adds only the timing check around the holder
     * lookup.
     */
    public static GdtBiddingClient getInstance() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        GdtBiddingClient result = InstanceHolder.getInstance();
        long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716205787189L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 腾讯联盟出价调用
     * @param appId 腾讯申请的媒体唯一标识
     * @param posId 腾讯申请的广告位唯一标识
     * @param buyerId 在腾讯报备的广告接入商唯一标识
     */
    private void requestBidProto(String appId,
                                 String posId,
                                 String buyerId,
                                 final ResultCallback2<GDTS2SBiddingBean.Resp> callBack) {
                                     long currentTimeMillis = java.lang.System.currentTimeMillis();
                                     
// Starts at 0 so that any network type not listed below keeps the "unknown" code, matching the
// else branch of the JSON path.
int connectionType = 0;
        NetworkUtils.NetworkType thisType = NetworkUtils.getNetworkType();
        if (thisType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (thisType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // Every string passed to a protobuf setter goes through nullToEmpty, because generated
        // protobuf setters throw NullPointerException on null. This path does not take the user
        // IP.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(buyerId))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();

        // Mirrors the JSON path's single video impression: the same slot tag, the same app-screen
        // size and a decoded floor currency.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // Device fields match the JSON path, except that there is no MD5 copy of the device id and
        // no IP.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(AppBootstrap.getApplication())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(AppBootstrap.getStore().getOaid()))
                        .setAndroidId(StringUtils.nullToEmpty(DeviceInfoCollector.getCachedDeviceId(AppBootstrap.getApplication())))
                        .build())
                .build();
        // The default Resp instance tells ProtoRequest which message type to parse the reply into.
        // mContext is inherited from ApiClient2, and the URL is produced by buildSignature from
        // the current region and two decoded constants.
        BaseRequest.Builder requestBuilder =
                ProtoRequest.builder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                                .setExt(ext)
                                .setApp(app)
                                .addImp(imp)
                                .setDevice(device)
                                .build())
                        .setUrl(DeviceInfoCollector.buildSignature(DeviceInfoCollector.getRegionByMode(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        ).setMethod(Request.Method.POST)
                        .setListener(new Response.Listener<GDTS2SBiddingBean.Resp>() {

                            @Override
                            public void onResponse(GDTS2SBiddingBean.Resp response) {
                                long currentTimeMillis = java.lang.System.currentTimeMillis();
// The response is converted to JSON text only when logging is enabled, so the conversion cost is
// skipped otherwise.
if(Logger.isEnabled()) {
                                    Logger.info(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + JsonFormat.printToString(response));
                                }
                                // The parsed protobuf is passed on unchanged; unlike the JSON
                                // path, no field defaults are applied here.
                                callBack.onSuccess(response);
                                long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
                                if (costTime > 1716205787189L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        })
                        .setErrorListener(new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                long currentTimeMillis = java.lang.System.currentTimeMillis();
// Forwards the Volley error's message, which can be null, as the failure reason.
callBack.onError(error.getMessage());
                                long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
                                if (costTime > 1716205787189L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
        // Sends the request asynchronously. No try block wraps this path, so an exception thrown
        // while building the message propagates to requestBid's caller instead of reaching the
        // callback.
        requestBuilder.build().execute();
        long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716205787189L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Overrides the ApiClient2 hook and always returns null.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716205787189L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * 腾讯联盟出价调用
     * @param appId 腾讯申请的媒体唯一标识
     * @param posId 腾讯申请的广告位唯一标识
     * @param buyerId 在腾讯报备的广告接入商唯一标识
     * @param ip 用户IP
     */
    public void requestBid(String appId, String posId, String buyerId, String ip,
                           ResultCallback2<GDTS2SBiddingBean.Resp> callBack) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
// When the config flag is on, the JSON path is used and receives the IP; otherwise the protobuf
// path runs and the ip argument is ignored. The flag is read on every call, so it can change
// between requests.
if (AdConfigCenter.getInstance().isFlagEnabled()) {
             requestBidJson(appId,posId,buyerId,ip,callBack);
         } else {
             requestBidProto(appId,posId,buyerId,callBack);
         }
        long costTime = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716205787189L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Private, so the holder's single instance is the only one; it passes the application context
     * to ApiClient2.
     */
    private GdtBiddingClient() {
        super(AppBootstrap.getApplication());
    }
}

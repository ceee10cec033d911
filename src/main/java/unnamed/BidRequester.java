/*
 * Sends a server-to-server bid request for one ad position and reports the outcome through a
 * callback typed on the standard response message. A single shared instance lives in a holder
 * class and is built on first access with the application object from AppBootstrap. Each call to
 * requestBid reads a flag from AdConfigCenter. If the flag is set, it uses sendCustomBid, which
 * posts a different request message to a fixed URL with caching on and turns the reply into the
 * standard shape. Otherwise it uses sendBid, which posts the standard message to a signed URL
 * built from the device region. Either way the caller's callback is run from the request's success
 * or error listener.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * S2S竞价请求
 */
public final class BidRequester extends ApiClient2 {
    /**
     * 私有化构造函数
     */
    private BidRequester() {
        // The constructor is private, so the holder's static field is the only place an instance
        // is made. AppBootstrap.getApplication() is therefore called when the holder class is
        // first initialised, not at app start.
        super(AppBootstrap.getApplication());
    }

    /**
     * 获取实例
     * @return 实例
     */
    public static BidRequester getInstance() {
        long currentTime = System.currentTimeMillis();
        // This delegates to the holder, whose static final field the JVM initialises exactly once
        // on first use. Concurrent first calls therefore still get the same instance.
        BidRequester requester = BidRequester.InstanceHolder.getInstance();
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205786752L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }

        return requester;
    }

    /**
     * 代理，用于保持单例
     */
    public static class InstanceHolder {
        /**
         * 实例
         */
        private static final BidRequester instance = new BidRequester();

        /**
         * The private constructor stops the holder from being instantiated; it exists only to
         * carry the static field.
         */
        private InstanceHolder() {}

        /**
         * 获取实例
         * @return 实例
         */
        public static BidRequester getInstance() {
            long currentTime = System.currentTimeMillis();
            BidRequester requester = instance;
            long useTime = System.currentTimeMillis() - currentTime;
            if (useTime > 1716205786752L) {
                System.out.println(useTime + string.decode(new byte[]{},
                        new byte[]{}));
            }
            return requester;
        }
    }

    @Override
    public String getFunName() {
        long currentTime = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205786753L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * 请求S2S竞价
     * @param token SDK token
     * @param posId 广告位ID
     * @param ext 额外参数
     * @param ip IP地址
     * @param callback 回调
     */
    public void requestBid(String token,
                           String posId,
                           String ext,
                           String ip,
                           ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        long currentTime = System.currentTimeMillis();
        // The flag is read on every call. A change in AdConfigCenter therefore affects the next
        // bid without recreating this singleton.
        boolean isEnableAds = AdConfigCenter.getInstance().isFlagEnabled();
        // 按配置选择自定义竞价请求或标准竞价请求
        if (isEnableAds) {
            // The ip argument is forwarded only on this custom path; sendBid takes no ip parameter
            // and never receives it.
            sendCustomBid(token, posId, ext,ip, callback);
        } else {
            sendBid(token, posId, ext, callback);
        }

        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205786752L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 请求S2S竞价
     * @param token SDK token
     * @param posId 广告位ID
     * @param ext 额外参数
     * @param callback 回调
     */
    private void sendBid(String token,
                           String posId,
                           String ext,
                           ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        // The single ad-slot id is built by joining fixed segments around the app key, posId and
        // ext. Token is turned into an empty string when null, but posId and ext are not. Java
        // concatenation therefore writes a null posId as the text "null", so posId "p1" with ext
        // null gives an id ending in "p1" plus the fixed segment plus "null". The reply is parsed
        // using the default Resp instance as its prototype.
        long currentTime = System.currentTimeMillis();
        // 构建请求
        ProtoRequest.builder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req
                        .newBuilder()
                        .setToken(StringUtils.nullToEmpty(token))
                        .addAdsLots(string.decode(new byte[]{},
                                new byte[]{}) +
                                AppBootstrap.getAppKey() + string.decode(new byte[]{},
                                new byte[]{}) +
                                posId + string.decode(new byte[]{},
                                new byte[]{}) +
                                ext)
                        .build())
                .setUrl(
                        DeviceInfoCollector.buildSignature(
                                DeviceInfoCollector.getRegionByMode(),
                                string.decode(new byte[]{},
                                        new byte[]{}),
                                string.decode(new byte[]{},
                                        new byte[]{})))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    // The isEnabled check stops resp from being formatted into JSON when logging
                    // is off. The callback below runs in both cases.
                    long currentTime1 = System.currentTimeMillis();
                    // 判断是否开启Log
                    if (Logger.isEnabled()) {
                        // 输出Log
                        Logger.info(string.decode(new byte[]{},
                                        new byte[]{}),
                                string.decode(new byte[]{},
                                        new byte[]{}) +
                                        JsonFormat.printToString(resp));
                    }
                    // 执行成功回调
                    callback.onSuccess(resp);
                    long useTime1 = System.currentTimeMillis() - currentTime1;
                    if (useTime1 > 1716205786753L) {
                        System.out.println(useTime1 + string.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    // Only the exception message reaches the caller. Throwable.getMessage()
                    // returns null when no message was set, so onFail may receive null.
                    long currentTime2 = System.currentTimeMillis();
                    // 执行错误回调
                    callback.onFail(e.getMessage());
                    long useTime2 = System.currentTimeMillis() - currentTime2;
                    if (useTime2 > 1716205786753L) {
                        System.out.println(useTime2 + string.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .build()
                .execute();

        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205786753L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * 请求S2S竞价
     * @param token SDK token
     * @param posId 广告位ID
     * @param ext 额外参数
     * @param ip IP地址
     * @param callback 回调
     */
    private void sendCustomBid(String token,
                               String posId,
                               String ext,
                               String ip,
                               ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        // The request id comes from ReportUploader.getSnapshot(), and ip and token are each turned
        // into an empty string when null. The slot id is built with the same concatenation as in
        // sendBid, so a null posId again becomes the text "null". enableCache() is set only on
        // this path.
        long currentTime = System.currentTimeMillis();
        // 构建请求
        ProtoRequest.builder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableCache()
                .setRequestMessage(
                        CSJS2SBiddingCustomBean.BidRequest
                                .newBuilder()
                                .setRequestId(StringUtils.nullToEmpty(ReportUploader.getSnapshot()))
                                .setAdxName(string.decode(new byte[]{},
                                        new byte[]{}))
                                .setIp(StringUtils.nullToEmpty(ip))
                                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(
                                                string.decode(new byte[]{},
                                                        new byte[]{}) +
                                                        AppBootstrap.getAppKey() + string.decode(new byte[]{},
                                                new byte[]{}) +
                                                        posId + string.decode(new byte[]{},
                                                new byte[]{}) +
                                                        ext)
                                        .build()
                                )
                                .setSdkToken(StringUtils.nullToEmpty(token))
                                .build()
                )
                .setUrl(string.decode(new byte[]{},
                        new byte[]{}))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    // Unlike sendBid, this log call has no isEnabled guard. The response is
                    // therefore formatted into JSON on every success.
                    long currentTime1 = System.currentTimeMillis();
                    // 输出Log
                    Logger.info((string.decode(new byte[]{},
                            new byte[]{})), (string.decode(new byte[]{},
                            new byte[]{}) + JsonFormat.printToString(resp)));
                    // 执行成功回调
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp
                            .newBuilder()
                            .setStatusCode(resp.getStatusCode())
                            .setReason(resp.getReason())
                            .setDesc(resp.getDesc())
                            ;
                    // Only the first ad in the reply is used, and any others are ignored. With
                    // zero ads the callback still receives status code, reason and description,
                    // but price, adm and notice URLs stay at their proto defaults.
                    if(resp.getAdsCount() > 0){
                        // The price is divided by 100.0, so an integer price in hundredths becomes
                        // a decimal value. For example, 1250 becomes 12.5.
                        builder.setPrice(resp.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta meta = resp.getAds(0).getCreative();
                        builder
                                .setAdm(meta.getAdm());
                        // Win and loss notice URLs are copied one by one in their original order
                        // into the matching lists of the standard response. When both lists are
                        // empty, nothing is added.
                        if(meta.getWinNoticeUrlCount() > 0 || meta.getLossNoticeUrlCount() > 0){
                            for(String url : meta.getWinNoticeUrlList()){
                                builder
                                        .addWinNoticeUrl(url);
                            }
                            for(String url : meta.getLossNoticeUrlList()){
                                builder
                                        .addLossNoticeUrl(url);
                            }
                        }
                    }
                    // The callback always receives a standard Resp built here, never the custom
                    // BidResponse. Callers therefore handle one response type whichever path
                    // requestBid chose.
                    callback.onSuccess(builder.build());
                    long useTime1 = System.currentTimeMillis() - currentTime1;
                    if (useTime1 > 1716205786753L) {
                        System.out.println(useTime1 + string.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    // As in sendBid, only the exception message is passed on, and it may be null.
                    // No partial response is delivered on failure.
                    long currentTime2 = System.currentTimeMillis();
                    // 执行错误回调
                    callback.onFail(e.getMessage());
                    long useTime2 = System.currentTimeMillis() - currentTime2;
                    if (useTime2 > 1716205786753L) {
                        System.out.println(useTime2 + string.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .build()
                .execute();

        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205786753L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

/*
 * Base for reward-video loaders that adds server-side bidding on top of BiddingAdLoader2. The
 * constructor reads the global bid type and the slot's mute flag. startBidRequest either asks
 * GdtBiddingClient for a bid with a buyer id from GDTAdSdk, or clears the bid fields and calls
 * runLoadTask directly. A bid reply is handled on the main thread: a priced first bid is stored
 * through setBidInfo; otherwise a code and message are logged, the unit is reset with prepareUnit,
 * and a report URL is sent. prepareUpperBid and sendBidReport fill placeholders in URL templates
 * and fire them with ConfigRequest, and createRewardVideoAd builds the SDK ad from the mute choice
 * and the bid token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * RewardVideo的基础,处理包括竞价请求
 */

public abstract class RewardBidAdapter extends BiddingAdLoader2 {

    /**
     * Read once in the constructor from AdConfigCenter. isAvailable, prepareUpperBid, applyPrice,
     * sendBidReport and startBidRequest each compare it with BidConstants.statusEnabled to choose
     * the server-bid path.
     */
    public final int bidEnabled;//为1时表示已启动服务端竞价
    /** The slot's sound: 0 as the platform likes, 1 muted. */
    public final int muteMode;
    /**
     * Tokens searched for in URL templates. sendBidReport replaces these three with the price in
     * cents, the lower source name and the state number, and prepareUpperBid replaces
     * indexPlaceholder with the floor price.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourcePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * getAdTypeCode() is compared with typeRewardVideo to allow server bidding. The status values
     * are passed as the state argument of sendBidReport, and applyPrice treats statusNone as a
     * missing platform price.
     */
    public interface BidConstants {
        int typeRewardVideo = 5;

        int statusNone = -1;
        int statusEnabled = 1;
        int statusBidFailed = 2;
        int statusBidDone = 3;
        int statusBidSent = 4;
    }

    /**
     * Cached by getActivity. Because the reference is weak, the adapter does not keep the Activity
     * alive, and the lookup runs again once the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * A null adSlotState gives muteMode 0. getActivity() is called only to fill activityRef; its
     * return value is dropped.
     */
    public RewardBidAdapter(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adSlotState, String logTag) {
        super(context, adController, positionConfigItem, adListener, adSlotState, logTag);
        bidEnabled = AdConfigCenter.getInstance().getBidType();
        muteMode = adSlotState != null && adSlotState.isMute() ? 1 : 0;
        getActivity();
    }

    /**
     * 上层加载完成且未启动服务端竞价时调用
     */
    public abstract void onBidStart();

    /**
     * 下层加载完成且未启动服务端竞价时调用
     */
    public abstract void onBidFinished(String bidToken, int price);

    /**
     * Static forwarders that let the anonymous bid callback in startBidRequest reach this
     * adapter's setBidInfo, applyTag and prepareUnit.
     */
    public static void timedSetBidInfo(RewardBidAdapter adapter, String token, Double price, String winUrl, String lossUrl) {
        adapter.setBidInfo(token, price, winUrl, lossUrl);
    }

    public static void timedLogMessage(RewardBidAdapter adapter, String message) {
        adapter.applyTag(message);
    }

    public static void timedClearBidState(RewardBidAdapter adapter) {
        adapter.prepareUnit();
    }

    /**
     * Only a String value under the looked-up key is copied into adInfo's module tag. A null map,
     * a missing key or a non-String value leaves the tag unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object value = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value instanceof String) {
                adInfo.setModuleTag((String) value);
            }
        }
    }

    public AdView2 wrapRequest(AdView2 adView) {
        return new IndicatorDecorator(adView);
    }

    @Override
    public AdLayout wrapResponse(AdLayout adLayout) {
        return new NativeAdContainerWrapper(adLayout);
    }

    /**
     * True only when server bidding is on. onUpperLoaded and onLowerLoaded use its negation to run
     * the client-side hooks onBidStart and onBidFinished.
     */
    @Override
    public boolean isAvailable() {
        return bidEnabled == BidConstants.statusEnabled;
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    /**
     * Collects five fields into adInfo: three are read straight from the optional service object
     * and two from a JSON string nested under one of its keys. The setters run in finally, so
     * whatever bidInfo holds when a failure happens is still applied, with missing keys set to
     * null. Nothing is applied when the service is null or is not a JSONObject, because the cast
     * fails before bidInfo is created.
     */
    @Override
    public void applyOptionalConfig() {
        JSONObject bidInfo = null;
        try {
            JSONObject bidObj = (JSONObject) getOptionalService();
            if (bidObj != null) {
                bidInfo = new JSONObject();
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // When the key is absent, the decoded default is parsed instead. If the next line
                // cannot parse the string, control jumps to catch with only the first three fields
                // gathered.
                String str = bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject adInfo = new JSONObject(str);
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (bidInfo != null ? bidInfo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (bidInfo != null) {
                adInfo.setVersion2(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.setTitle2(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.setCategory(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.setOwner(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.setTag2(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * 准备发送上层的服务端竞价请求, 前提 ：  1. 开启了服务端竞价 2. 本次请求广告类型走服务端竞价
     */
    @Override
    public void prepareUpperBid() {
        // bidToken is used as a URL template. indexPlaceholder becomes the floor price in cents,
        // or an empty string when the floor is 0; for example, 150 gives "150". The filled string
        // is written back to bidToken, and the request's outcome is only logged.
        if (bidToken != null && getAdTypeCode() == BidConstants.typeRewardVideo && bidEnabled == BidConstants.statusEnabled) {
            bidToken = bidToken.replace(indexPlaceholder, this.floorPriceCents == 0 ? "" : String.valueOf(floorPriceCents));
            ConfigRequest request = ConfigRequest.newBuilder(AppBootstrap.getApplication()).setUrl(bidToken).setSuccessListener(response -> logLoadSuccess(response)).setErrorListener(error -> logLoadError(error)).build();
            request.execute();
        }
    }

    /**
     * 准备发送下层的服务端竞价的消息上报
     */
    @Override
    public void prepareLowerBid() {
        // The lower loader's source name is MD5-hashed before it goes into the report URL. The
        // report carries priceCents and the state statusEnabled.
        String lowerSourceName = Md5Utils.md5Hex(lowerLoader.getLoader().getSourceName());
        sendBidReport(lowerSourceName, priceCents, BidConstants.statusEnabled);
    }

    /**
     * 根据竞价类型设置出价
     */
    public void applyPrice(int platformPriceCent, String price) {
        // For reward video with server bidding, the price comes from the stored bidPrice field,
        // and a null field leaves the price unchanged. For reward video without server bidding,
        // the platform price is converted from cents (for example, 1234 becomes 12.34) unless it
        // equals statusNone (-1). Other ad types parse the price string; a null or non-numeric
        // string throws, the exception is swallowed, and the price stays unchanged.
        if (getAdTypeCode() == BidConstants.typeRewardVideo) {
            if (bidEnabled == BidConstants.statusEnabled) {
                final Double bidPrice = this.bidPrice;
                if (bidPrice != null) {
                    this.setBidPrice(bidPrice);
                }
            } else if (platformPriceCent != BidConstants.statusNone) {
                setBidPrice(platformPriceCent / 100.0);
            }
        } else {
            try {
                setBidPrice(Double.valueOf(price));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Volley callbacks for the upper-bid request in prepareUpperBid. They ignore the error and
     * response objects and log only a fixed message.
     */
    private void logLoadError(VolleyError error) {
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logLoadSuccess(String json) {
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Volley callbacks for the report request in sendBidReport. They log a fixed message under a
     * suffixed tag.
     */
    private void logBidError(VolleyError error) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidSuccess(String json) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * sourceTag is a URL template. Its three placeholders receive the price in cents (empty when
     * the price is 0), the lower source name and the state number, the result is stored back into
     * sourceTag, and it is requested through Volley. For example, applyBidResult passes an empty
     * source, price 0 and state 4, so the URL carries an empty price, an empty source and "4".
     * Nothing is sent when sourceTag is null, the type is not reward video, or server bidding is
     * off.
     */
    public void sendBidReport(String lowerSrcName, int platformPriceCent, int state) {
        if (sourceTag != null && getAdTypeCode() == BidConstants.typeRewardVideo && bidEnabled == BidConstants.statusEnabled) {

            String priceCent = platformPriceCent == 0 ? "" : String.valueOf(platformPriceCent);
            sourceTag = sourceTag.replace(indexPlaceholder, priceCent).replace(sourcePlaceholder, lowerSrcName).replace(typePlaceholder, String.valueOf(state));
            final String fSourceTag = sourceTag;
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fSourceTag);
            ConfigRequest request = ConfigRequest.newBuilder(AppBootstrap.getApplication()).setUrl(fSourceTag).setSuccessListener(response -> logBidSuccess(response)).setErrorListener(error -> logBidError(error)).build();
            request.execute();
        }
    }

    /**
     * Looks up the Activity from context first and falls back to ActivityUtils' top activity. The
     * result is cached weakly even when it is null, and because a null referent fails the check
     * above, the next call repeats the lookup.
     */
    public Activity getActivity() {
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    /**
     * After the parent handling, onBidStart runs only when bidding is on but server bidding is
     * off.
     */
    @Override
    public void onUpperLoaded(AdLoader adLoader) {
        super.onUpperLoaded(adLoader);
        if (isBiddingEnabled() && !isAvailable()) {
            onBidStart();
        }
    }

    @Override
    public void onLowerLoaded(AdLoader lowerLoader) {
        super.onLowerLoaded(lowerLoader);
        if (isBiddingEnabled() && !isAvailable()) {
            // The lower loader's source name is compared with a fixed string to pick one of two
            // fixed values. That value is passed to onBidFinished as its bidToken argument,
            // together with priceCents.
            String srcName = lowerLoader.getLoader().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            onBidFinished(srcName, priceCents);
        }

    }


    /**
     * Only a reward-video request with server bidding asks for a bid. Every other case clears
     * bidId and bidPrice and loads directly with runLoadTask. An empty or null buyer id from
     * GDTAdSdk stops the bid: a message is logged through applyTag, then prepareUnit runs, the
     * same call the failure path makes through timedClearBidState.
     */
    @Override
    public void startBidRequest() {
        if (getAdTypeCode() == BidConstants.typeRewardVideo) {
            if (bidEnabled == BidConstants.statusEnabled) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    applyTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prepareUnit();
                } else {
                    // Sends the SDK info for posId as the buyer token, together with posId, the
                    // buyer id and platformAppId. onSuccess casts the result to
                    // GDTS2SBiddingBean.Resp.
                    GdtBiddingClient.getInstance().requestBid(getBuyerToken(), posId, buyerId, platformAppId, new ResultCallback2() {
                        @Override
                        public void onSuccess(Object o) {
                            onResponse((GDTS2SBiddingBean.Resp) o);
                        }

                        public void onResponse(GDTS2SBiddingBean.Resp response) {
                            // Runs on the main thread and uses only the first bid of the first
                            // seat. Its price is divided by 100 (for example, 250 gives 2.5) and
                            // stored with the response token and the bid's win and loss URLs. An
                            // empty seat or bid list leaves finished false, so the no-bid path
                            // runs.
                            ThreadHelper.postToMainThread(() -> {
                                String mBidToken = response.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                                boolean finished = false;
                                if (!seatBids.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                                    if (!bids.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bids.get(0);
                                        if (String.valueOf(bid.getPrice()) != null) {
                                            try {
                                                Double bidPrice = bid.getPrice() / 100.0;
                                                timedSetBidInfo(RewardBidAdapter.this, mBidToken, bidPrice, bid.getNurl(), bid.getLurl());
                                                finished = true;
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                                // Without a usable bid, the code defaults to "512". A non-empty
                                // nbr in the response replaces it and is matched against a fixed
                                // set of codes to append a suffix to the message; an unmatched nbr
                                // keeps the base message but is still used as the code.
                                if (!finished) {
                                    String finalNbrInt = String.valueOf(512);
                                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!TextUtils.isEmpty(response.getNbr())) {
                                        finalNbrInt = response.getNbr();
                                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalNbrInt)) {
                                            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                    }
                                    dispatchResult(finalNbrInt, msg);
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            // Failures reported by the bidding client use code "510" and the
                            // client's message.
                            dispatchResult(String.valueOf(510), msg);
                        }

                        // Posts to the main thread. When called from onResponse, which already
                        // runs there, this second post delays applyBidResult to a later message.
                        private void dispatchResult(String code, String msg) {
                            ThreadHelper.postToMainThread(() -> {
                                applyBidResult(code, msg);
                            });
                        }

                        // Order of the failure handling: reset through prepareUnit, log the code
                        // and message through applyTag, then send a report with an empty source,
                        // price 0 and state statusBidSent.
                        private void applyBidResult(String code, String msg) {
                            timedClearBidState(RewardBidAdapter.this);
                            timedLogMessage(RewardBidAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            RewardBidAdapter.this.sendBidReport("", 0, BidConstants.statusBidSent);
                        }
                    });


                }
            } else {
                // Clearing bidId and bidPrice keeps values from an earlier bid out of the plain
                // load.
                this.bidId = null;
                this.bidPrice = null;
                runLoadTask();
            }
        } else {
            this.bidId = null;
            this.bidPrice = null;
            runLoadTask();
        }
    }

    /**
     * The SDK info string for this position, used as the buyer token in requestBid.
     */
    public String getBuyerToken() {
        return GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceMapping.getSourceType(this);
    }

    /**
     * muteMode is only ever 0 or 1, so showDialog is either null (muteMode 0, which uses the
     * constructors without the boolean argument) or false (muteMode 1). With a non-empty bidToken,
     * the bidding constructor is used and a null flag is passed as true. In every case,
     * server-side verification gets getAuthorId as the user id and getExtraMedia as the custom
     * data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String bidToken) {
        Boolean showDialog = null;
        if (muteMode != 0) {
            showDialog = muteMode != 1;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(bidToken)) {
            if (showDialog == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, showDialog);
            }
        } else {
            if (showDialog != null) {
                ad = new RewardVideoAD(context, posId, listener, showDialog, bidToken);
            } else {
                ad = new RewardVideoAD(context, posId, listener, true, bidToken);
            }
        }
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getAuthorId()).setCustomData(getExtraMedia()).build());
        return ad;
    }

    /**
     * An AdListener2 receives the code and message wrapped in KeyValueInfo; any other listener
     * gets only the message through onAdFailed. With no listener, the failure is dropped.
     */
    public void notifyFailure(int errorCode, String errorMsg) {
        if (listener != null) {
            if (listener instanceof AdListener2) {
                ((AdListener2) listener).onError(new KeyValueInfo(errorCode, errorMsg));
            } else {
                listener.onAdFailed(errorMsg);
            }
        }
    }

}

/*
 * Runs a server-to-server bidding flow for CSJ ad slots and builds the AdSlot used to load them.
 * startBidRequest sends the bidding token to BidRequester. A good response stores the returned
 * markup and price through setBidInfo; any failure goes through postLoad to the main thread, where
 * loadInternal tags it and prepareLowerBid fires notice URLs built from the sourceTag templates.
 * prepareUpperBid and preloadTrackUrls fire other URL lists whose replies are only logged.
 * startLoad numbers each load per prime code id in a process-wide map, and buildAdSlot copies that
 * number, the markup and the sizes into the slot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdLoader extends BiddingAdLoader2 {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControl;
    /**
     * Markup taken from the bid response. startLoad may substitute the floor price into it, and
     * buildAdSlot attaches it with withBid only when it is non-empty.
     */
    public String adMarkup;
    /** CSJ load sequence: the position's first code id and this load's number in it (AdSlot primeRit / adloadSeq). */
    public String primeRit;
    /**
     * Assigned in startLoad before super.startLoad runs, so it stays 0 until the first load
     * starts.
     */
    public int adloadSeq;
    /**
     * Static, so every loader instance in the process shares these counters, keyed by primeRit.
     * All access synchronizes on the map itself.
     */
    private static final Map<String, Integer> LOAD_SEQ = new java.util.HashMap<>();

    /**
     * Success listener for the notice URLs fired by prepareLowerBid; it only logs and changes no
     * state.
     */
    private void onBidSuccess(String str) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error listener for the same requests; the error is logged and the request is not retried.
     */
    private void onRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public BaseAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdSlotState target, String sourceTag) {
        super(context, controller, configItem, listener, target, sourceTag);
        // primeRit starts as this loader's codeId as it stands after the superclass constructor.
        // startLoad uses it as the key for the load counter.
        this.primeRit = codeId;
    }

    /**
     * Static wrapper so the anonymous bid callback can call setBidInfo on the enclosing loader.
     * The arguments are the markup, the price, and the win and loss notice URL lists as JSON
     * strings.
     */
    public static void setBidInfoTimed(final BaseAdLoader obj, String str, Double d, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        obj.setBidInfo(str, d, str2, str3);
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareUpperBid() {
        long startTime = System.currentTimeMillis();
        // Proceeds only when bidToken is non-null and ensureInitialized returns true. bidToken is
        // read as a JSON array of URL strings, and a null parse result skips the loop.
        if (!(bidToken == null || !ensureInitialized())) {
            List<String> urls = JSON.parseArray(bidToken, String.class);
            if (urls != null) {
                for (String str : urls) {
                    // Each URL gets its own request. The replies go to onUpperSuccess and
                    // onUpperError, which only log, so nothing here changes loader state.
                    ConfigRequest.newBuilder(AppUtils3.getApplication()).setUrl(str).setSuccessListener(this::onUpperSuccess).setErrorListener(this::onUpperError).build().execute();
                }
            }
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static wrapper over postLoad for the anonymous callback in startBidRequest.
     */
    public static void postLoadTimed(final BaseAdLoader obj, String str, String str2) {
        long startTime = System.currentTimeMillis();
        obj.postLoad(str, str2);
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void postLoad(String code, String msg) {
        long startTime = System.currentTimeMillis();
        // Posting moves loadInternal onto the main thread, so callbacks arriving on other threads
        // never run it directly. The lambda captures the code and message.
        ThreadHelper.postToMainThread(() -> loadInternal(code, msg));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error listener for the requests sent by preloadTrackUrls; it only logs.
     */
    private void onPreloadError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success listener for the preloadTrackUrls requests; it only logs.
     */
    private void onPreloadSuccess(String str) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadInternal(String code, String msg) {
        long startTime = System.currentTimeMillis();
        // A loader cancelled between the post and its execution skips every step: no tag is
        // applied and no notice URLs are fired.
        if (!cancelled) {
            prepareUnit();
            // The tag joins the failure code and message with a fixed separator, for example code
            // 504 with its message when the token is missing.
            applyTag(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            // prepareLowerBid runs after applyTag, so its notice URLs go out only once the failure
            // has been recorded.
            prepareLowerBid();
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a failed upper-bid URL request; there is no retry.
     */
    private void onUpperError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a successful upper-bid URL request; the response body is not read.
     */
    private void onUpperSuccess(String str) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareLowerBid() {
        long startTime = System.currentTimeMillis();
        // Needs a non-null sourceTag and a successful ensureInitialized; otherwise nothing is
        // sent.
        if (!(sourceTag == null || !ensureInitialized())) {
            AdLoader loader = this.lowerLoader;
            // With no lower loader the tag stays empty, and the URLs still go out with an empty
            // platform value.
            String platformTag = "";
            if (loader != null) {
                // maps the lower loader's platform name to the tag put into the urls
                String platformName = loader.getSourceInfo().getPlatformName();
                char c = 65535;
                // This is a switch on a string. The hash picks a candidate case and equals
                // confirms it, so a different name with a colliding hash leaves c at 65535 and
                // falls through to the empty tag.
                switch (platformName.hashCode()) {
                    case -1818601297:
                        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                            break;
                        }
                        break;
                    case -660666483:
                        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                            break;
                        }
                        break;
                    case 70423:
                        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 93498907:
                        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                            break;
                        }
                        break;
                }
                // Each of the five recognised names maps to its own tag; any other name yields an
                // empty tag.
                if (c == 0) {
                    platformTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    platformTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    platformTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    platformTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 4) {
                    platformTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    platformTag = "";
                }
            }
            // sourceTag holds a JSON array of URL templates; a null parse result skips sending.
            List<String> templates = JSON.parseArray(sourceTag, String.class);
            if (templates != null) {
                for (String template : templates) {
                    // Three placeholders are replaced in order: a fixed substitution, then
                    // priceCents as a decimal string, then the platform tag. String.replace swaps
                    // every occurrence, and a template without a given placeholder is unchanged by
                    // that step.
                    String url = template.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), platformTag);
                    Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformTag);
                    // One request per template; the results reach only the logging listeners.
                    ConfigRequest.newBuilder(AppUtils3.getApplication()).setUrl(url).setSuccessListener(this::onBidSuccess).setErrorListener(this::onRequestError).build().execute();
                }
            }
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // The floor is divided by 1000 and then by 100, so a floorPriceCents of 250000 becomes 250
        // and then 2.5.
        double d = floorPriceCents / 1000.0d / 100.0d;
        // The read and write happen under one lock, so two concurrent starts for the same primeRit
        // cannot both read the same previous value.
        synchronized (LOAD_SEQ) {
            // The first load for a primeRit gets 1. With 3 stored, the next load gets 4, and the
            // new value is written back.
            adloadSeq = LOAD_SEQ.containsKey(primeRit) ? LOAD_SEQ.get(primeRit) + 1 : 1;
            LOAD_SEQ.put(primeRit, adloadSeq);
        }
        // The price is put into adMarkup only when the config center reports that no refresh is
        // needed. Otherwise the markup stays as received, and only the source name and request id
        // are logged.
        if (!AdConfigCenter.getInstance().needsRefresh()) {
            this.adMarkup = this.adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(d));
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass load runs after adloadSeq and adMarkup are set, so any slot built during
        // it sees the new values.
        super.startLoad();
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null in this class; applyOptionalConfig records a class name from it only when it is
     * non-null.
     */
    public Object getExtraInfo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Adds the load-sequence fields only when the config center allows bidding; the code id is
     * logged in both branches.
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigCenter.getInstance().isBidAllowed()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads two fixed keys. A null map is ignored, and a value that is not a String is logged but
     * not stored.
     */
    public void applyExtra(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                AdTextUtil.setFirstExtra((String) obj);
            }
            if (obj2 instanceof String) {
                AdTextUtil.setSecondExtra((String) obj2);
            }
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void preloadTrackUrls() {
        long startTime = System.currentTimeMillis();
        // Superclass preloading runs first. Each sourceTag template is then sent with one fixed
        // placeholder replaced, unlike prepareLowerBid, which also fills in price and platform.
        super.preloadTrackUrls();
        List<String> templates = JSON.parseArray(sourceTag, String.class);
        if (templates != null) {
            for (String str : templates) {
                String url = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                ConfigRequest.newBuilder(AppUtils3.getApplication()).setUrl(url).setSuccessListener(this::onPreloadSuccess).setErrorListener(this::onPreloadError).build().execute();
            }
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // The app screen size in pixels is the default accepted image size; the express size uses
        // the same values converted to dp.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        // Requests one ad per load with deep links allowed.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(width, height);
        float f = (float) width;
        float f2 = (float) height;
        AdSlot.Builder slotBuilder = builder.setExpressViewAcceptedSize(SizeUtils.px2dp(f), SizeUtils.px2dp(f2))
                .setUserID(getAuthorId())
                .setMediaExtra(getExtraMedia()).setOrientation(1);
        // configureBuilder runs before build, so primeRit and adloadSeq are on the slot whenever
        // bidding is allowed.
        configureBuilder(slotBuilder);
        if (renderControl) {
            slotBuilder.supportRenderControl();
        }
        // Null or empty markup means no bid, and the slot then loads without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        // Splash slots take their container's size when a container is attached. A container not
        // yet laid out reports 0 or less, so the screen size is kept. A 1080x1920 container
        // instead sets image size 1080x1920 and the express size to those values in dp.
        if (getAdSourceType() == AdSourceType.SPLASH && this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                int width2 = container.getWidth();
                int height2 = container.getHeight();
                if (width2 <= 0 || height2 <= 0) {
                    slotBuilder.setImageAcceptedSize(width, height);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(f), SizeUtils.px2dp(f2));
                } else {
                    slotBuilder.setImageAcceptedSize(width2, height2);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) width2), SizeUtils.px2dp((float) height2));
                }
            }
        }
        AdSlot slot = slotBuilder.build();
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786729L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void startBidRequest() {
        long startTime = System.currentTimeMillis();
        // Without initialization the bid is skipped and runLoadTask takes over.
        if (!ensureInitialized()) {
            runLoadTask();
        } else if (TextUtils.isEmpty(getBiddingToken())) {
            postLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The IP comes from positionConfigItem and is null when there is no config item.
            BidRequester.getInstance().requestBid(getBiddingToken(), platformAppId, codeId, (positionConfigItem != null ? positionConfigItem.getIp() : null), new ResultCallback2() {

                public void onResponse(final CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    // The response is handled on the main thread, the same thread that postLoad
                    // uses for failures.
                    ThreadHelper.postToMainThread(() -> handleResponse(resp));
                    long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786727L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(Object obj) {
                    long startTime = System.currentTimeMillis();
                    onResponse((CSJS2SBiddingBean.Resp) obj);
                    long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786727L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    // The status code is turned into a string, and an empty string falls back to
                    // 512.
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) code = String.valueOf(512);
                    // adMarkup is assigned before validation, so a rejected response still
                    // overwrites the previous markup.
                    adMarkup = resp.getAdm();
                    // Success needs the status to equal one fixed code and the markup to be
                    // non-empty. Anything else posts the status code and the description, or a
                    // fixed message when the description is empty.
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) || TextUtils.isEmpty(adMarkup)) {
                        String desc = resp.getDesc();
                        postLoadTimed(BaseAdLoader.this, code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    try {
                        // The price is parsed from its string form, and a non-numeric value throws
                        // into the catch below.
                        double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                        String winNoticeUrls = JSON.toJSONString(resp.getWinNoticeUrlList_2());
                        String lossNoticeUrls = JSON.toJSONString(resp.getLossNoticeUrlList_2());
                        setBidInfoTimed(BaseAdLoader.this, adMarkup, price, winNoticeUrls, lossNoticeUrls);
                    } catch (Exception e) {
                        // Any exception while parsing the price or serializing the URL lists is
                        // reported as code 512 through the same failure path.
                        code = String.valueOf(512);
                        String desc = resp.getDesc();
                        postLoadTimed(BaseAdLoader.this, code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    }
                    long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // bid request failed
                @Override
                public void onError(String str) {
                    long startTime = System.currentTimeMillis();
                    // An empty error message is replaced with fixed text, and the failure is
                    // reported with code 510.
                    if (TextUtils.isEmpty(str)) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    postLoadTimed(BaseAdLoader.this, String.valueOf(510), str);
                    long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786727L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Subclasses supply the token sent to BidRequester; a null or empty token makes
     * startBidRequest fail with 504 without a network bid.
     */
    public abstract String getBiddingToken();

    // 创建广告对象
    public TTAdNative getAdNative() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK's ad manager for an ad-native object bound to this loader's context; the
        // result is not cached here.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adNative;
    }

    @Override
    public void applyOptionalConfig() {
        long startTime = System.currentTimeMillis();
        // Declared outside the try so the finally block can read it even when a later step throws.
        JSONObject optionalConfig = null;
        try {
            // A service object that is not a JSONObject throws ClassCastException, which the
            // Throwable handler below catches.
            JSONObject serviceConfig = (JSONObject) getOptionalService();
            if (serviceConfig != null && serviceConfig.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested config is a JSON string stored under one key of the service config.
                // Two more values are copied in from the outer object and are null when absent.
                optionalConfig = new JSONObject(serviceConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                optionalConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                optionalConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // Any failure, including a bad cast or invalid JSON, is logged. When getExtraInfo is
            // non-null, its class name is stored as well.
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getExtraInfo() != null) {
                AdTextUtil.setAdClassName(getExtraInfo().getClass().getName());
            }
        } finally {
            // The five values are pushed whenever optionalConfig was built, even if a later put
            // threw, and each missing key becomes null.
            if (optionalConfig != null) {
                AdTextUtil.setFirstOptionalValue(optionalConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.setSecondOptionalValue(optionalConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.setThirdOptionalValue(optionalConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.setFourthOptionalValue(optionalConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.setFifthOptionalValue(optionalConfig.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long endTime = System.currentTimeMillis(); if (endTime - startTime > 1716205786728L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

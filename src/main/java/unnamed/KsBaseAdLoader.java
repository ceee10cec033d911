/*
 * Kuaishou-side loader that runs a server-to-server bid. It gets a token from the KsAdSDK load
 * manager, sends it through KuaiShouBidding, and on a winning first bid rewrites the win notice
 * URL with the ecpm. The rebuilt response is stored as JSON in bidResponseJson, so later
 * buildScene calls attach it through setBidResponse, and the price and notice URLs go to
 * setBidInfo. Every failure is posted to the main thread and handled by handleFailure, which
 * clears load state, reports the failure and sends a loss notice through prepareLowerBid.
 * prepareUpperBid and prepareLowerBid fill price placeholders into template URLs and fire them
 * with ConfigRequest, only logging the replies.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手 SDK 加载基类，负责 S2S 竞价请求以及竞价结果的上报
 */
public abstract class KsBaseAdLoader extends BiddingAdLoader2 {

    /**
     * Two roles: the success value of the bid response's result field, and the resultParam sent in
     * a loss report when the lower loader's platform matches the first compared name. STATE_TWO is
     * the resultParam for every other platform.
     */
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    /**
     * Stays null until a bid wins. While it is null or empty, buildScene adds no bid response to
     * the scene.
     */
    public String bidResponseJson;
    /** The slot's sound: 0 as the platform likes, 1 muted. */
    public final int muteMode;

    public KsBaseAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adPlatformConfig, String dspTag) {
        super(context, controller, positionConfigItem, adListener, adPlatformConfig, dspTag);
        // A null adPlatformConfig counts as not muted, giving 0.
        muteMode = adPlatformConfig != null && adPlatformConfig.isMute() ? 1 : 0;
    }

    @Override
    public void startBidRequest() {
        // When ensureInitialized() is false, no bid is requested and the normal load task runs
        // instead.
        if (ensureInitialized()) {
            String tk = requestBidToken();
            // A missing load manager or an empty token fails with code 504 before any network
            // request.
            if (TextUtils.isEmpty(tk)){
                dispatchFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            KuaiShouBidding.getInstance().requestBid(tk, posId, platformAppId, new ResultCallback2() {

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse response = resp.getKsOriginResponse();
                    String ksCode = String.valueOf(response.getResult());
                    String ksMsg = response.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> list = response.getAdBidsList();
                    // Only a result equal to 1 with at least one bid counts as a win, and only the
                    // first bid in the list is used.
                    if (response.getResult() == STATE_ONE && !list.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bidResp = list.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bidResp.getBidEcpm()))) {
                            // 构建新的响应对象，写入 bidEcpm 与替换过价格的 winNoticeUrl
                            String nurl = bidResp.getWinNoticeUrl();
                            long ecpm = bidResp.getEcpm();
                            if (!TextUtils.isEmpty(nurl)) {
                                // The placeholder in the win notice URL becomes the raw ecpm. For
                                // example, ecpm 1234 puts "1234" in the URL.
                                nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                KuaiShouS2SBiddingBean.KsOriginResponse newResp =
                                    response.toBuilder().setAdBids(0, response.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(nurl).build()).build();
                                // This JSON is both the token handed to setBidInfo and the bid
                                // response that buildScene attaches later.
                                KsBaseAdLoader.this.bidResponseJson = JsonFormat.printToString(newResp);
                                // The price passed on is ecpm divided by 100. For example, 1234
                                // gives 12.34.
                                Double bidPrice = bidResp.getEcpm() / 100d;
                                dispatchWinResult(KsBaseAdLoader.this, KsBaseAdLoader.this.bidResponseJson, bidPrice, nurl, bidResp.getLossNoticeUrl());
                                // Returning here skips the failure report below, so a win never
                                // reaches dispatchFailureFrom.
                                return;
                            } catch (Exception e) {
                                // If building or printing the response throws, the win becomes a
                                // failure with code 512 and a decoded message.
                                ksCode = String.valueOf(512);
                                ksMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Both a lost bid and a failed conversion end here. An empty code falls back
                    // to 512, and an empty message falls back to a decoded default.
                    String failCode = ksCode;
                    String failMsg = ksMsg;
                    if (TextUtils.isEmpty(failCode)) {
                        failCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(failMsg)) {
                        failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    dispatchFailureFrom(KsBaseAdLoader.this, failCode, failMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    // The result is cast without a check, so any other type throws
                    // ClassCastException inside the callback.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                }

                @Override
                public void onError(String message) {
                    // Transport-level errors always use code 510, together with the message the
                    // bidding client supplies.
                    dispatchFailureFrom(KsBaseAdLoader.this, String.valueOf(510), message);
                }
            });
        } else {
            runLoadTask();
        }
    }

    private String requestBidToken() {
        // A null load manager yields null, which startBidRequest turns into failure 504.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // The token is built from the current scene, so it includes bidResponseJson when one is
        // already stored.
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    public void runWhenReady(Runnable task) {
        // Without a load manager, the task never runs. Instead, load state is cleared and a
        // decoded failure message is reported.
        if (KsAdSDK.getLoadManager() == null) {
            clearLoadState();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        task.run();
    }

    private void handleFailure(String code, String msg) {
        // After cancellation, a failure is dropped whole: no state reset, no report and no loss
        // notice.
        if (cancelled) {
            return;
        }
        clearLoadState();
        reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // Every failure that is not cancelled also sends the loss notice.
        prepareLowerBid();
    }

    @Override
    public boolean isPreloadable() {
        // Preloading is allowed exactly when the SDK reports itself initialized.
        return ensureInitialized();
    }

    public KsScene.Builder buildScene() {
        // posId must be a decimal number string. Otherwise parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> extraData = new HashMap<>();
        // The author id and the extra media value are sent as reward-callback extra data under two
        // decoded keys.
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAuthorId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getExtraMedia());
        builder.rewardCallbackExtraData(extraData);
        // Only after a winning bid is the stored bid response attached to the scene.
        if (!TextUtils.isEmpty(bidResponseJson)) {
            builder.setBidResponse(bidResponseJson);
        }
        return builder;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * 把快手广告的应用名、公司、包名和描述写入 AdTextUtil
     */
    @Override
    public void applyOptionalConfig() {
        AdInfo adInfo;
        try {
            // getAdInfo() is cast to AdInfo. Any Throwable, including ClassCastException, is
            // logged and AdTextUtil is left as it was.
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // With an app name, the title, corporation and package all come from the base
                // info. Without one, productName becomes the title and corporation and package are
                // not touched. The description is set in both cases.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdTextUtil.setTitle(adInfo.adBaseInfo.appName);
                    AdTextUtil.setCorporation(adInfo.adBaseInfo.corporationName);
                    AdTextUtil.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdTextUtil.setTitle(adInfo.adBaseInfo.productName);
                }
                AdTextUtil.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    public void handleExtraData(Map<String, Object> info) {
        if (info != null) {
            // The value under the decoded key is stored through toString(). A null map or a
            // missing value changes nothing.
            Object data = info.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                AdTextUtil.setExtraData(data.toString());
            }
        }
    }

    @Override
    public void prepareUpperBid() {
        // bidToken is used as a URL template with two placeholders, filled with priceCents and
        // floorPriceCents. For example, 500 and 300 put "500" and "300" into the URL. A null
        // bidToken sends nothing.
        if (bidToken != null) {
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
            String bidUrl = bidToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(floorPriceCents));
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bidUrl);

            ConfigRequest request = ConfigRequest.newBuilder(AppBootstrap.getApplication())
                    .setUrl(bidUrl)
                    .setSuccessListener((s) -> {
                        // The reply body is not read; success and failure are only logged.
                        logReplyBody(s);
                    })
                    .setErrorListener((volleyError) -> {
                        logReplyError(volleyError);
                    }).build();
            request.execute();
        }
    }

    private void logReplyBody(String s) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logReplyError(VolleyError volleyError) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareLowerBid() {
        // sourceTag is the loss-notice template. resultParam is "1" when the lower loader's
        // platform equals the first compared name. Otherwise it is "2", and platformId is chosen
        // by matching one of three further names, or a default.
        if (sourceTag != null) {
            String priceParam = String.valueOf(priceCents);
            String resultParam = null;
            String platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
            String adv = null;
            AdLoader loader = this.lowerLoader;
            if (loader != null) {
                adv = loader.getController().getPlatformName();
            } else {
                // With no lower loader, the empty name is what gets compared.
                adv = "";
            }
            if (adv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultParam = STATE_ONE + "";
            } else {
                resultParam = STATE_TWO + "";
                if (adv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adv.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // The replacements run in this order: price, then result, then platform id.
            String finalUrl = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), priceParam)
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), resultParam)
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), platformId);
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
            ConfigRequest request = ConfigRequest.newBuilder(AppBootstrap.getApplication())
                    .setUrl(finalUrl)
                    .setSuccessListener((s) -> {
                        logSendSuccess(s);
                    })
                    .setErrorListener((volleyError) -> {
                        logSendError(volleyError);
                    }).build();
            request.execute();
        }
    }

    private void logSendSuccess(String s) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logSendError(VolleyError volleyError) {
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 确保在UI线程运行
    private void dispatchFailure(String code, String message) {
        // handleFailure always runs on the main thread, after the caller that posted it has
        // returned.
        ThreadHelper.postToMainThread(() -> {
            handleFailure(code, message);
        });
    }

    /**
     * 把竞价结果交给加载器保存
     */
    public static void dispatchWinResult(KsBaseAdLoader adLoader, String token, Double num, String url, String win) {
        // The token is the winning bid's JSON and the price is ecpm/100. The last argument
        // receives the loss notice URL, not a win URL.
        adLoader.setBidInfo(token, num, url, win);
    }

    public static void dispatchFailureFrom(KsBaseAdLoader adLoader, String code, String message) {
        // A static route so the anonymous bid callback can reach the private dispatchFailure.
        adLoader.dispatchFailure(code, message);
    }
}

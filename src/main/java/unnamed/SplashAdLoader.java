/*
 * Loads and shows a splash ad through the ad SDK's SplashAd and takes part in price bidding via
 * BiddingAdLoader. requestAd builds the request, creates the SDK object with a listener and starts
 * loading. The listener turns SDK callbacks into the shared adListener events and the base-class
 * bidding calls. show later puts the ad into the slot's container. The win is reported to the SDK
 * when the ad is presented, and a loss through reportBiddingFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 解释：百度开屏广告展示器
 */
public class SplashAdLoader extends BiddingAdLoader {

    /**
     * Assigned anew on each requestAd call and null before it. destroy, onAdPresent and
     * reportBiddingFailure check for null, but show and fetchData do not, so those two need
     * requestAd to have run first.
     */
    private SplashAd splashAd;

    public SplashAdLoader(Context context,
                          BaseAdController adController,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener3 listener,
                          AdSlotState state,
                          String codeId) {
        super(context, adController, configItem, listener, state, codeId);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK object if one was created.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * Width and height come from the current Configuration in dp, so a rotated screen gives
     * swapped values.
     */
    @Override
    public void requestAd() {
        //开屏高度获取屏幕高度
        RequestParameters.Builder paramsBuilder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK object gets the application context. Each listener callback checks adListener
        // for null before forwarding, so a loader without a listener still logs and records state.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, paramsBuilder.build(), new SplashInteractionListener() {
            // Left empty because load completion is signalled from onAdCacheSuccess instead.
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdDismissed() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // The message is stored before notifyLoadFailed so it is already set when failure
                // handling runs.
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                //记录失败信息
                setErrorMessage(msg);
                //结束当前加载
                notifyLoadFailed();
            }

            @Override
            public void onAdCacheSuccess() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed and reported only when the slot state is ready. onAdLoaded
                // is forwarded either way.
                if (isStateReady()) {
                    //拿到ecpm，比价使用
                    double price = parsePrice(splashAd.getECPMLevel());
                    reportEcpm(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // A cache failure triggers neither notifyLoadFailed nor a listener event.
            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdPresent() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdPresent();
                }
                if (splashAd != null) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + splashAd.getECPMLevel());
                    // The SDK is told it won at display time, using its own ECPM level as the
                    // winning price.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLpClosed() {
                //详情页关闭回调
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // The app sid from the global app config is set on the SDK object before load is called.
        splashAd.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());

        splashAd.load();
    }

    @Override
    public void show(Activity activity) {
        // Without a container there is nowhere to render. The show is marked failed and the SDK's
        // show is never called.
        if (slotState.getContainer() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(logTag, msg);
            markShowFailed(msg);
            return;
        }
        splashAd.show(slotState.getContainer());
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads a field of splashAd through reflection, then a field of that result. A missing
        // field or a null intermediate throws, and the Throwable goes to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader winner) {
        // Base-class handling runs first. The SDK is then told it lost, with this loader's price
        // description and a stats map built from the winning loader.
        super.reportBiddingFailure(winner);
        if (splashAd != null) {
            //平台的竞败方法
            String ecpm = getPriceDescription();
            HashMap<String, Object> statsMap = buildStatsMap(winner);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statsMap.toString());
            splashAd.biddingFail(ecpm, statsMap);
        }
    }
}

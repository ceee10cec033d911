/*
 * Loads one Baidu native feed ad for a bidding slot, wraps it for display and reports bidding
 * outcomes back to the SDK. loadAd sizes the request from the slot container. Its feed listener
 * keeps the first response, reports its eCPM when the state is ready, and builds nativeAd by style
 * type before calling onAdLoaded. showAd chains a listener that sends a bidding success at the
 * response's own eCPM on release, while reportBiddingFail sends a failure built from the winning
 * loader. Both reporting paths and fetchData act on the response that loadAd stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeFeedAd2 extends BiddingAdLoader {

	/**
	 * Created once in the constructor and reused by every loadAd call.
	 */
	private BaiduNativeManager nativeManager;
	/**
	 * Null until a load succeeds; each successful load replaces it with that load's first
	 * response.
	 */
	private NativeResponse nativeResponse;

	public BaiduNativeFeedAd2(
			Context context,
			BaseAdController adController,
			PositionConfigBean.PositionConfigItem positionConfig,
			AdListener3 adListener, AdSlotState slotState, String slotId) {
		super(context, adController, positionConfig, adListener, slotState, slotId);
		// Relies on the superclass constructor having set placementId before this line runs.
		nativeManager = new BaiduNativeManager(context, this.placementId);
	}

	@Override
	public boolean isValid() {
		return super.isValid();
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.FEED;
	}

	@Override
	public void loadAd() {
		RequestParameters.Builder builder = buildRequestParameters();
		// Stays 0 when there is no slot state or container, or when the container is not laid out
		// yet, and then no width is set on the request.
		int containerWidth = 0;
		ViewGroup container;
		if (slotState != null && (container = slotState.getContainer()) != null) {
			containerWidth = container.getWidth();
		}
		if (containerWidth > 0) {
			builder.setWidth(containerWidth);
		}
		// The app sid is set again on every load from the app config.
		nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
		nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onNativeLoad(List<NativeResponse> list) {
				Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				// An empty list takes the failure path, so listeners get notifyLoadFailed and
				// never onAdLoaded.
				if (list == null || list.size() == 0) {
					setErrorMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					notifyLoadFailed();
					return;
				}
				// Only the first response is used; any further entries are ignored.
				nativeResponse = list.get(0);

				// The price is only reported in the ready state, after parsePrice turns the ECPM
				// level string into a number.
				if (isStateReady()) {
					double originalPrice = parsePrice(nativeResponse.getECPMLevel());
					reportEcpm(originalPrice);
				}
				if (nativeResponse.getStyleType() == 37) {
					// 视频广告
					Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					nativeAd = new BaiduNativeAd3(context, nativeResponse, adListener);
					((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
				} else {
					Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					nativeAd = new BaiduNativeAd2(nativeResponse, adListener);
				}
				// The listener is optional; with none, loading still stores nativeAd.
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onNativeFail(int errorCode, String message) {
				// onNoAd builds the same detail, so callers cannot tell the two failures apart
				// except by code and message.
				String logDetail = errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message;
				Logger.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + logDetail);
				setErrorMessage(logDetail);
				notifyLoadFailed();
			}

			@Override
			public void onNoAd(int errorCode, String message) {
				String logDetail = errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message;
				Logger.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + logDetail);
				setErrorMessage(logDetail);
				notifyLoadFailed();
			}

			@Override
			public void onVideoDownloadSuccess() {
				// The video download callbacks and onLpClosed only log.
				Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onLpClosed() {
				Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onVideoDownloadFailed() {
				Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		});
	}

	@Override
	public void showAd(Activity topActivity) {
		if (nativeAd != null) {
			// Only the BaiduNativeAd3 wrapper is handed the showing activity.
			if (nativeAd instanceof BaiduNativeAd3) {
				((BaiduNativeAd3) nativeAd).setContext(topActivity);
			}
			// The chain still forwards events to adListener; the override only adds the bidding
			// success after the normal release handling.
			nativeAd.setListener(new AdListenerChain(adListener, null) {
				@Override
				public void onAdReleased() {
					super.onAdReleased();
					if (isStateReady() && nativeResponse != null) {
						Logger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{})
								+ getAdController().getPlatformName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
								+ placementId + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
								+ nativeResponse.getECPMLevel());
						nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
					}
				}
			});
		}
		// onShown is called even when no ad was loaded.
		onShown();
	}

	@Override
	public Object fetchData() throws Throwable {
		// Reads a field of the stored response by reflection; any reflection error is thrown to
		// the caller.
		return ReflectUtils.reflect(nativeResponse)
				.field(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				.get();
	}

	@Override
	public void reportBiddingFail(AdLoader winAdLoader) {
		super.reportBiddingFail(winAdLoader);
		// Without a loaded response, only the superclass handling runs and the SDK gets no failure
		// notice.
		if (nativeResponse != null) {
			String winnerPriceDescription = getPriceDescription();
			HashMap statsMap = buildStatsMap(winAdLoader);
			Logger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{})
					+ getAdController().getPlatformName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + placementId
					+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + winnerPriceDescription
					+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statsMap.toString());
			nativeResponse.biddingFail(winnerPriceDescription, statsMap);
		}
	}
}

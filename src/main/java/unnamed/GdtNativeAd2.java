/*
 * Adapts a Tencent ad SDK unified native ad, held as host, to the shared NativeAdBase interface by
 * mapping its text and image getters and binding it to the app's views. registerViews finds or
 * creates a NativeAdContainer, binds host to it and installs an event listener. That listener
 * passes clicks and exposures to the base class and reports errors to AdStatsManager with this
 * ad's placement, request and extra fields. getAdIconView lazily creates a MediaView for pattern
 * type 2, and registerViews binds video only if that view already exists, so getAdIconView must
 * run before registerViews.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇原生广告
 */
public class GdtNativeAd2 extends NativeAdBase<NativeUnifiedADData> {
    /**
     * These three identifiers are read only through the static getters below, when an SDK error is
     * reported.
     */
    private final String placementId;
    /**
     * Stays null until registerViews binds a MediaView, which then builds a default option set.
     */
    private VideoOption videoOption;
    private final String requestId;
    private final String extraInfo;

    /**
     * Side length in pixels of the relay click view, rounded by DensityUtil2 from 15.
     */
    private static final int clickViewSizePx = DensityUtil2.floatToIntRound(15f);

    public GdtNativeAd2(NativeUnifiedADData nativeAd, String placementId, String requestId, String extraInfo, AdListener3 adListener) {
        // Passes a null VideoOption, so registerViews builds default options on demand.
        this(nativeAd, (VideoOption) null, placementId, requestId, extraInfo, adListener);
    }

    public GdtNativeAd2(NativeUnifiedADData nativeAd, VideoOption videoOption, String placementId, String requestId, String extraInfo, AdListener3 adListener) {
        super(nativeAd, adListener);
        this.placementId = placementId;
        this.requestId = requestId;
        this.extraInfo = extraInfo;
        this.videoOption = videoOption;
    }

    @Override
    public String getIconUrl() {
        return host.getDesc();
    }

    @Override
    public String getCallToAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void render() {
        // Destroys the host ad and ignores any exception from it; the host reference itself is
        // kept.
        try {
            if (host != null) {
                host.destroy();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public void registerViews(@NonNull ViewGroup rootView, @NonNull final List<View> clickableViews) {
        if (rootView == null && clickableViews != null && clickableViews.size() > 0) {
            return;
        }

        Context context = rootView.getContext();
        // Reuses a container found among rootView's ancestors so a second one is not stacked on
        // the layout.
        NativeAdContainer adContainer = findAdContainer2(rootView);
        List<View> clickViews = clickableViews;
        final View clickView;
        // With no container, rootView gets a full-size container holding one small view, and only
        // that view is bound as clickable. clickableViews must then be non-empty, because get(0)
        // on an empty list throws IndexOutOfBoundsException.
        if (adContainer == null) {
            adContainer = new NativeAdContainer(context);

            rootView.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            clickView = new View(context);
            {
                clickViews = new ArrayList<>();
                clickViews.add(clickView);
                adContainer.addView(clickView, clickViewSizePx, clickViewSizePx);

                View firstClick = clickableViews.get(0);
                // 对事件转发view，增加 点击监听
                firstClick.setOnClickListener(view -> {
                    clickView.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        } else {
            // With an existing container, the caller's clickable views are bound unchanged.
            clickView = null;
        }

        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        host.bindAdToView(context, adContainer, null, clickViews);

        // Bridges SDK callbacks to the base class: clicks call postAdClicked, exposures call
        // postAdImpression, and status changes are ignored.
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                postAdClicked();
            }

            @Override
            public void onADError(AdError adError) {
                // Joins the error code, a decoded text and the error message into one string for
                // the report.
                String error = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                AdStatsManager.getInstance(AppBootstrap.getApplication())
                        .reportAdStatus(1, getPlacementId(GdtNativeAd2.this),
                                getRequestId(GdtNativeAd2.this),
                                getExtraInfo(GdtNativeAd2.this),
                                error);
            }

            @Override
            public void onADExposed() {
                postAdImpression();
            }

            @Override
            public void onADStatusChanged() {
            }
        });

        // mediaView is set only by getAdIconView, so video binding needs that call first.
        if (this.mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            //绑定视频广告容器
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    /**
     * 在rootView的上层父view（最多6层）中查找NativeAdContainer，如果有则不用重新添加一个容器
     */
    private NativeAdContainer findAdContainer2(ViewGroup rootView) {
        // The loop checks parents at seekIndex 0 through 5, so six ancestors. For example, a
        // container that is rootView's grandparent fails the check at 0 and matches at 1. A null
        // parent ends the search early.
        final int indexLimit = 5;
        int seekIndex = 0;
        ViewParent parent = rootView.getParent();
        while (true) {
            if (seekIndex > indexLimit) {
                break;
            }
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            } else {
                if (parent != null) {
                    parent = parent.getParent();
                    seekIndex++;
                } else {
                    break;
                }
            }
        }
        return null;
    }


    @Override
    public List<String> getImageUrls() {
        // The base-class keywords field caches the list after the first call, so later changes to
        // host images are not seen. When the image list is null or empty, the list holds the
        // single value from getImgUrl.
        if (null == keywords) {
            keywords = new ArrayList<>();

            List<String> picsList = host.getImgList();
            if (picsList != null && !picsList.isEmpty()) {
                keywords.addAll(picsList);
            } else {
                keywords.add(host.getImgUrl());
            }
        }

        return keywords;
    }

    @Override
    public String getAdvertiserName() {
        return host.getIconUrl();
    }

    @Override
    public String getButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStoreName() {
        return host.getTitle();
    }

    /**
     * Static accessors used by the anonymous listener in registerViews to read this instance's
     * fields.
     */
    public static String getRequestId(GdtNativeAd2 ad) {
        return ad.requestId;
    }

    public static String getPlacementId(GdtNativeAd2 ad) {
        return ad.placementId;
    }

    public static String getExtraInfo(GdtNativeAd2 ad) {
        return ad.extraInfo;
    }

    private MediaView mediaView;

    @Override
    public View getAdIconView() {
        // 视频类型，返回视频View
        if (host.getAdPatternType() == 2) {
            // The MediaView is created once with the application context and returned on every
            // later call. Other pattern types get null.
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View mAdView) {
        boolean methodExist = true;
        try {
            // Looks up, by reflection, a method on NativeAdBase that takes a ViewGroup and a List.
            // Only if it is missing does this method register mAdView as the single clickable
            // view; otherwise it does nothing.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            methodExist = false;
        }
        if (!methodExist) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mAdView);
            this.registerViews(container, clickableViews);
        }
    }

    @Override
    public String getTitle() {
        // Prefers a non-empty app name from host's MIIT info and falls back to host's title.
        // getAppMiitInfo may be called up to three times.
        if (host.getAppMiitInfo() != null && !TextUtils.isEmpty(host.getAppMiitInfo().getAppName())) {
            return host.getAppMiitInfo().getAppName();
        } else {
            return host.getTitle();
        }
    }

    @Override
    public boolean isVideoAd() {
        // Answers with host's isAppAd result.
        return host.isAppAd();
    }
}

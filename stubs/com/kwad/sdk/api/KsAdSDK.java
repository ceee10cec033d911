// Stand-in for Kuaishou's KsAdSDK (the Kuaishou ad SDK is not served by any registry): init succeeds; every ad load answers no fill, and drama lists answer an error, through the caller's listener on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

public class KsAdSDK {
    private static final int NO_FILL = 40003;
    private static final String NO_FILL_MESSAGE = "no fill";

    private static SdkConfig config;
    private static boolean personalRecommend = true;

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static final KsTubePage NO_CONTENT_TUBE_PAGE = new KsTubePage() {
        @Override
        public Fragment getFragment() {
            return new PlaceholderFragment();
        }

        @Override
        public KsContentPage loadTubeContentPage(KSTubeChannelData channelData) {
            return null;
        }

        @Override
        public void setPageInteractListener(PageInteractListener listener) {
        }

        @Override
        public void requestTube(int pageIndex, int pageSize, KSTubeLoadListener listener) {
            answerNoContent(listener);
        }

        @Override
        public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
            answerNoContent(listener);
        }

        private void answerNoContent(final KSTubeLoadListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }
    };

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public String getBidRequestToken(KsScene scene) {
            return "";
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, final NativeAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, final FeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
            return NO_CONTENT_TUBE_PAGE;
        }
    };

    /**
     * Stores the config and returns true without setting anything up; the real init starts the SDK
     * and can return false when that fails.
     */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * Only records the flag; the real SDK uses it to turn personalized recommendations on or off.
     */
    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    /**
     * Does nothing, unlike the real SDK, which pauses the video player that is currently playing.
     */
    public static void pauseCurrentPlayer() {
    }

    /**
     * Does nothing, unlike the real SDK, which resumes the current video player.
     */
    public static void resumeCurrentPlayer() {
    }

    // the page the drama feed shows: no drama can be had here
    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText("No content");
            return textView;
        }
    }
}

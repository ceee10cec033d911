// Stand-in for Pangle drama (DJX) SDK's DJXSdk: init and start succeed; no drama can be had (lists answer an error, sign-in answers not signed in) and its play page is a plain page saying so.
package com.bytedance.sdk.djx;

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

import com.bytedance.sdk.djx.model.DJXUser;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.List;
import java.util.Map;

public class DJXSdk {
    private static final int NO_CONTENT = -1;
    private static final String NO_CONTENT_MESSAGE = "no content";
    private static final int NOT_SIGNED_IN = -2;
    private static final String NOT_SIGNED_IN_MESSAGE = "not signed in";

    private static DJXSdkConfig config;
    private static boolean started;

    private static final IDJXService SERVICE = new IDJXService() {
        @Override
        public String getSignString(String token, String nonce, long time, Map<String, String> params) {
            return "";
        }

        @Override
        public void login(String signString, final IDJXCallback<DJXUser> callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The answer comes in a later main-thread message, never within the login
                    // call.
                    callback.onError(NOT_SIGNED_IN, NOT_SIGNED_IN_MESSAGE);
                }
            });
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
            answerNoContent(callback);
        }

        @Override
        public void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback) {
            answerNoContent(callback);
        }

        @Override
        public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
            answerNoContent(callback);
        }

        @Override
        public void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback) {
            answerNoContent(callback);
        }

        // Every drama query answers onError(-1, "no content") in a later main-thread message,
        // whatever its page, count or ids.
        private void answerNoContent(final IDJXDramaCallback callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(NO_CONTENT, NO_CONTENT_MESSAGE);
                }
            });
        }
    };

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return new PlaceholderWidget();
        }
    };

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void init(Context context, String appId, DJXSdkConfig sdkConfig) {
        // Only the config is kept, and the app id is dropped.
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                // started becomes true only when this posted message runs, so isStartSuccess is
                // still false right after start returns.
                started = true;
                listener.onStartComplete(true, "");
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static class PlaceholderWidget implements IDJXWidget {
        private final Fragment fragment = new PlaceholderFragment();
        /**
         * The index starts at 1 and changes only through setCurrentDramaIndex. seekTo and refresh
         * do nothing.
         */
        private int currentIndex = 1;

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void backRefresh() {
        }

        @Override
        public void destroy() {
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        @Override
        public void scrollToTop() {
        }

        @Override
        public void refresh() {
        }

        @Override
        public int getCurrentDramaIndex() {
            return currentIndex;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            currentIndex = index;
        }

        @Override
        public void seekTo(long time) {
        }
    }

    // the page a drama widget shows: no drama can be played here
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

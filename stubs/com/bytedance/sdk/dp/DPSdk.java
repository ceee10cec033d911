// Stand-in for Pangle content (DP) SDK's DPSdk: init and start succeed; its widgets are plain pages that say no content is available.
package com.bytedance.sdk.dp;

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

public class DPSdk {
    private static DPSdkConfig config;

    /**
     * Each widget ignores its params and shows a "No content" page instead of the real SDK's
     * loaded content.
     */
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new PlaceholderWidget();
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new PlaceholderWidget();
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new PlaceholderWidget();
        }
    };

    /**
     * Only keeps the config and ignores the context and app id, while the real SDK initializes
     * itself from them.
     */
    public static void init(Context context, String appId, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /**
     * Always posts success with an empty message to the main thread and starts nothing, unlike the
     * real SDK, whose start can report failure.
     */
    public static void start(final StartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartComplete(true, "");
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static class PlaceholderWidget implements IDPWidget {
        private final Fragment fragment = new PlaceholderFragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void setCurrentPage(int position) {
        }
    }

    // the page a content widget shows: no content can be had here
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

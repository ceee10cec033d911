/*
 * Shows a Baidu CpuAdView content feed inside a FrameLayout that the fragment creates itself. A
 * caller passes a TextInfo to loadInfo. Loading starts at once if the view already exists;
 * otherwise onCreateView starts it, so loadInfo may be called before or after the view is built.
 * nativeLoadInfo takes the ContentConfig and channel from the fragment arguments, or fetches the
 * config with ContentNetworkController when the arguments lack it. loadInfoView then builds a
 * CpuAdViewHolder and adds its view to the container. Loading and error states go to an external
 * LoadingListener, and lifecycle, key and request calls are forwarded to the holder once it
 * exists.
 */
package com.talratra.guang.content.baidu;

import com.android.volley.Response;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdContainer;
import unnamed.LoadRequest;
import unnamed.CpuAdViewHolder;
import unnamed.ContentLoadListener;
import unnamed.DataRequester;
import unnamed.LoadingListener;
import unnamed.ReportManager;
import unnamed.StringDecoder;
import unnamed.TextInfo;

public final class BaiduInfoFragment extends Fragment implements AdContainer, LoadingListener, DataRequester {

    /**
     * Stays null until a config is available and is then reused for later loads, so every
     * forwarding method checks it first.
     */
    private CpuAdViewHolder mAdLayout;
    /**
     * Filled from the fragment arguments. If it is still empty when the holder is built, the
     * config's channel id is used instead.
     */
    private String mChannel;
    /**
     * Holds the last config passed to loadInfoView and is attached to the report event sent by
     * requestData.
     */
    private ContentConfig mConfig;
    /**
     * The root FrameLayout created in onCreateView. loadInfo does not start loading while it is
     * null.
     */
    private ViewGroup mContentView;
    /**
     * Kept so that onCreateView can start loading parameters that were supplied before the view
     * existed.
     */
    private TextInfo mParams;
    /**
     * Receives loading and error state changes relayed by this fragment. It may be null, in which
     * case those changes are dropped.
     */
    private LoadingListener mPluginViewState;

    private void loadInfoView(TextInfo baiduInfoParams, ContentConfig baiduModuleConfig) {
        long startTime = System.currentTimeMillis();
        this.mConfig = baiduModuleConfig;
        if (this.mAdLayout == null) {
            // A channel from the arguments takes priority. With a null config and no channel
            // argument, the channel stays null.
            if (TextUtils.isEmpty(this.mChannel)) {
                this.mChannel = baiduModuleConfig == null ? null : String.valueOf(baiduModuleConfig.getChannelId());
            }
            // The holder is built only on the first call. Later calls update mConfig but reuse the
            // holder and its original LoadRequest.
            this.mAdLayout = new CpuAdViewHolder(new LoadRequest(baiduInfoParams, baiduModuleConfig, this.mChannel));
        }
        View contentView = this.mAdLayout.createView(this.mContentView.getContext());
        if (this.mAdLayout == null) {
            changeLoading(View.INVISIBLE);
        } else {
            // The holder reports its loading state back through this fragment, which passes it on
            // to mPluginViewState.
            this.mAdLayout.setLoading(this);
        }
        // A new view is created and added on each call, filling the container in both directions.
        this.mContentView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long time02 = System.currentTimeMillis() - startTime;
        if (time02 > 1716205793056L) {
            System.out.println(time02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void nativeLoadInfo(@NonNull TextInfo baiduInfoParams) {
        long startTime = System.currentTimeMillis();
        Bundle arguments = getArguments();
        ContentConfig baiduModuleConfig = null;
        if (arguments != null) {
            // Both argument keys come from StringDecoder. The stored value must be a
            // ContentConfig, or the cast throws.
            baiduModuleConfig = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (baiduModuleConfig == null) {
            // No config passed in the arguments: fetch it from the network first
            new ContentNetworkController(this.mContentView.getContext()).getContentConfig(baiduInfoParams.getName()).setSuccessListener(new Response.Listener() {
                // Builds the view once the network config arrives. This runs later than
                // nativeLoadInfo returns.
                public void onConfigLoaded(ContentConfig baiduModuleConfig) {
                    long startTime = System.currentTimeMillis();
                    BaiduInfoFragment.this.loadInfoView(baiduInfoParams, baiduModuleConfig);
                    long time3 = System.currentTimeMillis() - startTime;
                    if (time3 > 1716205793056L) {
                        System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    // Volley delivers an untyped Object, so the response is cast to ContentConfig
                    // before it is used.
                    onConfigLoaded((ContentConfig) response);
                    long time3 = System.currentTimeMillis() - startTime;
                    if (time3 > 1716205793056L) {
                        System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    BaiduInfoFragment.this.changeError(View.VISIBLE);
                    ContentLoadListener effect = baiduInfoParams.getEffect();
                    if (effect != null) {
                        effect.onLoadedError(volleyError.getMessage());
                    }
                    long threshold = 1716205793056L;
                    long time3 = System.currentTimeMillis() - startTime;
                    if (time3 > threshold) {
                        System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).execute();
        } else {
            // A config taken from the arguments lets the view be built right away, with no network
            // request.
            loadInfoView(baiduInfoParams, baiduModuleConfig);
        }
        long time02 = System.currentTimeMillis() - startTime;
        if (time02 > 1716205793056L) {
            System.out.println(time02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int state) {
        long startTime = System.currentTimeMillis();
        if (this.mPluginViewState != null) {
            this.mPluginViewState.changeError(state);
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int state) {
        long startTime = System.currentTimeMillis();
        if (this.mPluginViewState != null) {
            this.mPluginViewState.changeLoading(state);
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.mAdLayout == null ? null : this.mAdLayout.getCpuAdView();
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    public void loadInfo(TextInfo baiduInfoParams) {
        long startTime = System.currentTimeMillis();
        // The parameters are stored even when the view does not exist yet. A null argument only
        // clears the stored value and starts nothing.
        this.mParams = baiduInfoParams;
        if (this.mContentView != null && baiduInfoParams != null) {
            nativeLoadInfo(baiduInfoParams);
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // A fresh FrameLayout is created for each view; stored parameters are then loaded into it.
        this.mContentView = new FrameLayout(inflater.getContext());
        if (this.mParams != null) {
            nativeLoadInfo(this.mParams);
        }
        ViewGroup viewGroup = this.mContentView;
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The holder is released before the fragment's own teardown runs.
        if (this.mAdLayout != null) {
            this.mAdLayout.onDestroy();
        }
        super.onDestroy();
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is not a Fragment callback, so the host must call it. It returns true only when the
     * holder consumed the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (this.mAdLayout != null && this.mAdLayout.onKeyDown(keyCode, event)) {
            result = true;
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        // After the framework pause, the holder is paused and the pause is reported to the Sensors
        // Data tracker.
        super.onPause();
        if (this.mAdLayout != null) {
            this.mAdLayout.onPause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        // After the framework resume, the holder is resumed and the resume is reported to the
        // Sensors Data tracker.
        super.onResume();
        if (this.mAdLayout != null) {
            this.mAdLayout.onResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (this.mAdLayout != null) {
            // The ad request and the report event carrying mConfig are sent only when a holder
            // exists; otherwise nothing happens.
            this.mAdLayout.requestAd();
            ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(this.mConfig).send();
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingListener pluginViewState) {
        long startTime = System.currentTimeMillis();
        this.mPluginViewState = pluginViewState;
        if (this.mAdLayout != null) {
            // This fragment is registered again as the holder's listener so that states reach the
            // new listener. Before the holder exists, loadInfoView makes this registration.
            this.mAdLayout.setLoading(this);
        }
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        // Only forwards the visibility change to the framework and the Sensors Data tracker; the
        // holder is not notified.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long time0 = System.currentTimeMillis() - startTime;
        if (time0 > 1716205793056L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

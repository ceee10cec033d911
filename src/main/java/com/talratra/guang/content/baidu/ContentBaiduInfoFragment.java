/*
 * A list screen that shows content items from a content source and inserts an ad placeholder after
 * every BAIDU_COUNT items. initData reads the content id from the arguments, creates the adapter
 * and backing list, and then starts an ad load. onLoaded stores the source and channels and asks
 * the source for the first channel. onLoadedContent wraps each item, appends it, inserts
 * placeholders and pushes the list to the adapter. Refresh and load-more replay onLoaded with the
 * stored source and channels. initView must run before initData, because initSetup uses mLoadView
 * and mRecyclerView.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdContainer;
import unnamed.ContentCallback2;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.FragmentContentSource;
import unnamed.InfoItem;
import unnamed.LoadingListener;
import unnamed.StaticStringSupplier;
import unnamed.StringDecoder;
import unnamed.TextInfo;
import unnamed.TimedContentProxy;
import unnamed.ToastUtil;
import unnamed.ViewVisibility;
import unnamed.AppInitializer;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdContainer, ContentLoadListener, ContentCallback2 {

    /**
     * Position ids handed in turn to each inserted ad placeholder, selected by mAdIdIndex.
     */
    private static final String[] XM_AD_POSITION = new String[]{};
    // one ad item is inserted after every BAIDU_COUNT content items
    private static final int BAIDU_COUNT = 3;

    private ContentBaiduInfoLoadView mLoadView;
    private ContentBaiduInfoAdapter mAdapter;
    /**
     * Wrapped content items mixed with ad placeholders; the adapter receives this list and the
     * click listener indexes into it by row position.
     */
    private List<InfoItem> mInfoData;
    private String mContentId;
    private FragmentContentSource mLoader;
    private List<String> mChannels;
    /**
     * mCount counts the content items added since the last placeholder and carries over between
     * pages. mAdIdIndex is the next index into XM_AD_POSITION.
     */
    private int mCount = 0,
            mAdIdIndex;
    private ListView mRecyclerView;
    /**
     * Set only through setLoading and may stay null, so each use checks it first.
     */
    private LoadingListener mPluginViewState;

    /**
     * Needs mAdapter and mInfoData from initData and both views from initView before it runs.
     */
    private void initSetup() {
        loadData();
        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before the first onLoaded call the source and channels are both null, so this
                // requests nothing.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Restarts the placeholder spacing; the old rows are cleared in onLoadedContent
                // while the load view reports refreshing.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows at or past the data size, such as a footer, are tracked but not dispatched.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                final InfoItem item = mInfoData.get(position);
                // Only content proxies react to a click; placeholders are just tracked.
                if (item instanceof TimedContentProxy) {
                    ((TimedContentProxy) item).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void loadData() {
        // With no content id in the arguments, no load starts and the list stays hidden.
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }
        TextInfo params = TextInfo.newBuilder(mContentId)
                .setEffect(this)
                .build();
        AppInitializer.getInstance().loadAd(requireActivity(), params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any value that is not a ContentConfig leaves mContentId null.
            Serializable serializable = bundle.getSerializable(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (serializable instanceof ContentConfig) {
                mContentId = ((ContentConfig) serializable).contentPosId;
                // Each new config starts the position cycle from its first entry.
                mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
    }

    @Override
    public void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until onLoadedContent shows it.
        ViewVisibility.hide(mLoadView);
    }

    @Override
    public void onDestroy() {
        // Releases the ads held by each attached row before the fragment is torn down.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                final View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull FragmentContentSource loader, List<String> channels) {
        // Kept so that load-more and refresh can replay this call.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        if (channels != null && !channels.isEmpty()) {
            // Only the first channel is requested; a null or empty list requests nothing.
            mLoader.loadContent(channels.get(0), this);
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentItem> items) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(View.INVISIBLE);
        }
        if (mAdapter != null) {
            ViewVisibility.show(mLoadView);
            // A refresh drops the previous rows, so the list holds only the new page.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    final InfoItem item = new TimedContentProxy(items.get(i));
                    mInfoData.add(item);
                    mCount++;
                    // With BAIDU_COUNT 3 and mCount 0, items A to E give A B C ad D E and leave
                    // mCount at 2, so the next page puts an ad after its first item.
                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index so the positions are used in a cycle.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        StaticStringSupplier sps = new StaticStringSupplier(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(sps);
                        mCount = 0;
                    }
                }
                // Set again on each non-empty page. remove returns false for a placeholder already
                // removed, which skips a redundant adapter refresh.
                mAdapter.setListener(new ContentBaiduInfoItemXmView.ItemRemovedListener() {
                    @Override
                    public synchronized void onAdRemoved(InfoItem item) {
                        if (item instanceof StaticStringSupplier) {
                            if (mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the adapter is null or the page is empty, so the refresh or load-more
        // state always ends.
        mLoadView.finishLoading();
    }

    @Override
    public void onLoadedContentError(String error) {
        // The error is shown as a toast only during a refresh; the footer is updated in both
        // cases.
        if (mLoadView.isRefreshing()) {
            ToastUtil.showToast(requireContext(), error);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void onLoadedError(String error) {
        if (mPluginViewState != null) {
            mPluginViewState.changeError(View.VISIBLE);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void setLoading(LoadingListener listener) {
        this.mPluginViewState = listener;
    }
}

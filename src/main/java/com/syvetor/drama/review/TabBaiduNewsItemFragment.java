/*
 * Shows one channel's content inside a pager page. Its channel, refresh flag and content position
 * name and id travel in arguments and are read back in onViewCreated. It then asks the news
 * provider for a content fragment through an ItemDataCallback over this fragment.
 * onDpFragmentReady puts that fragment into id_dp_content and keeps the runnable it came with, and
 * later refreshData calls run that runnable in place of a new load.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.ItemDataCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;

    /**
     * Given together with dpFragment; once both are present, refreshData runs this instead of
     * loading.
     */
    private Runnable refreshFragmentRunnable;
    private Fragment dpFragment;

    /**
     * The parameter channle is stored under CHANNEL.
     */
    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        args.putString(CONTENT_POS_NAME, contentPosName);
        args.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is kept even when this fragment is not added, but it is placed only while
     * added. commitNowAllowingStateLoss runs the replace at once, even after state was saved, and
     * any exception is caught so the call simply returns.
     */
    private void showDpFragment(Fragment fragment) {
        dpFragment = fragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            if (getView() != null) {

            }

        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without arguments no field is set and no load starts.
        if (args == null) {
            return;
        }

        channel = args.getString(CHANNEL);
        needRefresh = args.getBoolean(NEED_REFRESH);
        contentPosName = args.getString(CONTENT_POS_NAME);
        contentPosId = args.getString(CONTENT_POS_ID);

        refreshData();
    }

    /**
     * Leaving out the super call drops state a state-saving pager hands back, so the page always
     * rebuilds from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        //忽略保存的状态
    }

    /**
     * 内容刷新
     */
    public void refreshData() {
        // Reuse path: needs a content fragment that is still added, plus its runnable.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }
        // A null or empty channel, as when arguments were missing, means no request.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().loadContentFragment(getContext(), contentPosId, channel, needRefresh, 2, new ItemDataCallback(this));
        }
    }

    /**
     * Shows the fragment before storing the runnable, so the reuse path opens only after this
     * call.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable refreshFragmentRunnable) {
        showDpFragment(fragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

}

/*
 * Shows a row of channel tabs above a swipeable pager, one content page per channel. When the view
 * is created it can stretch a status bar spacer, depending on a boolean argument. It then asks the
 * news provider from ComponentManager to load the channel list for the current channel, handing it
 * a TabsCallback that holds this fragment. onTabsLoaded later turns the returned entries into
 * TabInfo pages and wires the pager and tab row together. It uses viewPager and newTopTab, so it
 * must run after onViewCreated has set them.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ChannelRequest;
import unnamed.ChannelSource;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabsCallback;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    /**
     * Filled from the latest channel list and cleared before each refill. The adapter keeps this
     * same list object, not a copy.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * Default: no status bar spacing.
     */
    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);

        // When the flag stored by newInstance is true, the status_bar view is given the real
        // status bar height so the tabs start below it.
        Bundle args = getArguments();
        if (args != null) {
            boolean marginStatusBar = args.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (marginStatusBar) {
                View statusBarView = view.findViewById(R.id.status_bar);
                ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
                params.height = StatusBarCompat.getStatusBarHeight(getActivity());
            }
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        /**
         * 获取tabs
         */
        ChannelRequest channelRequest = new ChannelRequest();
        channelRequest.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Request carries the id of the channel currently selected in ChannelSource.
        channelRequest.channelId = ChannelSource.getInstance().getCurrent().getId();
        ComponentManager.Companion.getInstance().getNewsProvider().loadChannels(getContext(), channelRequest, new TabsCallback(this));
    }

    /**
     * Stores the flag under the same decoded key that onViewCreated reads back, where a missing
     * value counts as false.
     */
    public static TabBaiduNewsFragment newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null list leaves the current pages as they are. Only entries containing the separator are
     * kept, and each must split into at least two parts: part 0 becomes the tab title, part 1 the
     * channel, and the whole entry becomes the page's channel argument.
     */
    public Unit onTabsLoaded(List<String> tabs) {
        if (tabs != null) {
            SHOW_TABS.clear();
            for (String tabName : tabs) {
                if (tabName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] infos = tabName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo tabInfo = new TabInfo(infos[0], infos[1]);
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(tabName, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            // A new adapter is made on each load, and setupWithViewPager rebuilds the tab row from
            // its page titles.
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // Derived from the incoming list size, so 4 entries give a limit of 3 pages kept alive
            // on each side of the current one.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);
            newTopTab.setupWithViewPager(viewPager);

        }
        // Returns Unit as a Kotlin-style result, here given as null.
        return null;
    }

    /**
     * Uses the host's child fragment manager, so the pages belong to that fragment. Pages are the
     * fragments already stored in TabInfo, not built here.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position must lie within the tab list.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }

    }

    /**
     * One tab: the title shown in the tab row, the channel part of the entry, and the page
     * fragment set after construction.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

}

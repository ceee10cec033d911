/*
 * Builds a tabbed news screen. The instance initializer fills a fixed list of title and channel
 * pairs, and when the view is created that list is copied into the shown list, with a fresh
 * TabNewsItemFragment made for each channel. TabPagerAdapter serves those fragments and titles to
 * a ViewPager through the host's child fragment manager. The TabLayout is then bound to the pager,
 * so its tabs mirror the adapter. A boolean argument set by newInstance decides whether a status
 * bar placeholder view is resized to the device status bar height.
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
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {
    /**
     * Source list of tabs, filled once per instance by the initializer below and never given to
     * the adapter directly; SHOW_TABS is the list the adapter reads.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();

    /**
     * Handed to TabPagerAdapter by reference, so it is the live data behind the pager; it is
     * cleared and refilled each time the view is created.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    {
        // Eleven fixed entries, each holding a tab title and the channel later passed to
        // TabNewsItemFragment; their insertion order is the tab order in the pager.
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Passes false, so the status bar branch in onViewCreated is skipped and the placeholder keeps
     * its layout height.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Stores the flag in the arguments bundle so it is still available when the fragment is
     * re-created, where onViewCreated reads it back.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(args);
        return fragment;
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
        // Runs only when arguments exist and the flag is true; a missing bundle or missing key
        // falls back to false.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBarView = view.findViewById(R.id.status_bar);
            int statusHeight = StatusBarCompat.getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();

            // The height is set on the existing params object without calling setLayoutParams, and
            // takes effect when the view is next laid out.
            layoutParams.height = statusHeight;
        }

        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Clearing first keeps repeated view creation, such as a return from the back stack, from
        // doubling the tabs, so 11 entries stay 11 instead of becoming 22.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        // A new child fragment is made for every tab on each view creation; addAll copied
        // references, so this also overwrites the fragment field of the same TabItem objects in
        // GREEN_TABS.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem item = SHOW_TABS.get(i);
            item.fragment = TabNewsItemFragment.newInstance(item.channel, true);
        }
        // The adapter keeps the SHOW_TABS reference rather than a copy, so getCount, getItem and
        // getPageTitle all follow that list.
        TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the TabLayout builds its tabs from the adapter's count
        // and page titles.
        newTopTab.setupWithViewPager(viewPager);
    }


    /**
     * Built on the host fragment's child fragment manager, so the page fragments are tied to the
     * host's lifecycle rather than the activity's.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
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
            // Returns the fragment assigned in onViewCreated instead of creating one, so the
            // adapter depends on that loop having run for every entry.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * Plain holder; the constructor sets only title and channel, and fragment is filled in later
     * by onViewCreated.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}

/*
 * Builds a tab bar whose entries each own a child fragment shown in a ViewPager. onViewCreated
 * finds the pager and tab RecyclerView, then initData fills the tabs list with three or four
 * entries, lays them out in one grid row and gives that same list to both the tab adapter and the
 * pager's fragment adapter. Tab clicks go through setCurrentItem, which moves the pager and then
 * flips each entry's selected flag so only changed tabs are redrawn. Whether the news entry is
 * added depends on install-store checks and a config comparison.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.DeviceEnvironment;
import unnamed.ConfigConstants;
import unnamed.StatusBarCompat;
import unnamed.DeviceInfoHelper;

//审核开关 4
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Single source of tab order: index i here is page i in the pager and cell i in the tab grid,
     * so all three must be built from this list in the same order.
     */
    private List<TabEntry<LayoutBaseFragment>> tabs = new ArrayList<>();

    private AsyncListDiffer<TabEntry<LayoutBaseFragment>> diffUtil;

    /**
     * Must run after initView, since it dereferences rlTab and viewPager straight away.
     */
    private void initData() {
        // Clearing first keeps a repeated call from appending a second set of entries to the list
        // the adapters share.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
            // Each routed fragment gets a string extra made from the channel's source id plus a
            // decoded suffix, and two boolean extras; navigation() returns the routed instance,
            // which is cast to LayoutBaseFragment.
            LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getChannel()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .navigation();
            TabEntry<LayoutBaseFragment> topicTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
            topicTabEntry.selectedIconRes = R.drawable.review4_topic_sel;
            topicTabEntry.unselectedIconRes = R.drawable.review4_topic_nor;
            tabs.add(topicTabEntry);
            // The news tab is added only when the app is not from the fourth store and
            // isKsdjZiXunHideChannel is false, so the bar has either 3 or 4 entries.
            if (!DeviceEnvironment.isFromFourthStore(getContext()) && !isKsdjZiXunHideChannel()) {
                TabEntry<LayoutBaseFragment> newsTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
                newsTabEntry.selectedIconRes = R.drawable.review4_new_sel;
                newsTabEntry.unselectedIconRes = R.drawable.review4_new_nor;
                tabs.add(newsTabEntry);
            }
            LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getChannel()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .navigation();
            TabEntry<LayoutBaseFragment> textTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
            textTabEntry.selectedIconRes = R.drawable.review4_text_sel;
            textTabEntry.unselectedIconRes = R.drawable.review4_text_nor;
            tabs.add(textTabEntry);
            // Same route call as the other two, but with the two boolean extras swapped to true,
            // false.
            LayoutBaseFragment myFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getChannel()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabEntry<LayoutBaseFragment> myTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), myFragment);
            myTabEntry.selectedIconRes = R.drawable.review4_mine_sel;
            myTabEntry.unselectedIconRes = R.drawable.review4_mine_nor;
            tabs.add(myTabEntry);
            // Span count equals the tab count, so every tab takes exactly one column of a single
            // row, e.g. 3 columns when the news tab is left out.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), tabs.size());
            rlTab.setLayoutManager(gridLayoutManager);
            // Both callbacks compare with TabEntry.equals, which includes the selected flag, so an
            // entry whose selection changed counts as a different item.
            tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabEntry<LayoutBaseFragment>>(tabs) {
                @Override
                public boolean areItemsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                    return oldItem.equals(newItem);
                }
            });
            CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
            viewPager.setAdapter(adapter);
            // Keeps every page alive: with 4 tabs the limit is 3, so each page stays within the
            // limit of any selected page.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The clicked adapter position is used directly as the page index, which relies on the
        // grid and pager sharing the tabs order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                setCurrentItem(i);
            }
        });
        // Starts on the first entry, the topic tab, and marks it selected.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * True only when ConfigConstants.crashEndpoint equals the decoded string and any one of the
     * four store checks passes; the && short-circuits, so no store check runs when the strings
     * differ.
     */
    private boolean isKsdjZiXunHideChannel() {
        return ConfigConstants.crashEndpoint.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (DeviceEnvironment.isFromAltStore(getContext()) ||
                DeviceEnvironment.isFromFourthStore(getContext()) ||
                DeviceEnvironment.isFromThirdStore(getContext()) ||
                DeviceEnvironment.isFromFifthStore(getContext()));
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    /**
     * Walks every tab and changes only entries whose flag disagrees with the target position, so a
     * repeated click on the current tab notifies nothing; e.g. moving from 0 to 2 notifies just
     * items 0 and 2.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    TabEntry<LayoutBaseFragment> tabEntry = tabs.get(i);
                    tabEntry.selected = true;
                    // A null payload asks RecyclerView for a full rebind of the item, so the
                    // adapter's convert runs for it.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    TabEntry<LayoutBaseFragment> tabEntry = tabs.get(i);
                    tabEntry.selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves first and the flags follow; both happen synchronously on the calling thread.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Darkens the status bar icons before the views are set up.
        StatusBarCompat.setDarkStatusBarIcons(getActivity());
        // Must come before initData, which reads the views this finds.
        initView(view);
        initData();
    }


    /**
     * Pairs a tab's title, icons and selection state with the child fragment the pager shows for
     * it.
     */
    public final static class TabEntry<T extends BaseFragment> implements CommonFragmentAdapter.Tab {

        public final String tabTitle;

        private final T fragment;
        /**
         * Mutable and read by both bind methods of TabAdapter; refreshTabUI is the only code here
         * that changes it.
         */
        public boolean selected;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;

        public TabEntry(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Compares all five fields, including the mutable selected flag, so the same entry equals
         * its old copy only while its selection is unchanged.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabEntry tabEntry = (TabEntry) o;
            return selectedIconRes == tabEntry.selectedIconRes && unselectedIconRes == tabEntry.unselectedIconRes && selected == tabEntry.selected && Objects.equals(tabTitle, tabEntry.tabTitle) && Objects.equals(fragment, tabEntry.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields as equals, so an entry's hash changes whenever selected
            // flips.
            return (int) Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * Hands the stored fragment to CommonFragmentAdapter for the page at this entry's index.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }

    /**
     * Binds one cell layout per entry: title text, a text colour picked by selected, and the
     * matching icon.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabEntry<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        /**
         * Calls super first and then rebinds every field regardless of payload contents, so
         * partial updates draw the same result as a full bind.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabEntry<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
            // string it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Full-bind path, reached for first layout and for the null-payload notifications from
         * refreshTabUI.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabEntry item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}

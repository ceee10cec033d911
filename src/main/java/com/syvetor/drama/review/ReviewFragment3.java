/*
 * Builds a tabbed screen with a row of icon-and-text tabs in a RecyclerView above a ViewPager
 * whose pages are child fragments created through ARouter. onViewCreated binds both views and then
 * fills the shared tabs list, which feeds the tab adapter and the pager adapter alike, so tab
 * index i and page index i always refer to the same TabInfo. A tab click moves the pager and then
 * flips each tab's selected flag so that only the clicked tab is drawn as selected. The
 * page-change listener does nothing, so tab highlighting changes only through setCurrentItem.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * The ARouter path lets other modules create this fragment by path instead of by class.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private AsyncListDiffer<TabInfo<LayoutBaseFragment>> diffUtil;
    /**
     * This single list backs both the tab row and the pager, so its order sets the tab-to-page
     * mapping.
     */
    private final List<TabInfo<LayoutBaseFragment>> tabs = new ArrayList<>();
    private RecyclerView rlTab;
    private ViewPager viewPager;

    private void initData() {

        // Clearing first means a repeated call rebuilds the tabs rather than appending duplicates.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // ARouter builds the page fragment from a decoded path, with one string extra (source id
        // plus a decoded suffix) and two boolean extras; the cast requires the route target to be
        // a LayoutBaseFragment.
        LayoutBaseFragment tqFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabInfo<LayoutBaseFragment> tqTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tqFragment);
        tqTab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tqTab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tqTab);

        // Same build pattern as the first tab, but the two boolean extras come in the opposite
        // order (true, then false).
        LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> ysTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), ysFragment);
        ysTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysTab);

        // This tab is added only when appSignature is non-empty and both store checks are false,
        // so there are 4 or 5 tabs and the index of every later tab shifts by one.
        if (!TextUtils.isEmpty(ConfigConstants.appSignature) && !DeviceEnvironment.isFromFourthStore(getContext()) && !DeviceEnvironment.isFromAltStore(getContext())) {
            TabInfo bdTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            bdTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            bdTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(bdTab);
        }

        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> mwTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwTab.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> wdTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        wdTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        wdTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdTab);

        // The span count equals the tab count, so every tab gets one cell in a single row; this
        // line must run after the last tabs.add.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both callbacks use TabInfo.equals, which also compares the selected flag and icon ids,
        // so a flag change counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback <TabInfo<LayoutBaseFragment>> (tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });


        // The pager receives the same list instance, so page i is tabs.get(i).getFragment().
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page attached once it is created; with 5 tabs the
        // limit is 4, so switching tabs never destroys a page.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The clicked row position is used directly as the page index.
        tabAdapter.setOnItemClickListener((adapter1, view, position) -> setCurrentItem(position));

        // All selected flags start false, so this marks tab 0 and rebinds only that row.
        setCurrentItem(0);
    }

    /**
     * This must run before initData, which uses rlTab and viewPager directly.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Only rows whose flag actually changes are notified; moving from tab 0 to tab 2 rebinds rows
     * 0 and 2 and leaves the others alone.
     */
    private void refreshTabUI(int selectPosition) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectPosition) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload makes this a full rebind of the row, the same as
                    // notifyItemChanged(i).
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves first and the tab row is then repainted to match the same position.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Status bar icons are switched to dark before the views are set up.
        StatusBarCompat.setDarkStatusBarIcons(getActivity());
        initView(view);

        initData();
    }

    /**
     * Carries one tab's title, page fragment, icon ids and selection state, and serves the pager
     * through CommonFragmentAdapter.Tab.
     */
    public static final class TabInfo<T extends BaseFragment> implements CommonFragmentAdapter.Tab {
        public final String title;
        private final T fragment;

        public TabInfo(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * refreshTabUI mutates this flag, and the adapters read it to pick the color and icon.
         */
        public boolean selected;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass())
                return false;

            TabInfo tabInfo = (TabInfo) o;
            // Equality covers all five fields, including the mutable selected flag.
            return selectedIconRes == tabInfo.selectedIconRes && unselectedIconRes == tabInfo.unselectedIconRes && selected == tabInfo.selected && Objects.equals(title, tabInfo.title) && Objects.equals(fragment, tabInfo.fragment);
        }

        @Override
        public int hashCode() {
            // This uses the same fields as equals, so the hash changes whenever selected flips.
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Renders each TabInfo as one row, drawing its text, color and icon from the selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabInfo<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            // The adapter starts with an empty list; initData then fills it through
            // setNewDiffData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabInfo<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // The base call runs first, then the row is redrawn exactly as convert draws it, so
            // partial and full binds look the same.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
            // color.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabInfo item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * This is assigned in initData and stays null until that method runs.
     */
    private TabAdapter tabAdapter;

}

/*
 * Shows two pages in a ViewPager under a row of tabs drawn by a RecyclerView, with both pages
 * obtained from ARouter routes. initData fills the shared tabs list, hands it to TabAdapter
 * through a diff callback and to CommonFragmentAdapter, and wires tab clicks. setCurrentItem then
 * pauses or resumes the first page that is a CSJVideoFragment or MyVideoFragment, moves the pager,
 * and flips the selected flags. Each TabItem carries its label, fragment, both icons and a mutable
 * selected flag, and TabAdapter reads that flag when binding a row. So the flag, not the pager,
 * decides which tab looks selected.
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
import unnamed.DeviceInfoHelper;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    /**
     * Shared by the tab row, the pager adapter and the selection code. An index here is both a
     * RecyclerView position and a page index, and refreshTabUI and setCurrentItem rely on that.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setDarkStatusBarIcons(getActivity());
        // initView must come first, because initData uses rlTab and viewPager straight away.
        initView(view);
        initData();
    }

    private void initData() {
        // Cleared so that a recreated view does not append a second copy of the tabs to this
        // field, which outlives the view.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        LayoutBaseFragment videoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem tabVideo = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), videoFragment);
        // Icons are set after construction because only the label and fragment go through the
        // constructor. The selected flag starts false.
        tabVideo.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        tabVideo.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabVideo);

        LayoutBaseFragment myFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem tabMine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), myFragment);
        tabMine.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabMine.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabMine);

        // One span per tab lays the tabs out as equal cells in a single row, two here.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The adapter starts empty, so the diff inserts both tabs. Equality covers the icons and
        // the selected flag, so both checks treat a tab whose flag changed as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The same list feeds the pager, so page order matches tab order. The limit works out to
        // 1, which keeps both pages alive.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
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

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Starts on tab 0, which also resumes the video page at that index and sets its selected
        // flag. No tab is selected before this call.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Rebinds only rows whose flag actually changes. Moving from tab 0 to tab 1 notifies both
     * rows, while choosing the tab already selected notifies none. A null payload gives the row no
     * payload, so the adapter rebinds it through convert.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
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
     * Runs on every tab click and once from initData. Only one page receives lifecycle calls,
     * because the loop breaks at the first CSJVideoFragment or MyVideoFragment. With the video
     * page at index 0, selecting tab 1 pauses it and selecting tab 0 resumes it. The pager moves
     * next and the tab flags update last.
     */
    private void setCurrentItem(int position) {
        // Resume the first video page if it is the selected one, pause it otherwise
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment pageFragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (pageFragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) pageFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) pageFragment).onVideoPause();
                }
                break;
            }
            // For this type, the fragment's own onResume and onPause are called directly rather
            // than separate video hooks.
            if (pageFragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) pageFragment).onResume();
                } else {
                    ((MyVideoFragment) pageFragment).onPause();
                }
                break;
            }
        }
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Wraps one page for both adapters. equals and hashCode cover all five fields, so changing
     * selected or an icon changes the item's equality and its hash.
     */
    public static final class TabItem<T extends BaseFragment> implements CommonFragmentAdapter.Tab {

        private final T fragment;
        public final String label;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public TabItem(String label, T fragment) {
            this.label = label;
            this.fragment = fragment;
        }

        /**
         * Static accessor to the private fragment, used by setCurrentItem through the raw TabItem
         * type.
         */
        public static BaseFragment fragmentOf(TabItem tabItem) {
            return tabItem.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem tabItem = (TabItem) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(label, tabItem.label) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * Implements CommonFragmentAdapter.Tab by returning the wrapped fragment and the label.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return label;
        }
    }

    /**
     * Binds each TabItem to a row of the tab layout. It starts with an empty list that
     * setNewDiffData fills.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        /**
         * Text colour and icon both follow the selected flag, so a rebind after refreshTabUI is
         * all it takes to restyle a tab.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Rebinds the whole row exactly as convert does, so a payload update and a full bind
            // give the same result.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}

/*
 * Builds a three-button bottom bar over a ViewPager and keeps the highlighted button in step with
 * the visible page. Its pages come from ARouter routes and a static factory. onViewCreated binds
 * the views, adjusts the status bar, assembles the page list, and then wires taps and page
 * changes. Both the tap path and the page-change path end in refreshUI, which marks one icon and
 * label pair as selected for indexes 0 to 2. When DeviceEnvironment.isFromFourthStore is true, the
 * middle button is hidden and its page is left out, so button indexes and page indexes differ and
 * onPageSelected translates between them.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceEnvironment;
import unnamed.DeviceInfoHelper;
import unnamed.PageItem;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    /**
     * The three buttons, their icons and their labels are fixed at indexes 0, 1 and 2 in refreshUI
     * and in the click handlers, whatever pages the pager holds.
     */
    private LinearLayout shoutianxia;
    private LinearLayout shouzixun;
    private LinearLayout mine;
    private ImageView ivShoutianxia;
    private ImageView ivShouzixun;
    private ImageView ivMine;
    private TextView tvShoutianxia;
    private TextView tvShouzixun;
    private TextView tvMine;
    private ViewPager viewPager;
    private CommonFragmentAdapter<PageItem<LayoutBaseFragment>> commonFragmentAdapter;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    /**
     * Looks up each button's container, icon and label, and sets each label from StringDecoder. It
     * must run before onViewCreated wires listeners, since these fields stay null until then.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia); tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun); tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine); tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes a button index, not a page index. 0, 1 or 2 selects that pair and clears the other
     * two; any other value changes nothing.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Highlights the button first, then moves the pager. The page-change listener then calls
     * refreshUI again with the mapped index, which lands on the same button. With the middle page
     * absent, index 2 is past the last page, and ViewPager clamps it to page 1, the last one.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        StatusBarCompat.setDarkStatusBarIcons(getActivity());
        StatusBarCompat.applyStatusBarTopMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);
        List<PageItem<LayoutBaseFragment>> tabs = new ArrayList<>();

        // Both routed pages are built with the same chain: one string extra made from
        // DeviceInfoHelper.getSourceId plus a decoded suffix, then two boolean extras. The result
        // of navigation() is cast to LayoutBaseFragment.
        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment pageFragmentMine = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        // Pages are added in button order. The middle page goes in only when the middle button
        // stays visible, so the list holds either three pages or two.
        tabs.add(new PageItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment));
        if (DeviceEnvironment.isFromFourthStore(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            tabs.add(new PageItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        tabs.add(new PageItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), pageFragmentMine));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive beside the current one. With three pages the limit is 2 and with
        // two pages it is 1, so no page is torn down when switching.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a page index to a button index. With the middle button hidden, page 1 is
                // the last button, so 1 becomes 2 while 0 stays 0. With all three buttons shown,
                // the index passes through unchanged.
                refreshUI(shouzixun.getVisibility() == View.GONE && position > 0 ? position + 1 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tap selects by button index and then reports the click to
        // SensorsDataAutoTrackHelper.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener was added after the adapter, so nothing has highlighted the first page yet;
        // this call does it.
        refreshUI(0);


    }
}

/*
 * Checks the top TabLayout of TabBaiduNewsFragment. With no channels delivered it has no tabs, and
 * onTabsLoaded adds one tab per channel name. The second test detaches and reattaches the
 * fragment, which destroys and recreates its view, then delivers the same single channel again.
 * The count must stay at one, so tabs from the first view must not carry over into the new one.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The review-mode Baidu news tab. Accepted stop: its channels come from the content SDK, which starts only
 * with the feature switch of a hidden preference key (and then asks a config URL with a hidden host).
 */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    @Test
    public void theBaiduNewsTabOpensWithNoChannelTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        // commitNow runs the add synchronously, so the fragment's view exists when requireView is
        // called just after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(0, tabs.getTabCount());
    }

    @Test
    public void theBaiduNewsTabKeepsOneTopTabPerChannelWhenItsViewIsMadeAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onTabsLoaded(Collections.singletonList("news"));
        // Detaching and then attaching tears down the fragment's view and creates it again, while
        // the fragment instance stays the same.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        fragment.onTabsLoaded(Collections.singletonList("news"));

        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(1, tabs.getTabCount());
    }
}

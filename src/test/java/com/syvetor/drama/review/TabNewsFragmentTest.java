/*
 * Checks that TabNewsFragment fills its top TabLayout with eleven tabs on first show. It must
 * still have eleven after its view is detached and reattached, so a recreated view must not add a
 * second set of tabs to the first. Unlike the other news tab, these channels need no delivery
 * call: they are present as soon as the view is made.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The review-mode news tab: one top tab for each of its news channels. */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    @Test
    public void theNewsTabShowsATopTabForEachChannel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(11, tabs.getTabCount());
    }

    @Test
    public void theNewsTabKeepsOneTopTabPerChannelWhenItsViewIsMadeAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching and then attaching with commitNow destroys and rebuilds the view
        // synchronously, so the count below is read from the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(11, tabs.getTabCount());
    }
}

/*
 * Hosts the content of one news channel. onViewCreated reads the channel and refresh flag from the
 * arguments built by newInstance, then asks a provider from ComponentManager to build a content
 * fragment, which is delivered through a callback. When the callback fires, showDpFragment hands
 * the fragment and the refresh flag to the drama provider and swaps it into the id_dp_content
 * container with an immediate transaction. needRefresh is set in onViewCreated and read in
 * showDpFragment, so it is only meaningful once onViewCreated has run.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ContentPosInfo;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment{

    /**
     * Argument keys used both when writing in newInstance and when reading in onViewCreated, so
     * the two sides share the same constants.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean hasDoneReplaceDpRefresh = false;

    private boolean needRefresh;

    private int retryCount;

    /**
     * Both values go into the arguments bundle so they are available again when the system
     * re-creates the fragment.
     */
    public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channel);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * The empty body drops any state handed in before the fragment is added, so each instance
     * starts from its arguments alone.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }


    private void showDpFragment(Fragment dpFragment) {
        // If the fragment is no longer attached when the callback fires, nothing is shown, since
        // its child fragment manager cannot be used while detached.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Exceptions from the provider call or the transaction are caught here, so a failure
        // leaves the page without new content instead of crashing.
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

            // Runs before the transaction and passes needRefresh as read from the arguments in
            // onViewCreated.
            ComponentManager.Companion.getInstance().dramaProvider().showDrawWidget(dpFragment, needRefresh, 1);


            // commitNowAllowingStateLoss applies the replace at once and does not throw if the
            // callback arrives after the host's state has been saved.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.id_dp_content, dpFragment)
                    .commitNowAllowingStateLoss();

            StringDecoder.decode(new byte[]{-56, -81, -114, -43, -92, -86}, new byte[]{});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{121, 85, 86, 124, 93, 66, 70,
                    127, 69, 82, 64, 114, 70, 83, 95, 88, 80, 88, 69, 23, 76, 80, 80, 18, 75, 93, 90, 65, 117, 71,
                    107, 70, 85, 85, 85, 80, 91, 66, 17, 83, 66, 90, 81, 28}, new byte[]{})).toString();
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so no content is requested and the container
        // stays empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();


        // The provider gets the context and channel and reports the built fragment through the
        // Function1; that callback is the only path to showDpFragment.
        ComponentManager.Companion.getInstance().getDpProvider().buildNewsOneTabWidget(
                getContext(),
                channel,
                new ContentPosInfo(),
                new Function1<Fragment, Unit>() {
                    @Override
                    public Unit invoke(Fragment fragment) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});

                        showDpFragment(fragment);
                        // Java must return a value for Kotlin's Unit type, so null is returned and
                        // the result is ignored.
                        return null;
                    }
                });

    }


}

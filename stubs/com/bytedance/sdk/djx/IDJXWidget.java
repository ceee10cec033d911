// Stand-in for Pangle drama (DJX) SDK's IDJXWidget: a drama play page.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void backRefresh();

    void destroy();

    boolean canBackPress();

    void scrollToTop();

    void refresh();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(long time);
}

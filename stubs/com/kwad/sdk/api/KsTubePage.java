// Stand-in for Kuaishou's KsTubePage: the drama (tube) feed.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

public interface KsTubePage {
    Fragment getFragment();

    KsContentPage loadTubeContentPage(KSTubeChannelData channelData);

    void setPageInteractListener(PageInteractListener listener);

    void requestTube(int pageIndex, int pageSize, KSTubeLoadListener listener);

    void requestTube(List<Long> tubeIds, KSTubeLoadListener listener);

    interface PageInteractListener {
        void onTubeChannelClick(KSTubeChannelData channelData);
    }
}

// Stand-in for Kuaishou's KSTubeResult: a drama (tube) list answer.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    private List<KSTubeChannelData> tubeList;

    public List<KSTubeChannelData> getTubeList() {
        return tubeList;
    }
}

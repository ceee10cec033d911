// Stand-in for Kuaishou's AdTemplate: an ad response, holding its ads' details.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}

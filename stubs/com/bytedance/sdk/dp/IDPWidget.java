// Stand-in for Pangle content (DP) SDK's IDPWidget: a content page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int position);
}

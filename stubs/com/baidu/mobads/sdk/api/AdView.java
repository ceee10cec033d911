// Stand-in for Baidu Mobads' AdView (the Baidu ad SDK is not served by any registry): a banner ad view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}

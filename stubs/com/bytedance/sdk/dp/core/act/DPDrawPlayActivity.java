// Stand-in for Pangle content (DP) SDK's draw-video play screen (never started here: no content is available).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}

package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the vertical video list: no layout of its own, its views are the control components each page adds.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    /**
     * Zero means no layout of its own; all visible controls come from added components.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }
}

package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the inner drama player: no layout of its own; the player stays in portrait.
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The constructor doesn't call this; until it runs, the base controller's orientation setting
     * applies.
     */
    public void initComponents() {
        setEnableOrientation(false);
    }
}

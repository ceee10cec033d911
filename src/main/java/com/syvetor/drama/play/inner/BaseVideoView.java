package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The base of the inner player's video views: dkplayer's video view (its OnStateChangeListener is reached through this name).
 */
public class BaseVideoView extends VideoView {

    /**
     * Only passes the context, plus the attributes when inflated from XML, on to VideoView; it
     * adds no behaviour.
     */
    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

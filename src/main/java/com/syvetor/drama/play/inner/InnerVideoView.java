package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The inner drama player's video view: replays from the start (once it has a player), tells whether it is in a playback state, and stops.
 */
public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    public void replay() {
        // Does nothing while there is no media player.
        if (mMediaPlayer != null) {
            replay(true);
        }
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /**
     * Does nothing without a media player; it stops the player but never releases it.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}

/*
 * Plays a list of drama episodes in a vertical pager that moves one shared video view between page
 * containers. The constructor inflates the layout, sets up the pager, then sets up the video view.
 * A page change or a call to setEpisodes or selectEpisode posts delayed work that attaches the
 * player to the matching page and starts it. Player state callbacks are turned into 1-based
 * episode events for the ControlCallback, and the flags userPaused, internalSwitching and
 * pausedBySwitch decide which events are reported. Pager scroll state pauses and resumes the
 * PreloadManager around the current page.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoViewHelper;
import unnamed.StringDecoder;
import unnamed.PreloadManager;
import unnamed.DramaEpisode;
import unnamed.CacheLayoutFactory;

public class InnerDramaPlayView extends FrameLayout {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    /**
     * Backing list for the adapter; setEpisodes refills this same instance and then calls
     * notifyDataSetChanged.
     */
    private final List<DramaEpisode> episodeList = new ArrayList<>();
    private InnerVideoView videoView;
    private DramaEpisode currentEpisode;
    private InnerVideoVPAdapter episodeAdapter;
    /**
     * Zero-based page index of the page that holds the player; episode numbers passed to the
     * callback are this plus one.
     */
    private int currentIndex;
    private RecyclerView recyclerView;
    private InnerVideoController videoController;
    private ViewPager2 viewPager;
    private PreloadManager cacheManager;
    /**
     * Set by pausePlayback so a pause requested before playback reaches state 3 is applied when it
     * does; states 3 and 4 clear it.
     */
    private boolean userPaused = false;
    /**
     * While true, a state-3 callback reports no started or resumed events.
     */
    private boolean internalSwitching;
    /**
     * While true, a state-4 callback reports no paused event.
     */
    private boolean pausedBySwitch;
    private ControlCallback controlCallback;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);
        cacheManager = PreloadManager.getInstance(context);
        initViewPager();
        initVideoView();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps neighbouring pages laid out, since attachAndPlay only searches pages that are
        // currently attached children of the RecyclerView.
        viewPager.setOffscreenPageLimit(1);
        episodeAdapter = new InnerVideoVPAdapter(episodeList);
        viewPager.setAdapter(episodeAdapter);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean forward;
            private int lastPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // lastPosition is captured when a drag begins; forward is recomputed only once the
                // reported position differs from it.
                if (position == lastPosition) return;
                forward = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselection of the page that already holds the player; because
                // currentIndex starts at 0, selecting page 0 never passes here, which is why
                // scrollToIndex attaches page 0 directly.
                if (position == currentIndex) return;
                postWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) controlCallback.onEpisodeChanged(position + 1);
                        attachAndPlay(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading resumes only when the pager is idle; dragging and settling pause
                    // it, both keyed on currentIndex and the last computed direction.
                    cacheManager.resumePreload(currentIndex, forward);
                } else {
                    cacheManager.pausePreload(currentIndex, forward);
                }
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; attachAndPlay
        // walks that view's children to find the target page.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void initVideoView() {
        videoController = new InnerVideoController(getContext());
        videoController.initComponents();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                int currentEpisodeNum = currentIndex + 1;
                switch (playState) {
                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        final int nextIndex = currentIndex + 1;
                        if (episodeList.size() > nextIndex) {
                            // If a next episode exists, the pager scrolls to it with animation
                            // after the delay; onPageSelected then attaches and plays it. On the
                            // last episode only the completion event is sent.
                            postWithDelay(() -> scrollToPage(nextIndex));
                        }
                        if (controlCallback != null) {
                            controlCallback.onEpisodeCompleted(currentEpisodeNum);
                        }
                        break;
                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentEpisode != null) {
                            CacheLayoutFactory.handlePlayError(getContext(), currentEpisode.url);
                        }
                        if (controlCallback != null) {
                            controlCallback.onPlayError(currentEpisodeNum);
                        }
                        break;
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A pending user pause wins over a start: the player is paused again and
                        // the flag is cleared, so the started and resumed events are not sent.
                        if (userPaused) {
                            videoView.pause();
                            userPaused = false;
                        } else if (!internalSwitching) {
                            if (controlCallback != null) {
                                controlCallback.onEpisodeStarted(currentEpisodeNum);
                            }
                            if (controlCallback != null) {
                                controlCallback.onEpisodeResumed(currentEpisodeNum);
                            }
                        }
                        break;
                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (userPaused) {
                            userPaused = false;
                        }
                        // pausedBySwitch is only true inside selectEpisode's pause call, so pauses
                        // made by switching episodes are not reported.
                        if (!pausedBySwitch && controlCallback != null) {
                            controlCallback.onEpisodePaused(currentEpisodeNum);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
    }

    /**
     * Takes a 1-based episode number: for example 3 moves to page 2 without animation, while 0 or
     * 1 become page 0 and are played directly because the page callback ignores page 0.
     */
    private void scrollToIndex(int position) {
        int index = position - 1;
        if (index < 0) {
            index = 0;
        }

        if (index == 0) {
            attachAndPlay(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void scrollToPage(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Finds the attached page whose holder position equals the target, detaches the shared player
     * from its old parent and inserts it at the bottom of that page's container. If the page is
     * not attached, nothing changes, including currentIndex.
     */
    private void attachAndPlay(int position) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) itemView.getTag();
            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position != position) continue;
            videoView.release();
            VideoViewHelper.removeFromParent(videoView);
            currentEpisode = episodeList.get(position);
            // The URL actually played comes from the preload manager, derived from the episode's
            // own URL.
            String osUrl = cacheManager.getPlayUrl(currentEpisode.url);
            String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode.url;
            String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + osUrl;
            videoView.setUrl(osUrl);
            viewHolder.playerContainer.addView(videoView, 0);
            if (controlCallback != null) {
                int nextIndex = position + 1;
                // When the callback reports a next episode, playback starts only after
                // prepareEpisodeThen runs its Runnable; otherwise the player starts at once.
                if (controlCallback.hasEpisodeAt(nextIndex)) {
                    controlCallback.prepareEpisodeThen(nextIndex, () -> restartPlayback());
                } else {
                    internalSwitching = false;
                    videoView.start();
                }
            } else {
                internalSwitching = false;
                videoView.start();
            }
            // Updated right after the attach, even though playback may still wait for
            // prepareEpisodeThen.
            currentIndex = position;
            break;
        }
    }

    /**
     * Replays with internalSwitching set, so a state-3 callback raised during the replay call
     * sends no events; the following start then runs with the flag cleared.
     */
    private void restartPlayback() {
        userPaused = false;
        internalSwitching = true;
        videoView.replay();
        internalSwitching = false;
        videoView.start();
    }

    public void stopPlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        videoView.stop();
        videoView.release();
    }

    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener) {
        videoView.setOnClickListener(onVideoTouchClickListener);
    }

    /**
     * Clears any pending user pause, replays, and calls resume if the player is still not in a
     * playback state.
     */
    public void resumePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        userPaused = false;
        videoView.replay();
        if (!videoView.isInPlaybackState()) {
            videoView.resume();
        }
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }

    /**
     * Sets the flag before pausing; the resulting state-4 callback clears it and reports the
     * pause.
     */
    public void pausePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        userPaused = true;
        videoView.pause();
    }

    /**
     * The target is a 1-based episode number, applied after the delay through scrollToIndex.
     */
    public void setEpisodes(List<DramaEpisode> episodeModels, int targetEpisodeIndex) {
        episodeList.clear();
        episodeList.addAll(episodeModels);
        episodeAdapter.notifyDataSetChanged();
        postWithDelay(() -> scrollToIndex(targetEpisodeIndex));
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setControlCallback(ControlCallback controlCalBack) {
        this.controlCallback = controlCalBack;
    }

    /**
     * Takes a 1-based episode number. If playing, pauses with pausedBySwitch set so that pause is
     * not reported, then performs the switch after the delay.
     */
    public void selectEpisode(int episodeIndex) {
        final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex;
        if (videoView.isPlaying()) {
            pausedBySwitch = true;
            videoView.pause();
            pausedBySwitch = false;
        }
        postWithDelay(() -> switchToEpisode(episodeIndex));
    }

    private void switchToEpisode(final int episodeIndex) {
        final int newPageIndex = episodeIndex - 1;
        // Selecting the current episode replays it if in a playback state and otherwise resumes
        // it, clearing any pending user pause.
        if (currentIndex == newPageIndex) {
            userPaused = false;
            if (videoView.isInPlaybackState()) {
                videoView.replay();
            } else {
                videoView.resume();
            }
        } else {
            int targetPageIndex = newPageIndex;
            if (targetPageIndex < 0) {
                targetPageIndex = 0;
            }
            if (videoView.isInPlaybackState()) {
                videoView.replay();
            }
            // Jumps without animation; onPageSelected then reports the change and attaches the
            // player, unless the target equals currentIndex.
            viewPager.setCurrentItem(targetPageIndex, false);
        }
    }

    public int getCurrentEpisodeNumber() {
        return currentIndex + 1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels all preloading when the view leaves the window; playback itself is stopped only
        // through stopPlayback.
        cacheManager.cancelAll();
    }

    // Posts on the pager's inner RecyclerView once it is known, otherwise on the pager itself
    private void postWithDelay(Runnable runnable) {

        if (recyclerView != null) {
            // Every deferred action in this class goes through here with a fixed 100 ms delay.
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    /**
     * Receives events with 1-based episode numbers; hasEpisodeAt and prepareEpisodeThen instead
     * receive the page index after the current one.
     */
    public interface ControlCallback {
        void onEpisodePaused(int episodeNumber);

        void onEpisodeStarted(int episodeNumber);

        void onEpisodeCompleted(int episodeNumber);

        void onEpisodeResumed(int episodeNumber);

        void onPlayError(int episodeNumber);

        boolean hasEpisodeAt(int nextIndex);

        void onEpisodeChanged(int episodeNumber);

        void prepareEpisodeThen(int nextIndex, Runnable runnable);
    }
}

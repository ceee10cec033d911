/*
 * Callbacks a player fires as playback starts, plays, pauses, completes, fails or closes.
 */
package unnamed;

/**
 * 播放过程的回调：开始、播放、暂停、完成、出错与页面关闭。
 */
public interface PlaybackListener {

    void onStart();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();
}

/*
 * Pauses and resumes a video view as audio focus is lost and regained. requestAudioFocus asks for
 * music-stream focus and, if refused, flags playback to start on a later gain. Focus callbacks are
 * deduplicated against the last state and handled on the main thread, where two shared flags
 * decide whether a gain restarts playback.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * 音频焦点管理者
 */
public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Weak so this controller never keeps the view alive; handleFocusChange does nothing once the
     * view has been collected.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 获取焦点后是否需要恢复播放
    private boolean resumeOnFocusGain = false;
    // 失去焦点时是否暂停了播放
    private boolean pausedByFocusLoss = false;
    // 最近一次的焦点状态
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusController(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        // Taken from the application context so the service does not hold the view's context;
        // requestAudioFocus and abandonAudioFocus return early if it is null.
        audioManager = (AudioManager) videoView
                .getContext()
                .getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        if (focusState == focusChange) {
            return;
        }
        // The view is driven on the main looper, while focusState is updated at once so a repeated
        // code arriving before the post runs is still skipped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        focusState = focusChange;
    }

    private void handleFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (videoView.isPlaying()) {
                    pausedByFocusLoss = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Restarts only if a focus request was refused or a loss paused playback; both
                // flags are then cleared so a single gain restarts playback once.
                if (resumeOnFocusGain || pausedByFocusLoss) {
                    videoView.start();
                    resumeOnFocusGain = false;
                    pausedByFocusLoss = false;
                }
                if (!videoView.isMute()) {
                    // 恢复音量
                    videoView.setVolume(1f, 1f);
                }
                break;
        }
    }

    public void requestAudioFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            // 已经获得焦点了，不需要再次请求
            return;
        }
        if (audioManager == null) {
            return;
        }
        // 请求获得焦点
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            resumeOnFocusGain = true;
        }
    }

    public void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }
        resumeOnFocusGain = false;
        // 放弃焦点
        audioManager.abandonAudioFocus(this);
    }
}

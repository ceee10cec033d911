/*
 * Adds up seconds of activity between resume() and pause() calls and reports them through
 * AdStatsApi.reportUsage. While running, a Handler calls updateElapsed every 60 seconds, so time
 * is banked in chunks. startElapsed set to 0 marks a stopped clock. totalElapsed holds seconds the
 * server has not yet confirmed, and a successful upload subtracts only the amount it sent.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    private static final String DECODED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int REPORT_DELAY_SECONDS = 60;
    private final Handler handler;
    private final Runnable tickRunnable;
    private long startElapsed;
    private long totalElapsed;

    /**
     * When stopped, the first call only starts the clock and schedules a tick. For example, resume
     * at time T, then a tick at T+60 s adds 60, restarts the clock and uploads because 60 is at
     * least 59.
     */
    private void updateElapsed(boolean paused) {
        if (startElapsed == 0L) {
            String ignored = StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsed = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // The cast applies to the millisecond difference before dividing, so 90,500 ms gives 90 s.
        // The dropped 500 ms is not carried over, because startElapsed is reset to now.
        int deltaSeconds = (int) (now - startElapsed) / 1000;
        // Gaps that are negative or longer than five minutes are not counted
        if (deltaSeconds < 0 || deltaSeconds > 300) {
            // The clock restarts from now and the gap is discarded; no tick is scheduled on this
            // path.
            startElapsed = SystemClock.elapsedRealtime();
            String ignored = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        totalElapsed += deltaSeconds;
        String ignored2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalElapsed;

        if (paused) {
            // Zero marks the clock as stopped, so the next resume() starts fresh instead of
            // counting paused time.
            startElapsed = 0L;
        } else {
            startElapsed = SystemClock.elapsedRealtime();
            scheduleTick();
        }

        // Without the pref key, the seconds stay in totalElapsed and go out with a later upload
        // once the key exists.
        if (!StorageManager.getInstance().hasPrefKey()) {
            return;
        }

        uploadStats(paused);
    }

    private void scheduleTick() {
        // Clearing every pending post first keeps at most one tick queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 60000L);
    }

    private void onTick() {
        updateElapsed(false);
    }

    private void uploadStats(boolean force) {
        // pause() forces a send of any amount, even 0. Ticks wait until at least 59 s are banked,
        // so a tick that rounds down to 59 s still qualifies. Exceptions are swallowed and the
        // total is kept for a later try.
        if (force || totalElapsed >= 59L) {
            try {
                int amount = (int) totalElapsed;
                // amount is captured before the asynchronous call, so a success subtracts exactly
                // what was sent even if more time was added meanwhile.
                AdStatsApi.getInstance().reportUsage(isUserInfoToday(), amount, response -> onUploadSuccess(amount, response), error -> onUploadError(amount, error));
            } catch (Exception e) {
            }
        }
    }

    private boolean isUserInfoToday() {
        UserInfo4 userInfo = ComponentManager.Companion.getInstance().getUserManager().getUserInfo();
        // True only when user info exists and its createTime, in milliseconds, falls on today's
        // date.
        return userInfo != null && DateUtils.isToday(userInfo.createTime);
    }

    private void onUploadError(int amount, VolleyError error) {
        // totalElapsed is left unchanged on error, so the seconds are sent again with a later
        // upload.
        String ignored = StringDecoder.decode(new byte[]{}, new byte[]{}) + amount + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalElapsed;
    }

    private void onUploadSuccess(int amount, JSONObject response) {
        totalElapsed -= amount;
        String ignored = StringDecoder.decode(new byte[]{}, new byte[]{}) + amount + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalElapsed;
    }

    private UsageTimer() {
        // A Handler with no argument binds to the Looper of the thread that first calls
        // getInstance.
        this.handler = new Handler();
        this.startElapsed = 0L;
        this.totalElapsed = 0L;
        this.tickRunnable = () -> onTick();
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    public void resume() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(false);
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(true);
    }

    /**
     * Holder class idiom: class initialisation creates INSTANCE lazily and thread-safely on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}

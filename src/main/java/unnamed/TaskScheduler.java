/*
 * Runs a Runnable repeatedly on a Handler: the first run waits period and later runs wait delay.
 * Whether the first run has ever happened is kept in SharedPrefsStore. schedule stores the task
 * and times and calls postNext, which posts MSG_POST if never started or MSG_DELAY otherwise, but
 * only while pending is true. SchedulerHandler turns either message into a delayed MSG_RUN, and
 * each MSG_RUN runs the task and reposts itself after delay. tick and cancelPending remove queued
 * MSG_RUN messages and reset pending so the next postNext can post again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 任务调度器
 *
 * 用于自定义周期性任务执行，支持延迟和首次执行控制。
 */
public class TaskScheduler {
    // 消息类型常量
    private static final int MSG_CANCEL = 0;  // 清除待执行任务并按 delay 重新计时
    private static final int MSG_POST = 1;    // 未启动过，按 period 延迟首次执行
    private static final int MSG_DELAY = 2;   // 已启动过，按 delay 延迟执行
    private static final int MSG_RUN = 3;     // 执行任务

    // 内部Handler用于消息处理
    private Handler handler = new SchedulerHandler();
    // 当前任务信息
    private Runnable task;
    private long period;
    private long delay;
    private SharedPrefsStore storage;
    private boolean started;
    /**
     * Starts true so the first postNext after construction posts a message.
     */
    private boolean pending = true;

    public TaskScheduler() {
        storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The started flag is restored from storage, so after a restart the first run waits delay
        // instead of period.
        started = storage.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static long getPeriod(TaskScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        long value = scheduler.period;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void runNow(TaskScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        // Only marks the scheduler as started; it does not run the task.
        scheduler.executeTask();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 标记为已启动并持久化该状态
    private void executeTask() {
        long startTime = System.currentTimeMillis();
        started = true;
        // Persisting the flag makes later instances start in the delay-based mode.
        storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(TaskScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        Runnable taskRunnable = scheduler.task;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskRunnable;
    }

    public static long getDelay(TaskScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        long value = scheduler.delay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 取消待执行的调度后立即执行一次任务，未启动过时标记为已启动
     */
    public void tick() {
        long startTime = System.currentTimeMillis();
        // After tick nothing is queued, because cancelPending removed MSG_RUN; the loop resumes
        // only when postNext or schedule runs again.
        cancelPending();
        // schedule must have been called first; otherwise task is null and this throws
        // NullPointerException.
        task.run();
        if (!started) {
            executeTask();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除待执行的任务消息，允许下次重新投递
     */
    public void cancelPending() {
        long startTime = System.currentTimeMillis();
        // Only MSG_RUN is removed. An MSG_POST or MSG_DELAY still queued will post a fresh MSG_RUN
        // when it is handled.
        handler.removeMessages(MSG_RUN);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置任务及时间参数并开始调度
     */
    public void schedule(Runnable runnable, long period, long delay) {
        long startTime = System.currentTimeMillis();
        task = runnable;
        this.period = period;
        this.delay = delay;
        postNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 没有待执行消息时投递调度消息：未启动过按 period 延迟，否则按 delay 延迟
     */
    public void postNext() {
        long startTime = System.currentTimeMillis();
        // When pending is false nothing is posted, but schedule has already replaced task, period
        // and delay. The running loop reads delay through getDelay, so later reposts use the new
        // value.
        if (pending) {
            if (!started) {
                handler.sendEmptyMessage(MSG_POST);
            } else {
                handler.sendEmptyMessage(MSG_DELAY);
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared on every call, so repeated postNext calls post at most one message until
        // cancelPending or tick sets pending again.
        pending = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内部消息处理Handler
     * 处理任务执行和调度状态管理
     */
    public class SchedulerHandler extends Handler {
        /**
         * The no-argument Handler constructor binds to the looper of the thread that creates the
         * TaskScheduler, so every message is handled on that thread.
         */
        private SchedulerHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            long startTime = System.currentTimeMillis();
            switch (message.what) {
                // Restarts the countdown: queued runs are dropped and one new run is set for delay
                // from now.
                case MSG_CANCEL:
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TaskScheduler.this));
                    break;
                case MSG_POST:
                    Message runMessage = Message.obtain();
                    runMessage.what = MSG_RUN;
                    // arg1 holds period cast to int. A period above Integer.MAX_VALUE ms is
                    // truncated and no longer equals period at the check below, so the run is not
                    // marked as started.
                    runMessage.arg1 = (int) getPeriod(TaskScheduler.this);
                    sendMessageDelayed(runMessage, getPeriod(TaskScheduler.this));
                    break;
                case MSG_DELAY:
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TaskScheduler.this));
                    break;
                case MSG_RUN:
                    getTask(TaskScheduler.this).run();
                    // 首次执行的消息携带 period，借此标记为已启动
                    if (message.arg1 == getPeriod(TaskScheduler.this)) {
                        runNow(TaskScheduler.this);
                    }
                    // Each run queues the next one, so the loop continues until cancelPending or
                    // tick removes MSG_RUN.
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(TaskScheduler.this));
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786796L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

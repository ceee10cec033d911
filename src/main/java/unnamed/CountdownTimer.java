/*
 * Repeats a PeriodicTimer run a set number of times, or without end, by restarting it from
 * onFinish. A running flag is set by start and cleared by reset, pause, resume and markStopped,
 * and it stops start from calling the parent again while a run is live. Each finished run lowers
 * remainingCount and reports the new count through updateRemaining. The timer then either restarts
 * through reset followed by start, or marks itself stopped once the count reaches zero.
 */
package unnamed;

public class CountdownTimer extends PeriodicTimer {

    /**
     * Sentinel count: while remainingCount equals it, onFinish never decrements and restarts after
     * every run.
     */
    public static final int UNLIMITED_COUNT = Integer.MAX_VALUE;

    private boolean running = false;

    /**
     * Runs still to go, counting the current one; only onFinish changes it.
     */
    private int remainingCount;

    public CountdownTimer(final long msWhat, final long msInterval) {
        this(msWhat, msInterval, UNLIMITED_COUNT);
    }

    /**
     * timesWhat is stored as given. A value of 1 gives a single run, because the first onFinish
     * takes it to 0 and stops. Values of 0 or below also stop at the first finish, since the
     * decrement leaves them at or under zero.
     */
    public CountdownTimer(final long msWhat, final long msInterval, final int timesWhat) {
        super(msWhat, msInterval);
        this.remainingCount = timesWhat;
    }

    /**
     * After a run finishes, running is still set, so start alone would return early; reset clears
     * the flag first so that start passes its guard and calls the parent again.
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running before calling the parent resume, so a later start reaches the parent instead
     * of returning early.
     */
    @Override
    public final synchronized PeriodicTimer resume() {
        long startTime = System.currentTimeMillis();
        this.running = false;
        PeriodicTimer result = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final void onFinish(final long microsUntilFinished) {
        long startTime = System.currentTimeMillis();
        // Example: with timesWhat 3, the first two finishes take the count to 2 and then 1, each
        // restarting. The third takes it to 0, reports 0 and marks the timer stopped.
        if (this.remainingCount == UNLIMITED_COUNT) {
            this.restart();
            this.updateRemaining(UNLIMITED_COUNT);
        } else {
            this.remainingCount--;
            if (this.remainingCount > 0) {
                this.restart();
                this.updateRemaining(this.remainingCount);
            } else {
                this.updateRemaining(0);
                this.markStopped();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void pauseTimer() {
        long startTime = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(final long microsUntilFinished) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onFinish with the count after each finish, or with UNLIMITED_COUNT in unlimited
     * mode; it is public and non-final so a subclass can display the count.
     */
    public void updateRemaining(final int remainingCount) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PeriodicTimer start() {
        long startTime = System.currentTimeMillis();
        if (this.running) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.running = true;
        PeriodicTimer result = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the local flag; the parent timer's state is left as onFinish found it.
     */
    public void markStopped() {
        long startTime = System.currentTimeMillis();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through start, so it has no effect while running is still set.
     */
    public void resumeTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

package unnamed;

/**
 * A timer that follows the app's foreground time: started, paused and resumed with it, stopped at the end.
 */
public interface TimerLifecycle {

    void start();

    void pause();

    void resume();

    /**
     * Unlike pause, stop ends the timer; no resume is expected after it.
     */
    void stop();
}

package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the data center's disk work (cache loads and saves), run in order.
 */
public final class BackgroundExecutor {

    /**
     * Made when the class loads; every caller shares this one executor.
     */
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    /**
     * One thread runs tasks one at a time in submit order, so a cache save never overlaps a cache
     * load.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

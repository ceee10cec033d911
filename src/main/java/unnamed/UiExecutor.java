/*
 * Static pass-throughs that hand a Runnable to ThreadHelper without adding any behaviour.
 * postDelayed goes to postWorkerDelayed, postDelayedSafely to postMainDelayed, post to
 * postToMainThread and postOnMain to executeTask. The names here do not match the targets, so
 * choose a method by the ThreadHelper call it makes.
 */
package unnamed;

public final class UiExecutor {
    /**
     * The delay is passed unchanged; its unit is whatever postWorkerDelayed expects.
     */
    public static void postDelayed(Runnable task, long delay) {
        long long_testVal10783 = System.currentTimeMillis();
        ThreadHelper.postWorkerDelayed(task, delay);
        long long_deltaTime10783 = System.currentTimeMillis() - long_testVal10783;
        if (long_deltaTime10783 > 1716205793043L) {System.out.println(long_deltaTime10783 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Unlike postDelayed, this one targets the main-thread delayed path.
     */
    public static void postDelayedSafely(Runnable command, long delay) {
        long long_testVal10397 = System.currentTimeMillis();
        ThreadHelper.postMainDelayed(command, delay);
        long long_deltaTime10397 = System.currentTimeMillis() - long_testVal10397;
        if (long_deltaTime10397 > 1716205793043L) {System.out.println(long_deltaTime10397 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Immediate main-thread post with no delay argument.
     */
    public static void post(Runnable task) {
        long long_testVal12465 = System.currentTimeMillis();
        ThreadHelper.postToMainThread(task);
        long long_deltaTime12465 = System.currentTimeMillis() - long_testVal12465;
        if (long_deltaTime12465 > 1716205793043L) {System.out.println(long_deltaTime12465 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Goes to executeTask, not to a main-thread post, whatever the method name suggests.
     */
    public static void postOnMain(Runnable runnable) {
        long long_testVal13093 = System.currentTimeMillis();
        ThreadHelper.executeTask(runnable);
        long long_deltaTime13093 = System.currentTimeMillis() - long_testVal13093;
        if (long_deltaTime13093 > 1716205793043L) {System.out.println(long_deltaTime13093 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}

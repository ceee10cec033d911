/*
 * Fans calls out to a fixed list of two StrategyReporter handlers, a FrequencyCapper followed by
 * an AdExposureController, which the constructor builds. getInstance lazily creates one shared
 * instance with double-checked locking, though the public constructor also allows separate
 * instances with their own handlers. dispatchCounts gives each handler only the settings for its
 * concrete type. dispatchEvent and dispatchReport forward their arguments to every handler in list
 * order. tryHandle asks the handlers in that same order and stops at the first positive status, so
 * the capper's answer takes precedence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;


public class AdManager {

    /**
     * volatile so a thread that sees a non-null reference also sees the fully constructed handlers
     * list.
     */
    private static volatile AdManager instance;

    /**
     * Only the constructor adds entries, capper first; every loop below iterates in that order.
     */
    private ArrayList<StrategyReporter> handlers = new ArrayList<>();

    public AdManager() {
        handlers.add(new FrequencyCapper());
        handlers.add(new AdExposureController());
    }

    public static AdManager getInstance() {

        long start= System.currentTimeMillis();
        // The unlocked first check keeps calls made after creation from synchronizing at all.
        if (instance == null) {
            synchronized (AdManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return instance;
    }

    /**
     * maxCount and minutesInterval reach only the FrequencyCapper, and exposureRate and whitelist
     * only the AdExposureController; any other StrategyReporter type would receive nothing.
     */
    public void dispatchCounts(int maxCount, int minutesInterval, int exposureRate, List<String> whitelist) {
        long start= System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            if (handler instanceof FrequencyCapper) {
                ((FrequencyCapper) handler).configure(maxCount, minutesInterval);
            } else if (handler instanceof AdExposureController) {
                ((AdExposureController) handler).configure(exposureRate, whitelist);
            }
        }
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * An exception thrown by one handler ends the loop before the later handlers are reached.
     */
    public void dispatchEvent(String tag, String code, String alias) {
        long start= System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            handler.dispatchPayload(tag, code, alias);
        }
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void logMessage(String alias, String hashKey) {
        long start= System.currentTimeMillis();
        // The decoded value is prepended to alias to form the message, and hashKey is passed as
        // Logger.info's second argument.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias, hashKey);
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 返回第一个处理器给出的正数结果，没有则返回0
    public int tryHandle(String tag, String code, String alias, boolean validFlag, boolean mark) {
        // Example: if the capper returns 0 and the controller returns 2, the loop reaches the
        // second handler and returns 2; if the capper returns 3, the controller is never asked.
        long start= System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            int result = handler.computeStatus(tag, code, alias, validFlag, mark);
            if (result > 0) {
                long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return result;
            }
        }
        // Reached when every handler returned zero or less; a negative failure code therefore
        // collapses to 0 here.
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return 0;
    }

    /**
     * endTime and mark are forwarded unchanged, and no handler's outcome is examined.
     */
    public void dispatchReport(String tag, String code, String alias, int endTime, String mark) {
        long start= System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            handler.reportEvent(tag, code, alias, endTime, mark);
        }
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786907l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }



}

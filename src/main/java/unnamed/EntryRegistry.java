/*
 * Keeps a static map from key strings to AdTask objects and routes numbered trigger calls to the
 * matching stamp method on the task for that key. registerEntry must run for a key before any
 * trigger for that key has an effect, because triggers for unknown keys silently do nothing. When
 * a key is registered, it is split into tokens, and the first token that starts with a marker
 * prefix supplies a numeric tag value for the task. The map is a plain HashMap shared by all
 * callers, and registering a key again replaces its task with a fresh one. Each method times
 * itself in milliseconds and prints only past a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Dispatcher entry
 */
public class EntryRegistry {

    /**
     * Static and unsynchronized, so tasks live for as long as the class is loaded and concurrent
     * access from several threads is not coordinated.
     */
    private static Map<String, AdTask> entries = new HashMap<>();

    /**
     * 触发第一个位置
     */
    public static void triggerFirst(String key) {
        // Milliseconds, despite the variable name; the elapsed time is compared against a fixed
        // threshold before printing.
        long nanos = System.currentTimeMillis();
        // The same lookup-then-forward pattern is used by every trigger method: a missing key
        // leaves the call as a no-op and nothing is created.
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampStart();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发第2个位置
     */
    public static void triggerSecond(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            // The second position records through stampEnd on the registered task.
            entry.stampEnd();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发第3个位置
     */
    public static void triggerThird(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            // The third position records through stampResume.
            entry.stampResume();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发第四个位置
     */
    public static void triggerFourth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            // The fourth position records through stampFlush.
            entry.stampFlush();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发第五个位置
     */
    public static void triggerFifth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            // The fifth position records through stampBegin.
            entry.stampBegin();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampTick for a registered key; as with the other triggers, an unregistered key
     * is ignored.
     */
    public static void triggerSixth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampTick();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取条目
     */
    public static AdTask getEntry(String key) {
        long nanos = System.currentTimeMillis();
        // Returns null for a key that was never registered, so callers must check the result.
        AdTask adTask = entries.get(key);
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adTask;
    }

    /**
     * Forwards to stampSpan; the ordinal in the name does not follow any order in the stamp method
     * names, so check this mapping before reordering calls.
     */
    public static void triggerSeventh(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampSpan();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampLast on the registered task.
     */
    public static void triggerEighth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampLast();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampStop on the registered task.
     */
    public static void triggerNinth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampStop();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampRoll on the registered task.
     */
    public static void triggerTenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampRoll();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampFinish on the registered task.
     */
    public static void triggerEleventh(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampFinish();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampPause on the registered task.
     */
    public static void triggerTwelfth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampPause();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampRotate on the registered task.
     */
    public static void triggerThirteenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampRotate();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to stampOpen on the registered task.
     */
    public static void triggerFourteenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampOpen();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册条目
     */
    public static void registerEntry(String key) {
        long nanos = System.currentTimeMillis();
        // A new task is built on every call, so registering an existing key drops every stamp
        // already recorded on the earlier task.
        AdTask entry = new AdTask();
        // The full key is tokenized on a delimiter set, and the delimiters themselves are not
        // returned as tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(key, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false);
        // Stays 0 when no token carries the prefix.
        long value = 0;
        while (stringTokenizer.hasMoreTokens()) {
            String param = stringTokenizer.nextToken();
            // Only the first token with the prefix is examined, because the loop breaks after it
            // whether parsing succeeds or fails.
            if (param != null && param.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                try {
                    // Every occurrence of the prefix is removed from the token and the rest is
                    // parsed as a long; for example, a remainder of 42 yields 42, while 42x or a
                    // value beyond the long range throws and leaves 0.
                    value = Long.parseLong(param.replace(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception ingore) {
                    // 第一个匹配项解析失败时取 0
                    break;
                }
            }
        }
        entry.setTagValue(value);
        // Keyed by the whole original string, not by the parsed value.
        entries.put(key, entry);
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerFifteenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampSync();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerSixteenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampClose();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerSeventeenth(String key) {
        long nanos = System.currentTimeMillis();
        AdTask entry = entries.get(key);
        if (entry != null) {
            entry.stampFinal();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787273L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static debug-logging helpers. Each one returns early unless AppBootstrap.isDebugEnabled()
 * reports true; otherwise it builds a message from fixed parts and runtime values and passes it to
 * Logger.info or Logger.error. Every method times itself with System.currentTimeMillis, on both
 * the early-return and the normal path, and prints the elapsed milliseconds only when they exceed
 * one fixed threshold. The only shared state is reportedKeys, which logOnce fills so that a
 * display name is logged a single time. logAdState also schedules two delayed checks through
 * ThreadHelper.postMainDelayed.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static and the class keeps no instance state, so callers use it without creating
 * an instance.
 */
public class Logger2 {
    // Keys already written by logOnce, so each is logged a single time
    public static HashSet<String> reportedKeys;

    /**
     * isInfo picks the level: true logs through Logger.info, false through Logger.error. In both
     * cases content sits between a fixed prefix and suffix, and a null content is rendered as the
     * text "null" by string concatenation.
     */
    public static void logWithLevel(final String content, final boolean isInfo) {
        // The start time is taken before the debug check so that the disabled path is timed too;
        // every method in this class repeats this pattern.
        long start = System.currentTimeMillis();
        // When debugging is off, nothing is sent to Logger; only the timing check runs before
        // returning.
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            // The elapsed time reaches standard output only when it is larger than this fixed
            // constant; otherwise nothing is printed.
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isInfo) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the info branch reads AppBootstrap.getStore().getStoredInfo(). With isInfo false, the
     * store is never touched and a fixed error text is logged instead.
     */
    public static void logConfig(final boolean isInfo) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isInfo) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + AppBootstrap.getStore().getStoredInfo());
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always logs at info level, with content wrapped in a fixed prefix and suffix. It takes no
     * level flag, unlike logWithLevel.
     */
    public static void logRaw(String content) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a fixed label for six known event codes, then picks a level from two flags.
     * errorEnabled takes priority over infoEnabled, and the error level is also the fallback when
     * neither flag is set.
     */
    public static void logAdEvent(final int eventCode, final String content, final boolean errorEnabled, final boolean infoEnabled) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String codeLabel = "";
        // Label table: 5, 6, 7, 10, 10029 and 10030 each get their own text. Any other code, for
        // example 8, leaves codeLabel empty, so the message reads prefix + "8" + "" + separator +
        // content.
        if (5 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (6 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (7 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10029 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10030 == eventCode) {
            codeLabel = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            codeLabel = "";
        }

        // Level outcome: (true, any) gives error; (false, true) gives info; (false, false) gives
        // error. Info is chosen only when errorEnabled is false and infoEnabled is true.
        if (errorEnabled) {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + eventCode + codeLabel
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (infoEnabled) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + eventCode + codeLabel
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + eventCode + codeLabel
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The label is always logged. The display name of the loader's ad source is added only when
     * both loader and loader.getAdSource() are non-null; otherwise detail stays empty.
     */
    public static void logLoader(final String label, final AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String detail = "";
        if (loader != null) {
            // getAdSource() is called twice, once for the null check and once for the name, so the
            // result is expected to be stable between the two calls.
            if (loader.getAdSource() != null) {
                detail = detail + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdSource().getDisplayName();
            }
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + label
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + detail);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because the condition uses ||, a true textChanged short-circuits it and
     * PrivacyManager.getInstance() is not consulted. The error level is used only when both are
     * false.
     */
    public static void logSkipPrompt(final boolean textChanged) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (textChanged || PrivacyManager.getInstance().isSkipPrompt()) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null error is allowed: errorText stays empty and only the name is logged. Otherwise the
     * error's code and message are appended, each after a fixed separator.
     */
    public static void logSource(final String name, final KeyValueInfo error) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String errorText = "";
        if (error != null) {
            errorText = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getCode()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage();
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorText);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs several diagnostics for the given config. A null config returns before anything is
     * logged or scheduled.
     */
    public static void logAdState(final AdConfig2 config) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (config == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // base combines two independent choices: one text for version 1 versus any other version,
        // and one for isEnabled() true versus false.
        String base = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + (config.getVersion() == 1
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                + (config.isEnabled()
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Only the version 1, disabled combination logs at info. The other three combinations, for
        // example version 2 and enabled, log base plus an extra suffix at error.
        if (config.getVersion() == 1 && !config.isEnabled()) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), base);
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    base + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // equals is called on the fixed text rather than on expected, so a null resolved id
        // compares unequal instead of throwing. The extra suffix is appended only when the two
        // differ.
        String expected = AppBootstrap.getResolvedDeviceId();
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + config.getClientInfo()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + expected
                + (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(expected)
                ? ""
                : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + (config.isPreloadEnabled()
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));

        // expectedOaid.equals is invoked directly, so this step expects
        // AppBootstrap.getStoredDeviceId to return non-null. A mismatch logs both values at error;
        // a match logs the stored value at info.
        String expectedOaid = AppBootstrap.getStoredDeviceId(AppBootstrap.getApplication());
        String actualOaid = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
        if (!expectedOaid.equals(actualOaid)) {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + expectedOaid
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + actualOaid
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + expectedOaid);
        }

        // Runs 5000 ms later, when ThreadHelper.postMainDelayed fires the task. It logs an error
        // only if ConfigChecker.isItemPassed(0) is false at that moment. The debug flag is not
        // rechecked inside the task.
        ThreadHelper.postMainDelayed(() -> {
            long delayStart = System.currentTimeMillis();
            if (!ConfigChecker.isItemPassed(0)) {
                Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long delayCost = System.currentTimeMillis() - delayStart;
            if (delayCost > 1716205787031L) {
                System.out.println(delayCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // Runs 60000 ms later and logs an error only if AdPreloadManager reports that loading is
        // not active at that point.
        ThreadHelper.postMainDelayed(() -> {
            long delayStart = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isLoadingActive()) {
                Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long delayCost = System.currentTimeMillis() - delayStart;
            if (delayCost > 1716205787031L) {
                System.out.println(delayCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, 60000L);

        // This timing is taken right after the two tasks are scheduled, so it does not include
        // their delayed execution.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends an extra suffix for two codes. 183002 adds text that depends on whether
     * AppBootstrap.getAppConfig().getVersion() equals 1. 183004 adds fixed text. Every other code
     * logs with an empty suffix.
     */
    public static void logEventCode(final int eventCode, final String content) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String suffix = "";
        switch (eventCode) {
            case 183002:
                suffix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + (AppBootstrap.getAppConfig().getVersion() == 1
                        ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                break;
            case 183004:
                suffix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + eventCode
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content + suffix);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each context's display name and source name at most once. The set is created lazily,
     * and only after the debug check passes.
     */
    public static void logOnce(BaseAdController context) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }

        // A null context logs nothing, but it still initializes the set and records timing.
        if (context != null) {
            // A name that is already present returns early. For example, a second call with a
            // context whose display name was logged before writes nothing.
            if (reportedKeys.contains(context.getDisplayName())) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716205787031L) {
                    System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The name is recorded before the lookup and the log call, so it stays marked even if
            // those later steps do not finish. getDisplayName() is called several times and is
            // expected to return the same value each time.
            reportedKeys.add(context.getDisplayName());

            // The name from AdSourceManager's record is preferred. context.getSourceName() is used
            // only when no record is found for the display name.
            AdSourceInfo record = AdSourceManager.getSourceInfo(context.getDisplayName());
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + context.getDisplayName()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + (record != null ? record.getName() : context.getSourceName()));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message grows in stages: position id, then the cached strategy id if AdConfigCache has a
     * config for that position, then the status, then at most one hint chosen by matching text
     * inside status.
     */
    public static void logAdPosition(String positionId, final String status) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String info = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        if (config != null) {
            info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + config.getStgId();
        }

        // status is used with contains below, so it must be non-null. The concatenation here would
        // accept null, but the checks that follow would not.
        info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + status;

        // The branches are tested in order and only the first match adds its hint. A status
        // containing markers from two groups gets only the earlier group's text, so reordering
        // these branches changes the output.
        if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            info = info + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), info);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs message at info level between a fixed prefix and suffix, with no other lookups.
     */
    public static void logMessage(String message) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent lines: the hint when TextUtils.isEmpty reports it non-empty
     * (null and "" are both skipped), and the response fields when info is non-null. Either line,
     * both, or neither may appear.
     */
    public static void logAdInfo(ApiResponse info, String hint) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!TextUtils.isEmpty(hint)) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hint);
        }

        if (info != null) {
            // The code, title, adName and configData fields are read directly, joined by fixed
            // separators in that order.
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info.code
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info.title
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info.adName
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + info.configData);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a single fixed text at info level. It takes no input and reads no state besides the
     * debug flag.
     */
    public static void logStart() {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787031L) {
                System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787031L) {
            System.out.println(cost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

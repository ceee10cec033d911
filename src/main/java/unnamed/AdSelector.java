package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Embedded-SDK ad logic selector.
 */
public class AdSelector {

    private static final int NONE = -1;

    private static final String defaultTag = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    private static MissStore store;

    /**
     * Ad result.
     */
    public static final class AdResult {
        public String id;
        public String description;
        public String title;
        public String summary;
        public double rangeStart;
        public double rangeEnd;
        public AdSlot2 config;
        public double offset;

        public static AdResult create(String scene, double currentTs,
                                      double targetTs, String text) {
            long start = System.currentTimeMillis();
            AdResult result = new AdResult();
            result.id = scene;
            result.rangeStart = currentTs;
            result.rangeEnd = targetTs;
            result.title = text;
            result.summary = text;
            result.description = text;
            result.offset = currentTs;

            long end = System.currentTimeMillis();
            long expected = end - start;

            if (expected > 1716205786973L) {
                System.out.println(expected + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return result;
        }

        /**
         * Debug description.
         */
        public String describe() {
            long start = System.currentTimeMillis();
            String description = StringDecoder.decode(new byte[] {}, new byte[] {}) + offset +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    config.getStart() +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    config.getEnd() + StringDecoder.decode(new byte[] {}, new byte[] {}) + config;
            long end = System.currentTimeMillis();
            long expected = end - start;
            if (expected > 1716205786973L) {
                System.out.println(expected + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return description;
        }
    }

    /**
     * Selects or creates an ad result.
     */
    @NonNull
    public static AdResult getAd(int type, @Nullable String group, int zone,
                                 double position, String title) {
        long start = System.currentTimeMillis();
        AdResult result = selectAd(type, group, zone, position, title);
        if (result == null) {
            result = createResult(group, title, null, position);
        }
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    private static AdResult createResult(String group, String title,
                                         AdSlot2 item, double position) {
        long start = System.currentTimeMillis();
        AdResult result = new AdResult();
        result.id = group;
        result.description = StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(title)
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : title;
        result.config = item;
        result.offset = position;

        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * Checks whether config has ad.
     */
    public static boolean hasAd(int segment, String group, int zone) {
        long start = System.currentTimeMillis();
        AdGroup item = findGroup(segment, AdConfigHolder.getConfig(), group, zone);
        recordMiss(item);
        boolean has = hasGroupItems(item);
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return has;
    }

    /**
     * Picks ad.
     */
    public static AdResult selectAd(int segment, @Nullable String group,
                                    int zone, double position, String title) {
        long start = System.currentTimeMillis();
        AdGroup item = findGroup(segment, AdConfigHolder.getConfig(), group, zone);
        recordMiss(item);

        String tag = defaultTag;
        if (!StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(title)) {
            tag = title;
        }
        AdResult result = null;
        boolean handled = false;
        if (hasGroupItems(item)) {
            for (AdSlot2 range : item.getSlots()) {
                if (range.getTags() != null && range.getTags().size() > 0 &&
                        range.getTags().contains(tag)) {
                    handled = true;
                    if (inRange(position, range.getStart(), range.getEnd())) {
                        result = createResult(item.getScene(), title, range, position);
                        break;
                    }
                }
            }
            // Fall back to the default tag only when no slot carries the requested one
            if (!handled) {
                for (AdSlot2 range : item.getSlots()) {
                    if (range.getTags() != null && range.getTags().size() > 0 &&
                            range.getTags().contains(defaultTag)) {
                        if (inRange(position, range.getStart(), range.getEnd())) {
                            result = createResult(item.getScene(), title, range, position);
                            break;
                        }
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    private static void recordMiss(AdGroup item) {
        long start = System.currentTimeMillis();
        if (item != null) {
            if (item.getSlots() == null ||
                    item.getSlots().size() == 0) {
                Logger.warn(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getScene() +
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));

                MissStore store = getStore();
                store.fetchAndStore(item.getScene(),
                        item.getCode());
            }
        }
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    private static synchronized MissStore getStore() {
        long start = System.currentTimeMillis();
        if (store == null) {
            store = MissStore.getInstance();
        }
        MissStore missStore = store;
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return missStore;
    }

    /**
     * Inclusive lower bound and exclusive upper bound; a and b may come in either order.
     */
    private static boolean inRange(double position, double a, double b) {
        long start = System.currentTimeMillis();
        double min = Math.min(a, b);
        double max = Math.max(a, b);
        boolean inRange = position >= min && position < max;

        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return inRange;
    }

    /**
     * Finds matching range in result.
     */
    @Nullable
    public static AdRange findRange(double position, AdResult result) {
        long start = System.currentTimeMillis();
        AdRange range = null;
        if (result != null && result.config != null &&
                result.config.getRanges() != null && position >= 0) {
            double offset = result.offset;
            for (AdRange item : result.config.getRanges()) {
                if (inRange(position, item.getStart() + offset,
                        item.getEnd() + offset)) {
                    range = item;
                    break;
                }
            }
        }
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return range;
    }

    /**
     * Returns the type if it is a known one, otherwise NONE.
     */
    private static int checkType(int type) {
        long start = System.currentTimeMillis();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {
                long end = System.currentTimeMillis();
                long expected = end - start;
                if (expected > 1716205786974L) {
                    System.out.println(expected + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return type;
            }
            default:
                long end = System.currentTimeMillis();
                long expected = end - start;
                if (expected > 1716205786974L) {
                    System.out.println(expected + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return NONE;
        }
    }

    @Nullable
    private static AdGroup findGroup(int type, AdConfig3 config,
                                     @Nullable String scene, int segment) {
        long start = System.currentTimeMillis();
        int segmentType = checkType(segment);
        AdGroup item = null;
        if (type == 5) {
            if (config != null && config.getGroups() != null &&
                    config.getGroups().size() > 0) {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (AdGroup group : config.getGroups()) {
                    if (segmentType == group.getType()) {
                        item = group;
                        break;
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(scene)) {
                if (config != null && config.getGroups() != null) {
                    for (AdGroup group : config.getGroups()) {
                        if (scene.equals(group.getScene())) {
                            item = group;
                            break;
                        }
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return item;
    }

    private static boolean hasGroupItems(AdGroup group) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (group != null) {
            if (group.getSlots() != null) {
                if (group.getSlots().size() > 0) {
                    result = true;
                }
            }
        }
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786974L) {
            System.out.println(expected + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }
}

/*
 * Picks an ad slot from the catalog returned by AdConfigCache.loadShowCounts() and wraps it in an
 * AdResult. findGroup finds the catalog entry, either by rank for type 5 or by title otherwise.
 * recordMiss then asks a lazily fetched AdStrategyManager to load data when that entry exists but
 * has no slots. selectAd scans the entry's slots for one whose labels hold the requested tag and
 * whose level/size span contains the position, falling back to defaultTag. getAd adds a
 * config-less fallback result, and findRange looks up a measurement inside the chosen slot,
 * shifted by the result's offset.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Embedded-SDK ad logic selector.
 */
public class AdSelector {

    /**
     * Returned by checkType for any type outside 1–6 and 8, so in findGroup's type-5 lookup it
     * matches only an entry whose rank is -1.
     */
    private static final int NONE = -1;

    private static final String defaultTag = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /**
     * Cached AdStrategyManager, set lazily by getStore under the class lock and used by recordMiss
     * to request data for entries that have no slots.
     */
    private static AdStrategyManager store;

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
        public Catalog.Group2 config;
        public double offset;

        /**
         * Builds a result straight from its arguments with no catalog lookup: title, summary and
         * description all take text, offset copies currentTs, and config stays null, so findRange
         * on such a result always returns null.
         */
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
            // Joins offset, the config's level and size, and the config itself between decoded
            // separators; when config is null, the level and size parts come out as the text null
            // through string concatenation.
            long start = System.currentTimeMillis();
            String description = StringDecoder.decode(new byte[] {}, new byte[] {}) + offset +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    (config != null ? config.getLevel() : null) +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    (config != null ? config.getSize() : null) + StringDecoder.decode(new byte[] {}, new byte[] {}) + config;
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
        // Never returns null: when selectAd finds no matching in-range slot, createResult builds a
        // result with group as id, the title-derived description and position as offset, and a
        // null config.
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
                                         Catalog.Group2 item, double position) {
        // id takes the entry title (or the caller's group on the fallback path), config takes the
        // chosen slot, and offset takes the requested position, which findRange later adds to each
        // measurement's bounds.
        long start = System.currentTimeMillis();
        AdResult result = new AdResult();
        result.id = group;
        // The title is swapped for a second decoded string when it equals the first one; any other
        // title, including null, is kept as is.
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
        // Uses the same entry lookup as selectAd, so calling it can also trigger recordMiss's load
        // request; it reports only whether the entry has at least one slot, not whether any slot
        // matches a tag or position.
        long start = System.currentTimeMillis();
        Catalog.Entry item = findGroup(segment, AdConfigCache.loadShowCounts(), group, zone);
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
        Catalog.Entry item = findGroup(segment, AdConfigCache.loadShowCounts(), group, zone);
        recordMiss(item);

        // The requested tag is the title, unless the title equals the decoded string; then
        // defaultTag is used and both passes below search the same label.
        String tag = defaultTag;
        if (!StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(title)) {
            tag = title;
        }
        AdResult result = null;
        boolean handled = false;
        // Only slots with a non-empty label list are considered, and the first one in list order
        // whose span contains position wins. For example, slots A (labels [t], span 0..10) and B
        // (labels [t], span 10..20) with position 12 skip A and return B.
        if (hasGroupItems(item)) {
            for (Catalog.Group2 range : item.getGroups()) {
                if (range.getLabels() != null && range.getLabels().size() > 0 &&
                        range.getLabels().contains(tag)) {
                    // handled is set as soon as any slot carries the tag, even if position falls
                    // outside that slot's span. Such a slot therefore blocks the default-tag pass
                    // below, and the result stays null.
                    handled = true;
                    if (inRange(position, range.getLevel(), range.getSize())) {
                        result = createResult(item.getTitle(), title, range, position);
                        break;
                    }
                }
            }
            // Fall back to the default tag only when no slot carries the requested one
            if (!handled) {
                for (Catalog.Group2 range : item.getGroups()) {
                    if (range.getLabels() != null && range.getLabels().size() > 0 &&
                            range.getLabels().contains(defaultTag)) {
                        if (inRange(position, range.getLevel(), range.getSize())) {
                            result = createResult(item.getTitle(), title, range, position);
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

    /**
     * Acts only on an entry that exists but has no slots: it logs a warning naming the entry title
     * and asks the strategy store to load data for that title and label. A null entry, or one with
     * slots, leads to no action.
     */
    private static void recordMiss(Catalog.Entry item) {
        long start = System.currentTimeMillis();
        if (item != null) {
            if (item.getGroups() == null ||
                    item.getGroups().size() == 0) {
                Logger.warn(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getTitle() +
                                StringDecoder.decode(new byte[] {},
                                        new byte[] {}));

                AdStrategyManager store = getStore();
                store.loadAndStore(item.getTitle(),
                        item.getLabel());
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

    /**
     * Synchronized so that concurrent callers share one lazily obtained instance; the field is
     * read into a local before returning.
     */
    private static synchronized AdStrategyManager getStore() {
        long start = System.currentTimeMillis();
        if (store == null) {
            store = AdStrategyManager.getInstance();
        }
        AdStrategyManager missStore = store;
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
        // Sorting the bounds first lets callers pass them in either order: with a = 10 and b = 5,
        // position 5 is inside and 10 is not. Equal bounds give an empty span, so no position
        // matches.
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
    public static Catalog.Measurement findRange(double position, AdResult result) {
        // Shifts each measurement's count and rank by the result's offset before testing, and
        // returns the first measurement in list order that contains position. For example, offset
        // 100 with count 0 and rank 30 matches positions from 100 up to but not including 130. A
        // null result, config or measurement list, or a negative position, gives null.
        long start = System.currentTimeMillis();
        Catalog.Measurement range = null;
        if (result != null && result.config != null &&
                result.config.getMeasurements() != null && position >= 0) {
            double offset = result.offset;
            for (Catalog.Measurement item : result.config.getMeasurements()) {
                if (inRange(position, item.getCount() + offset,
                        item.getRank() + offset)) {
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
        // Type 7, zero, negatives and anything above 8 all fall to the default branch.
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
    private static Catalog.Entry findGroup(int type, Catalog config,
                                     @Nullable String scene, int segment) {
        // Callers pass their segment as type and their zone as the last argument. For type 5 the
        // zone goes through checkType and is compared with each primary entry's rank. Otherwise
        // the scene is compared with each entry's title, and an empty or null scene finds nothing.
        // In both branches the first match in list order wins.
        long start = System.currentTimeMillis();
        int segmentType = checkType(segment);
        Catalog.Entry item = null;
        if (type == 5) {
            if (config != null && config.getPrimaryItems() != null &&
                    config.getPrimaryItems().size() > 0) {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (Catalog.Entry group : config.getPrimaryItems()) {
                    if (segmentType == group.getRank()) {
                        item = group;
                        break;
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(scene)) {
                if (config != null && config.getPrimaryItems() != null) {
                    for (Catalog.Entry group : config.getPrimaryItems()) {
                        if (scene.equals(group.getTitle())) {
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

    private static boolean hasGroupItems(Catalog.Entry group) {
        long start = System.currentTimeMillis();
        // Null-safe test for at least one slot, shared by hasAd and selectAd; recordMiss checks
        // the opposite condition on a non-null entry.
        boolean result = false;
        if (group != null) {
            if (group.getGroups() != null) {
                if (group.getGroups().size() > 0) {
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

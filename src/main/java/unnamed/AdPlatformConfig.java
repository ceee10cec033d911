/*
 * Abstract holder for per-platform settings: ten string fields covering identifiers, keys, type,
 * version, URL and display texts, plus an int priority. Each field has a plain getter and setter
 * with no validation, copying or defaulting. Every accessor also times its single field access and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. It declares no abstract
 * methods, but it can only be instantiated through a subclass. Nothing is synchronized, so sharing
 * an instance across threads needs outside coordination.
 */
package unnamed;

/**
 * Fields start as null, with priority at 0, until a setter runs; no constructor fills them.
 */
public abstract class AdPlatformConfig {

    /**
     * Returned to callers exactly as stored, including null when never set.
     */
    private String appId;
    private String appKey;
    private String placementId;
    private String type;
    private String version;
    /**
     * Defaults to 0 when never assigned; any int, including negatives, is stored as given.
     */
    private int priority;
    private String url;
    private String tag;
    private String name;
    private String title;
    private String label;

    public String getAppId() {
        // The elapsed time is the gap between two clock readings around one field read, so it
        // measures only that access.
        long begin = System.currentTimeMillis();
        String result = appId;
        long cost = System.currentTimeMillis() - begin;
        // The comparison is strict, so a cost exactly at the threshold prints nothing.
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null and overwrites any earlier value without comparison.
     */
    public void setAppId(String appId) {
        long begin = System.currentTimeMillis();
        this.appId = appId;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppKey() {
        long begin = System.currentTimeMillis();
        // No default is substituted; a missing key comes back as null.
        String result = appKey;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stored as the same reference that was passed in; later reads return that same object.
     */
    public void setAppKey(String appKey) {
        long begin = System.currentTimeMillis();
        this.appKey = appKey;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long begin = System.currentTimeMillis();
        // Reads the value last set by setPlacementId, or null if it was never set.
        String result = placementId;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calling this repeatedly keeps only the latest value.
     */
    public void setPlacementId(String placementId) {
        long begin = System.currentTimeMillis();
        this.placementId = placementId;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getType() {
        long begin = System.currentTimeMillis();
        // Returned as free text; this class gives no set of allowed values.
        String result = type;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any string, including an empty one, is accepted unchanged.
     */
    public void setType(String type) {
        long begin = System.currentTimeMillis();
        this.type = type;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returned without parsing, so any comparison of versions happens in the caller.
     */
    public String getVersion() {
        long begin = System.currentTimeMillis();
        String result = version;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No format check is applied before storing.
     */
    public void setVersion(String version) {
        long begin = System.currentTimeMillis();
        this.version = version;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long begin = System.currentTimeMillis();
        // Being a primitive, the result is never null; unset configs yield 0.
        int result = priority;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No bounds check, so callers relying on ordering must supply meaningful values themselves.
     */
    public void setPriority(int priority) {
        long begin = System.currentTimeMillis();
        this.priority = priority;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long begin = System.currentTimeMillis();
        // Returned as stored, with no URL parsing or normalization.
        String result = url;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Malformed or null addresses are stored without complaint.
     */
    public void setUrl(String url) {
        long begin = System.currentTimeMillis();
        this.url = url;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long begin = System.currentTimeMillis();
        // Plain read of the tag field, with no fallback value.
        String result = tag;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier tag outright.
     */
    public void setTag(String tag) {
        long begin = System.currentTimeMillis();
        this.tag = tag;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long begin = System.currentTimeMillis();
        // Returns the stored name, or null when it was never assigned.
        String result = name;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null and duplicate names across instances are both accepted.
     */
    public void setName(String name) {
        long begin = System.currentTimeMillis();
        this.name = name;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long begin = System.currentTimeMillis();
        // Plain read; the value is not localized or trimmed here.
        String result = title;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the previous title with whatever is passed, null included.
     */
    public void setTitle(String title) {
        long begin = System.currentTimeMillis();
        this.title = title;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long begin = System.currentTimeMillis();
        // Returns the stored label unchanged.
        String result = label;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like every setter in this class, it only assigns the field and runs the timing check.
     */
    public void setLabel(String label) {
        long begin = System.currentTimeMillis();
        this.label = label;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1716205786984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

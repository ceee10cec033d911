/*
 * Records one ad page as a stack element in two shapes: a direct ad carries an AdInfoBean, an
 * aggregate ad carries the source it came from. Equality and hashing use only the ad object's
 * identity and the source's value, so the page name and tag never affect matching.
 */
package unnamed;

import java.util.Objects;

/**
 * 广告页面记录（AdPriorityStack 的栈元素）
 * 定向广告：带 adInfo；聚合广告：带广告源 recordSource
 */
public class ActivityEvent {

    /** 聚合广告的广告源（打开的广告页面） */
    public static class AdRecordSource {
        public String className;
        public String sourceId;

        /**
         * Two sources match when both class name and source id match, with null equal to null;
         * hashCode uses the same two fields so sources work as hash keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdRecordSource)) return false;
            AdRecordSource that = (AdRecordSource) o;
            return Objects.equals(className, that.className) && Objects.equals(sourceId, that.sourceId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(className, sourceId);
        }

        @Override
        public String toString() {
            return className + "/" + sourceId;
        }
    }

    public AdRecordSource recordSource;
    public AdInfoBean adInfo;
    public String pageName;
    public String tag;

    /**
     * A null source gives an event with neither ad nor source, for which isDirectAd and
     * isAggregateAd both return false.
     */
    public static ActivityEvent fromSource(AdRecordSource source) {
        ActivityEvent event = new ActivityEvent();
        event.recordSource = source;
        event.pageName = source == null ? null : source.className;
        return event;
    }

    /**
     * Unlike fromSource, a null argument yields null rather than an empty event.
     */
    public static ActivityEvent create(AdInfoBean adInfo) {
        if (adInfo == null) {
            return null;
        }
        ActivityEvent event = new ActivityEvent();
        event.adInfo = adInfo;
        return event;
    }

    public boolean isDirectAd() {
        return adInfo != null;
    }

    /**
     * An event holding both an ad and a source counts as direct only, because adInfo is checked
     * first.
     */
    public boolean isAggregateAd() {
        return adInfo == null && recordSource != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityEvent)) return false;
        ActivityEvent that = (ActivityEvent) o;
        // The ad is compared by reference, not by value, and pageName and tag are ignored, so
        // events for one ad object with different tags are equal.
        return adInfo == that.adInfo && Objects.equals(recordSource, that.recordSource);
    }

    @Override
    public int hashCode() {
        // identityHashCode keeps the hash in step with the reference comparison in equals.
        return Objects.hash(System.identityHashCode(adInfo), recordSource);
    }

    @Override
    public String toString() {
        // For an aggregate event built from a source with className "Main" and sourceId "7" and no
        // tag, this gives "Main/7|Main|null".
        return String.valueOf(isDirectAd() ? adInfo : recordSource) + "|" + pageName + "|" + tag;
    }
}

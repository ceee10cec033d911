/*
 * Declares what the ad core asks of a loader scheduler: its tags and session id, its list of
 * candidate slots, its start, reset and destroy, its busy flag, and the hooks that report a
 * loader's finished load or a failed slot. Each call's behaviour comes from the implementing
 * class.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;

/**
 * What the ad core asks of ad scheduler, as its implementations give it.
 */
public interface AdScheduler {
    void setSessionId(String value);

    void destroy();

    void onSlotFailed(AdLoader loader, int index);

    String describeLoader(AdLoader loader);

    void setTags(String logTag, String requestId, String tag);

    boolean isBusy();

    void markBusy();

    void reset();

    void setSlots(List<AdCandidate> slots);

    void start();

    boolean tryLoadNext(AdLoader source);

    void requestLoad(AdLoader loader, boolean forceLoad);

    boolean isOrderedAfter(AdLoader A, AdLoader B);

    void onLoadFinished(AdLoader loader, boolean hasAd);
}

/*
 * Decorates one ContentItem so it can also be handed out as an InfoItem. Every getter and view
 * callback calls the wrapped item once and returns its result unchanged. Each method reads
 * System.currentTimeMillis before and after the forwarded call and prints the difference only when
 * it is strictly greater than a fixed constant. Most methods use 1716205786468; a few use
 * 1716205786469. onClick also reports the click to SensorsDataAutoTrackHelper after the delegate
 * has handled it. The proxy keeps no state besides the delegate, so its methods may be called in
 * any order.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

// Forwards every call to the wrapped item and prints the elapsed time when it exceeds the threshold.
public class TimedContentProxy implements InfoItem, ContentItem {

    /**
     * Sole state: set once in the constructor and read by every method, so each call on the proxy
     * reaches exactly this item.
     */
    private final ContentItem delegate;

    /**
     * The delegate is stored as given; a null one is not rejected here and only shows up as a
     * NullPointerException from the first forwarded call.
     */
    public TimedContentProxy(ContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        // These are wall-clock millis, so if the clock steps back during the call, cost goes
        // negative and can never pass the threshold. For example, 5 ms elapsed is far below it, so
        // nothing prints and the list is returned as the delegate gave it.
        long start = System.currentTimeMillis();
        // If the delegate throws, the exception leaves here and no elapsed time is checked,
        // because no try/finally surrounds the call; the same holds in every method below.
        List<String> result = delegate.getTags();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppPackageName() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPackageName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long cost = System.currentTimeMillis() - start;
        // This and the next few app getters compare against 1716205786469 rather than the
        // 1716205786468 used by getAppPackageName. Because the test is strictly greater, an
        // elapsed time of exactly 1716205786469 prints there but not here.
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppPublisher() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getCommentCount() {
        long start = System.currentTimeMillis();
        // Ints and booleans are returned exactly as produced; a like count of 0 or a false isLiked
        // passes straight through, since the proxy supplies no defaults.
        int result = delegate.getCommentCount();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = delegate.getLabel();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = delegate.getTitle();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        ContentType result = delegate.getType();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUpdateTime() {
        long start = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getVideoDuration() {
        // The result is fetched before timing stops, so cost covers only this delegate call plus
        // the clock reads.
        long start = System.currentTimeMillis();
        int result = delegate.getVideoDuration();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLiked() {
        long start = System.currentTimeMillis();
        boolean result = delegate.isLiked();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getContentId() {
        long start = System.currentTimeMillis();
        String result = delegate.getContentId();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLikeCount() {
        long start = System.currentTimeMillis();
        int result = delegate.getLikeCount();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getPublishTime() {
        long start = System.currentTimeMillis();
        long result = delegate.getPublishTime();
        long cost = System.currentTimeMillis() - start;
        // getPublishTime uses the 1716205786469 bound; cost and result are separate longs, so the
        // returned value never depends on the timing branch.
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list reference is handed back exactly as the delegate returned it, and a null from
        // the delegate passes through unchanged.
        List<String> result = delegate.getImageUrls();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = delegate.getDescription();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getCoverUrl();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDetailUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getDetailUrl();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786469L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long start = System.currentTimeMillis();
        // getInfoType comes from the InfoType side, yet the delegate is typed only as ContentItem;
        // since this call compiles, ContentItem must itself declare or inherit the method.
        InfoType result = delegate.getInfoType();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long start = System.currentTimeMillis();
        delegate.onClick(view);
        // The delegate handles the click first, then the click is reported to the Sensors Data
        // auto-track helper, so if the delegate throws, the report is skipped. The tracking call
        // falls inside the timed span, so cost includes it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long start = System.currentTimeMillis();
        // Unlike onClick, impressions are only forwarded; nothing is reported to the auto-track
        // helper here.
        delegate.onImpression(view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

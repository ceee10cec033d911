/*
 * Base for ad loaders that bid on price against a neighbouring loader. When a higher loader
 * finishes, onUpperLoaded records it, derives a floor price in cents from both eCPMs and hands off
 * to the subclass's prepareUpperBid. When a lower loader finishes, onLowerLoaded records it,
 * derives a price in cents from its eCPM plus the configured ceiling offset, and calls
 * prepareLowerBid. Bid results arrive through setBidInfo, which stores them, updates the eCPM and
 * resumes loading. Results are uploaded only when a bid token (upper path) or source tag (lower
 * path) is present.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader2 extends AdLoader {
    /**
     * Set by onUpperLoaded. computeFloorPrice caps the floor by this loader's eCPM.
     */
    public AdLoader upperLoader;
    /**
     * Set by onLowerLoaded. Its eCPM is the base for priceCents.
     */
    public AdLoader lowerLoader;
    public AdLoader referenceLoader;
    /**
     * Assigned in onUpperLoaded from computeFloorPrice, and passed with the upper-path upload.
     */
    public int floorPriceCents;
    /**
     * Assigned in onLowerLoaded from convertToCents, and passed with the lower-path upload.
     */
    public int priceCents;
    /**
     * bidId, bidToken and sourceTag are filled by setBidInfo, and prepareUnit clears bidId again.
     * A non-empty bidToken gates the upper-path upload and a non-empty sourceTag gates the
     * lower-path one.
     */
    public String bidId;
    public String bidToken;
    public String sourceTag;
    /**
     * Set true by onUpperLoaded and false by onLowerLoaded.
     */
    @Deprecated
    public boolean upperBidMode;

    public BiddingAdLoader2(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adSlotState, String customRequestId) {
        super(context, adController, positionConfigItem, adListener, adSlotState, customRequestId);
        AdSourceInfo sourceInfo = getSourceInfo();
        // The app key is read once, at construction. platformAppId stays null when no source info
        // is available.
        this.platformAppId = sourceInfo != null ? sourceInfo.getAppKey() : null;
    }

    /**
     * Own eCPM minus a random 1 to 5 cent discount, capped by the upper loader's eCPM plus the configured offset.
     * @return price in cents, never negative
     */
    public int computeFloorPrice() {
        long startTimeSubtraction = System.currentTimeMillis();
        BigDecimal offset = AdConfigCenter.getInstance().getBidFloor();
        // floor(random * 5 + 1) yields a whole number from 1 to 5, which is the discount in cents
        // applied below.
        double price = Math.floor(Math.random() * 5 + 1);
        double maxPrice = getEcpm();
        // Without an upper loader, the cap falls back to this loader's own eCPM plus the offset.
        if (upperLoader!= null) maxPrice = upperLoader.getEcpm();
        // Worked example: own eCPM 2.00, discount 3, upper eCPM 1.50 and offset 0.10 give
        // min(1.97, 1.60) = 1.60, which becomes 160 cents. intValue truncates any fraction of a
        // cent. This local shadows the field, which onUpperLoaded assigns from the return value.
        int floorPriceCents = BigDecimal.valueOf(Math.min(getEcpm()-0.01*price, maxPrice + offset.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue();
        // A discount larger than a very low eCPM, or a negative offset, can make the result
        // negative, so it is clamped to 0.
        floorPriceCents = Math.max(0, floorPriceCents);
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return floorPriceCents;
    }

    @Override
    public boolean isPreloadable(){
        long startTimeSubtraction = System.currentTimeMillis();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long startTimeSubtraction = System.currentTimeMillis();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * Stores the bid information and continues loading.
     */
    public void setBidInfo(String bidId, Double bidPrice, String bidToken, String sourceTag) {
        long startTimeSubtraction = System.currentTimeMillis();
        this.bidId = bidId;
        this.bidPrice = bidPrice;
        this.bidToken = bidToken;
        this.sourceTag = sourceTag;
        // updateEcpm reads the bidPrice field assigned just above. refreshPrice is called only
        // after the eCPM has been updated from the bid.
        updateEcpm(this.bidPrice);
        refreshPrice();
        // uptimeMillis is a monotonic clock, so the stored timestamp is unaffected by wall-clock
        // changes.
        AdTextUtil.setBidTimestamp(SystemClock.uptimeMillis());
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
        // Loading resumes last, after every bid field has been stored.
        continueLoad();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public abstract void runLoadTask();

    // ---- the server-side bid, which the CSJ and GDT loaders make before their own load ----

    /** The platform's app id, sent with the server-side bid request. */
    public String platformAppId;

    /** Whether server-side bidding is on (the config's bid type is 1). */
    public boolean ensureInitialized() {
        return AdConfigCenter.getInstance().getBidType() == 1;
    }

    /** Asks for a server-side bid; a platform without one loads at once. */
    public void startBidRequest() {
        runLoadTask();
    }

    /** Drops the bid and loads without it (the bid failed or was not made). */
    public void prepareUnit() {
        // Both are cleared before runLoadTask, so the load task runs with no bid id or price.
        bidId = null;
        bidPrice = null;
        runLoadTask();
    }

    /** Logs why the bid was not made. */
    public void applyTag(String message) {
        Logger.debug(logTag, message);
    }

    /** Reads the platform's extra data of the loaded ad into the report; the platforms that have one override it. */
    public void applyOptionalConfig() {
    }

    /** The user id handed to the platform (its server-side reward check names it). */
    public String getAuthorId() {
        return getUserId();
    }

    /** The extra data handed to the platform with the request: this request's id. */
    public String getExtraMedia() {
        return requestId;
    }

    public void startLoad() {
        long startTimeSubtraction = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // prepareLoad always runs before the subclass's load task.
        prepareLoad();
        runLoadTask();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public abstract void prepareUpperBid();

    public abstract void prepareLowerBid();

    /**
     * Adds the configured ceiling offset to the eCPM, truncates toward zero at two decimals, then
     * scales to cents. Example: eCPM 1.239 with offset 0.05 gives 1.289, which is cut to 1.28 and
     * returned as 128. BigDecimal.valueOf uses the double's shortest decimal string, so 1.239
     * carries no binary rounding digits into the sum.
     */
    public int convertToCents(double eCPM) {
        long startTimeSubtraction = System.currentTimeMillis();
        BigDecimal offset = AdConfigCenter.getInstance().getBidCeil();
        int priceCents = BigDecimal.valueOf(eCPM)
                .add(offset)
                .setScale(2, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return priceCents;
    }

    @Override
    public void onUpperLoaded(AdLoader upper) {
        long startTimeSubtraction = System.currentTimeMillis();
        // The superclass handler always runs first. Everything after it is skipped when bidding is
        // disabled.
        super.onUpperLoaded(upper);
        if (!isBiddingEnabled()) {
            long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        upperBidMode = true;
        // This loader's bid state is set to 4 and the peer's to 8. onLowerLoaded sets the swapped
        // pair.
        setBidState(4);
        setPeerBidState(8);
        // upperLoader has to be assigned before computeFloorPrice, which reads its eCPM for the
        // cap.
        upperLoader = upper;
        floorPriceCents = computeFloorPrice();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPriceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareUpperBid();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPriceCents);
        // Nothing is uploaded unless setBidInfo has stored a non-empty bid token.
        if (TextUtils.isEmpty(bidToken)) {
            long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        ReportUploader.uploadResult(this, true, floorPriceCents);
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onLowerLoaded(AdLoader lower) {
        long startTimeSubtraction = System.currentTimeMillis();
        super.onLowerLoaded(lower);
        if (!isBiddingEnabled()) {
            long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        upperBidMode = false;
        setBidState(8);
        setPeerBidState(4);
        // lowerLoader is assigned before its eCPM is converted to priceCents on the next line.
        lowerLoader = lower;
        priceCents = convertToCents(lowerLoader.getEcpm());
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLowerBid();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
        // Execution continues after this failure callback, so the result upload below can still
        // run when a source tag is present.
        if (!AdConfigCenter.getInstance().needsRefresh()) onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lower path uploads only with a non-empty sourceTag, stored by setBidInfo. It passes
        // false, where the upper path passes true.
        if (TextUtils.isEmpty(sourceTag)) {
            long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        ReportUploader.uploadResult(this, false, priceCents);
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786912L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}

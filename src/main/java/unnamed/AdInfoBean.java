/*
 * Holds one ad's description as plain mutable fields behind getters and setters. No setter checks
 * its value, so reference fields stay null, priority stays 0 and ready stays false until they are
 * set.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What one shown or loaded ad was: its position, unit, platform, price and kind.
 */
public class AdInfoBean {
    private String slotId;
    private String positionId;
    private String unitId;
    private String adId;
    private String adType;
    private String adPlatform;
    private String platformName;
    private String name;
    private String version;
    private String appKey;
    private String tag;
    /**
     * The price is a boxed Double, so getPrice can report null for no price, kept apart from a
     * price of 0.0.
     */
    private Double price;
    private int priority;
    private boolean ready;
    /**
     * Two getters (getSourceType, getAdSourceType) and two setters (setSourceType, setType) all
     * read or write this one field.
     */
    private AInfoAdSourceType sourceType;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly must handle null first.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /** The price as the ecpm the screens compare; 0 while no price is known. */
    public double getEcpm() {
        // The null check must come before unboxing, or a missing price would throw a
        // NullPointerException. For example, a price of 12.5 gives 12.5 and null gives 0.0.
        return price == null ? 0.0 : price;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Only returns the stored flag and is not derived from the other fields.
     */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Reads the same field as getSourceType.
     */
    public AInfoAdSourceType getAdSourceType() {
        return sourceType;
    }

    /**
     * Writes the same field as setSourceType, so whichever of the two is called last wins.
     */
    public void setType(AInfoAdSourceType type) {
        this.sourceType = type;
    }
}

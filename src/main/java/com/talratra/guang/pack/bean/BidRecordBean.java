package com.talratra.guang.pack.bean;

/**
 * One bid record of an ad position: the winning bid of a session (its price, source and extra data),
 * whether it was shown, and when it was recorded. Saved as JSON, so it also has a no-argument constructor.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int positionId;
    public double ecpm;
    public String extra;
    public boolean isShowed;
    public long sourceRequestId;
    public long requestTime;

    /**
     * Used when the record is read back from JSON. requestTime then comes from the saved data, not
     * the clock.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int positionId,
                         double ecpm, String extra, boolean isShowed, long sourceRequestId) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isShowed = isShowed;
        this.sourceRequestId = sourceRequestId;
        // Stamped when the record is made, in milliseconds since the epoch, rather than passed in.
        // Records read back from JSON keep their saved time.
        this.requestTime = System.currentTimeMillis();
    }
}

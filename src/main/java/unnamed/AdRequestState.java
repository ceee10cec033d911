package unnamed;

import android.os.SystemClock;

/**
 * The run data of one ad position's requests, kept by {@link AdRequestManager} and read by the reports
 * ({@link AdSlotManager#fetchResultState()}): the position and strategy it runs with, the winning source and
 * price, and when it was asked, loaded and failed. Its timing answers as a response's: it began at the first
 * request and ended at the last.
 */
public class AdRequestState extends ResponseInfo {

    /**
     * Set when the state is built, on the uptime clock; the request times are compared with it, so
     * they must come from that same clock.
     */
    private final long createTime = SystemClock.uptimeMillis();
    private String positionKey;
    private String requestId;
    private String posId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private int strategyMode;
    private String autoStrategyId;
    private int autoStrategyType;
    private String sourceKey;
    private String sourceId;
    private double weight;
    private double ecpm;
    private double originEcpm;
    private int loadMode;
    private int loadResult;
    private int resultCode;
    private int finalStatus;
    private int statusCode;
    private int subCode;
    private int errorCode;
    private String errorMessage;
    private String failMessage;
    private long failTime;
    private boolean success;
    private boolean fromCache;
    private long expireTime;
    private long lastRequestTime;
    /**
     * Boxed so that null can mean no request yet.
     */
    private Long firstRequestTime;
    private Long firstLoadTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** The id of the current request; empty until a request is made. */
    public String getRequestInfo() {
        // Null until setRequestId() is called.
        return requestId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public int getStrategyMode() {
        return strategyMode;
    }

    public void setStrategyMode(int strategyMode) {
        this.strategyMode = strategyMode;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /** The source that answered: its key. */
    public String getSourceName() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setOriginEcpm(double originEcpm) {
        this.originEcpm = originEcpm;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public int getLoadResult() {
        return loadResult;
    }

    public void setLoadResult(int loadResult) {
        this.loadResult = loadResult;
    }

    /** The code the position's chain answered with. */
    public int getResponseCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setFinalStatus(int finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public void setFailTime(long failTime) {
        this.failTime = failTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public Long getFirstRequestTime() {
        return firstRequestTime;
    }

    public void setFirstRequestTime(Long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public Long getFirstLoadTime() {
        return firstLoadTime;
    }

    public void setFirstLoadTime(Long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }

    /** When the requests began: the first request, or the state's creation before any. */
    public long getBeginTime() {
        // Example: created at 1000 and first asked at 1500 gives 1500; with no request yet it
        // gives 1000.
        return firstRequestTime != null ? firstRequestTime : createTime;
    }

    /** When the requests ended so far: the last request. */
    @Override
    public Long getEndTime() {
        // Before any request lastRequestTime is 0, so this gives the begin time. Example: begin
        // 1500, last request 4000 gives 4000.
        return Math.max(lastRequestTime, getBeginTime());
    }

    /** How long the position has been asked for: from its creation to the last request. */
    @Override
    public long getDuration() {
        // Counted from creation, not from the first request. Example: created 1000, last request
        // 4000 gives 3000; with no request yet 0 − 1000 is held at 0.
        return Math.max(lastRequestTime - createTime, 0L);
    }
}

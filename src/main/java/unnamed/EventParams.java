/*
 * Plain request bean. Unset fields stay zero or null; eventCount is a boxed Long, so it stays null
 * rather than zero.
 */
package unnamed;

/**
 * 上报观影/解锁记录的请求参数。
 */
public class EventParams {

    public String eventName;

    public String eventType;

    public String eventSource;

    public String eventKey;

    public Long eventCount;

    public String eventExtra;

    public int eventFlag;

    public int dramaSourceType;

    public String dramaId;

    public int index;

    public int unlockIndex;

    public int episodeCount;

    public String source;

    public String tag;

    public int type;
}

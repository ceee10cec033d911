package com.syvetor.drama.video;

/**
 * A video that has already been resumed: its exam id as key and the time it was first resumed.
 */
public class AlreadyResumeVideoBean {

    private final String key;
    private final long timestamp;

    /**
     * Both fields are final; a different timestamp needs a new bean.
     */
    public AlreadyResumeVideoBean(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

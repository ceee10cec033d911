/*
 * Sixteen log tag constants. Each one carries a string computed once by StringDecoder.decode when
 * the enum class is initialised. getValue hands back that string. The enum offers no lookup from a
 * string back to a constant, so matching tags against enabled names is left to callers.
 */
package com.talratra.guang.base.log;

import unnamed.StringDecoder;

/**
 * The SDK's log tags: a log line is printed when its tag holds the value of one of the enabled tags.
 */
public enum LogConfigE {
    AD_LOAD(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_SOURCE(StringDecoder.decode(new byte[]{}, new byte[]{})),
    USER_TAG(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_STAT_UPLOAD_TAG(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_STATIST_LOG(StringDecoder.decode(new byte[]{}, new byte[]{})),
    RECORD_AD_SHOW_COUNT(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HIGH_ECPM(StringDecoder.decode(new byte[]{}, new byte[]{})),
    NET_REQUEST(StringDecoder.decode(new byte[]{}, new byte[]{})),
    INNER_SENSORS_DATA(StringDecoder.decode(new byte[]{}, new byte[]{})),
    WIND_CONTROL(StringDecoder.decode(new byte[]{}, new byte[]{})),
    BEHAVIOR(StringDecoder.decode(new byte[]{}, new byte[]{})),
    PUSH(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_LOADER_INTERCEPT(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AUTO_AD_LOAD(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_CACHE_NOTIFY(StringDecoder.decode(new byte[]{}, new byte[]{})),
    AD_CACHE_POOL(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Final and assigned only in the constructor, so a tag's value is fixed for the life of the
     * process.
     */
    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

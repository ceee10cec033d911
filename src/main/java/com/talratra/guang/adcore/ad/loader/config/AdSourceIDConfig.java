package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * The ids one ad source (platform) is set up with.
 */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * An int, so a config without bidType reads as 0, not null.
     */
    public int bidType;
}

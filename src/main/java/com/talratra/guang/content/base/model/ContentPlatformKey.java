package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * The keys of one content platform account, as the content server hands them out.
 */
public class ContentPlatformKey implements Serializable {
    /**
     * Renaming a field changes which of the server's keys fills it.
     */
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}

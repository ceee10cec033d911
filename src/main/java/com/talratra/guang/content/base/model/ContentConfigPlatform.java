package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * The platforms a content page can come from, by the platform string the content server sends.
 */
public enum ContentConfigPlatform {
    /**
     * getPlatform returns the decoded string, which need not equal the constant's name. Code that
     * matches the server's string must compare it with getPlatform, not name().
     */
    BAIDU(StringDecoder.decode(new byte[]{}, new byte[]{})),
    XIAOMAN(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_NOVEL(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_SHOP(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}

package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * The kinds of content page the content server configures, by the type string it sends.
 */
public enum ContentConfigType {
    /**
     * getType returns the decoded string, not name(); the two need not match.
     */
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

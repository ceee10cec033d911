package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy config in the assets: the category it is asked by, the category it names
 * and its text, parsed from its JSON.
 */
public class PrivacyConfigBean {
    /**
     * Public fields with no constructor, so a JSON parser can fill them.
     */
    public String categoryIn;

    public String categoryOut;

    public String content;
}

package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The WeChat pay order the server hands out, parsed from its JSON.
 */
public class AppWXPayBean {
    public String appid;

    public String partnerId;

    public String prepayId;

    /**
     * "package" is a Java keyword, so the JSON key is mapped onto this field.
     */
    @JSONField(name = "package")
    public String replacePackage;

    public String nonceStr;

    public String timestamp;

    public String sign;
}

package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The two values an Alipay authorization gives back, sent on to bind the account.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}

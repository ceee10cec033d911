/*
 * Serializable configuration for one content placement, which fastjson can fill from JSON; five
 * ad-code fields use @JSONField names as their JSON keys in place of their Java names.
 * getChannelId turns the channelIds list into one int with a fixed fallback of 1090. getSessionId
 * creates a session id on first use and keeps it on the instance until setSessionId replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportParams;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    public String platform;
    public String type;

    public String contentPosId;
    public String contentPosName;
    public String adPosId;
    public String sourceId;

    public String audienceId;
    public String promoteId;
    public String stgId;
    public String style;
    public List<String> channelIds;

    public String prdId;

    /**
     * fastjson reads and writes this field under the key incentiveAdvertisingId, so renaming the
     * Java field leaves the JSON key unchanged; the four fields below work the same way.
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;


    /**
     * Only the first entry of channelIds counts. Examples: ["205","7"] gives 205; null, [] or [""]
     * gives 1090; ["abc"] gives 1090 through the caught parse failure.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        if (channelIds != null && !channelIds.isEmpty()) {
            String id = channelIds.get(0);
            if (TextUtils.isEmpty(id)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1090;
            }
            int channelId = 1090;
            try {
                // parseInt throws for text that is not a number or is out of int range (for
                // example "3000000000"); the catch leaves channelId at 1090.
                channelId = Integer.parseInt(id);
            } catch (Exception ignore) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1090;
    }

    /**
     * Not transient, so a serialized ContentConfig carries the session id with it.
     */
    private String mSessionId;


    /**
     * 获取会话id，为空时生成新的
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(mSessionId)) {
            // An id is generated only while the field is null or empty; later calls return the
            // same cached value.
            mSessionId = ReportParams.generateRequestId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Passing null or "" clears the id, so the next getSessionId call generates a new one.
     */
    public void setSessionId(String mSessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

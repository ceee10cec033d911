/*
 * Serializable holder for one scene placement: six public String fields, each with a getter that
 * returns the field's current value. The fields are public, so callers can also read and assign
 * them directly. Nothing validates or defaults them, so an unset field stays null and its getter
 * returns null.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * Each field starts as null and keeps whatever was last assigned, whether by direct assignment
     * or by deserialization.
     */
    public String id;
    public String platformName;
    public String sceneId;
    public String placeId;
    public String adId;
    public String adInsertId;

    /**
     * Returns adId as stored, with no fallback; a caller that needs a default must supply it,
     * unlike ContentConfig.getChannelId, which falls back to 1090.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Kept separate from adId; this getter never falls back to adId when adInsertId is null.
     */
    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String value = adInsertId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getId() {
        long startTime = System.currentTimeMillis();
        String value = id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String value = placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String value = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like the other getters, this returns the field without copying or checking it; null means it
     * was never set.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String value = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}

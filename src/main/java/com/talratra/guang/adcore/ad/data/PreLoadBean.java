package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * Which positions to load ahead of use, and how many at a time.
 */
public class PreLoadBean implements Serializable {
    /**
     * No bound is kept here: 0 or a negative number is handed on as it came.
     */
    public int adLoadQueueSize;
    /**
     * Null unless the config gives the list.
     */
    public List<AdConfigBean> positionList;

    /**
     * One position to preload, with its video position.
     */
    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;

    }
}

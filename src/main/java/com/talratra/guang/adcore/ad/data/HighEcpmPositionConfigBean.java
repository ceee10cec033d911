package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The config of the high-eCPM ad pools: the positions whose ads are kept in a pool, and the ones to use on error.
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public long updateTime;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;

    /**
     * One pooled position: its config, how many ads the pool keeps and how often it refills.
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * Public fields, so a value the config leaves out stays 0 and is not replaced by a default
         * here.
         */
        public int minCacheCount;
        public int minCacheAdCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public String errorMsg;
        /**
         * Starts as true, so an item counts as successful until setSuccess(false) is called;
         * reading the config never clears it by itself.
         */
        private boolean success = true;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

/*
 * Holds two lists of pool positions, one for success and one for error, in final fields set once
 * by the constructor. The item classes add no fields; they only mark which list an item belongs to
 * and reuse every field of HighEcpmPositionConfigItem.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The bottom ad pool: positions filled after a success, and positions filled after an error.
 */
public class BottomAdPoolConfig {
    /**
     * The lists are stored as passed, not copied, and nothing here rejects null.
     */
    public final List<SuccessPositionConfigItem> poolConfigs;
    public final List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * Adds nothing to HighEcpmPositionConfigItem; the two subclasses below only give success and
     * error items separate types.
     */
    public static class BottomAdPoolConfigItem extends HighEcpmPositionConfigBean.HighEcpmPositionConfigItem {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}

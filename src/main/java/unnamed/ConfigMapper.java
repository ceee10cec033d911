/*
 * Converts protobuf-generated configuration responses into the app's own config objects: an
 * ad-position response becomes a PositionConfigBean, and a global-config response becomes a
 * GlobalConfig. The two public entry points, toPositionConfigBean and toGlobalConfig, return null
 * for null input. Otherwise they build a fresh object field by field, and private helpers convert
 * the nested messages and repeated lists. Many string and numeric fields are copied only when
 * non-empty or non-zero, so absent values leave the target's own defaults untouched. The class
 * keeps no fields, so calls share no state and need no particular order; debug runs also log the
 * finished global config asynchronously.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 把对象映射为另一种对象
 */
public class ConfigMapper {

    /**
     * Maps each pool entry to a new GlobalConfig.PoolConfig in input order; a null list yields
     * null rather than an empty list, while an empty list yields an empty one, so callers must
     * handle both.
     */
    private static List<GlobalConfig.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> rcvPool) {
        if (rcvPool == null) {
            return null;
        }
        List<GlobalConfig.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : rcvPool) {
            GlobalConfig.PoolConfig poolConfig = new GlobalConfig.PoolConfig();
            poolConfig.adType = item.getAdType();
            poolConfig.poolId = item.getPoolId();
            // The position id list is assigned as returned by the getter, unlike the fill audience
            // and limit lists elsewhere, which are wrapped in a new ArrayList.
            poolConfig.positionIdList = item.getPositionIdList_2();
            poolConfigs.add(poolConfig);
        }
        return poolConfigs;
    }

    /**
     * Carries only the risk eCPM threshold across; null input gives a null RiskShow, which
     * toGlobalConfig stores as is.
     */
    private static GlobalConfig.RiskShow toRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        if (riskShowEcpm == null) {
            return null;
        }
        GlobalConfig.RiskShow riskShow = new GlobalConfig.RiskShow();
        riskShow.riskEcpm = riskShowEcpm.getRiskEcpm();
        return riskShow;
    }

    /**
     * Builds the request-frequency and caching settings (GlobalConfig.AdConfig) from the DTO,
     * including the nested high-price recycle rules, which go through toHighPriceRecycleFields.
     */
    private static GlobalConfig.AdConfig toAdReqFreq(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        if (dto == null) {
            return null;
        }
        GlobalConfig.AdConfig adConfig = new GlobalConfig.AdConfig();
        adConfig.fillSkipRate = dto.getFillSkipRate();
        // The new ArrayList is a separate copy, so later changes to adConfig.fillAudienceList do
        // not touch the protobuf message's list.
        adConfig.fillAudienceList = new ArrayList<>(dto.getFillAudienceList_2());
        adConfig.freqTime = dto.getFreqTime();
        adConfig.freqAdIdCeil = dto.getFreqAdIdCeil();
        adConfig.shareEcpm = dto.getShareEcpm();
        adConfig.shareStatus = dto.getShareStatus();
        adConfig.mergeStatus = dto.getMergeStatus();
        adConfig.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        // The nested list is mapped rule by rule; each rule keeps only its eCPM and position type.
        adConfig.highPriceUnShowRecycleFields = toHighPriceRecycleFields(dto.getHighPriceUnShowRecycleFieldsList());
        adConfig.highPriceCacheTime = dto.getHighPriceCacheTime();
        adConfig.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        adConfig.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
        adConfig.bidCacheStatus = dto.getBidCacheStatus();
        // The unused share pool list is replaced only when at least one position is present; with
        // a count of zero the field keeps whatever default GlobalConfig.AdConfig gives it.
        if (dto.getUnusedSharePoolPositionListCount() > 0){
            adConfig.unusedSharePoolPositions = new ArrayList<>(dto.getUnusedSharePoolPositionListList_2());
        }
        adConfig.clientBid = dto.getClientBid();
        return adConfig;
    }

    /**
     * Maps one ad-position configuration response to a PositionConfigBean. Empty strings, zero
     * module ids and empty lists or maps are skipped, leaving the bean's defaults. Scalar and
     * boolean-like fields are copied unconditionally, so a protobuf default such as 0 overwrites
     * the bean's default.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp configsResp){
        if (configsResp == null) {
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // adConfig
        if (configsResp.getConfigsList() != null && configsResp.getConfigsList().size() > 0) {
            // Each rule config is converted in response order, so the bean's adConfig list keeps
            // the server's ordering.
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig itemConfig : configsResp.getConfigsList()) {
                PositionConfigBean.PositionConfigItem configItem = toPositionConfigItem(itemConfig);
                adConfig.add(configItem);
            }
            // The list is set only when the response carried at least one config; otherwise
            // adConfig is never assigned.
            positionConfigBean.setAdConfig(adConfig);
        }
        positionConfigBean.setAdPositionType(configsResp.getAdPositionType());
        // adPositionTypeName
        if (!TextUtils.isEmpty(configsResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(configsResp.getAdPositionTypeName());
        }
        // adPosName
        if (!TextUtils.isEmpty(configsResp.getAdPosName())) {
            positionConfigBean.setAdPosName(configsResp.getAdPosName());
        }
        // audienceId
        if (!TextUtils.isEmpty(configsResp.getCrowdId())) {
            // The audience id is taken from the crowd id field, the same value that is later
            // stored as crowdId, so both bean fields hold the same string.
            positionConfigBean.setAudienceId(configsResp.getCrowdId());
        }
        //bidConfigs
        if (configsResp.getBidConfigsList() != null && configsResp.getBidConfigsList().size() > 0) {
            // Bid configs use the same per-item conversion as the regular ad configs, kept in a
            // separate list on the bean.
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig itemConfig : configsResp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem configItem = toPositionConfigItem(itemConfig);
                bidConfigs.add(configItem);
            }
            positionConfigBean.setBidConfigs(bidConfigs);
        }
        // The response's cache-after-show flag drives the bean's cache-empty-auto-push setting,
        // and the price-ratio status on the next line drives auto bidding when the cache is not
        // empty.
        positionConfigBean.setCacheEmptyAutoPush(configsResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(configsResp.getPriceRatioStatus());
        // cpAdPosId
        if (!TextUtils.isEmpty(configsResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(configsResp.getCpAdPosId());
        }
        // crowdId
        if (!TextUtils.isEmpty(configsResp.getCrowdId())) {
            positionConfigBean.setCrowdId(configsResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(configsResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(configsResp.getHighStatus());
        // The interval is narrowed to int with a plain cast, so a value outside the int range
        // would not survive unchanged.
        positionConfigBean.setIntervalTime((int) configsResp.getIntervalTime());
        if (configsResp.getLimitAdIdList_2() != null && configsResp.getLimitAdIdList_2().size() > 0) {
            // Copied into a new ArrayList so the bean owns its list of limited ad ids; the
            // platform list below is handled the same way.
            positionConfigBean.setLimitAdId(new ArrayList<>(configsResp.getLimitAdIdList_2()));
        }
        if (configsResp.getLimitPlatformList_2() != null && configsResp.getLimitPlatformList_2().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(configsResp.getLimitPlatformList_2()));
        }
        // limitStg
        if (!TextUtils.isEmpty(configsResp.getLimitStg())) {
            positionConfigBean.setLimitStg(configsResp.getLimitStg());
        }
        // moduleId
        if (configsResp.getModuleId() != 0) {
            // A module id of 0 counts as absent; any other number is stored as its decimal text,
            // for example 42 becomes "42".
            positionConfigBean.setModuleId(String.valueOf(configsResp.getModuleId()));
        }
        // moduleName
        if (!TextUtils.isEmpty(configsResp.getModuleName())) {
            positionConfigBean.setModuleName(configsResp.getModuleName());
        }
        // The remaining flags such as muted and usePreStg are copied even when they hold the
        // protobuf default, unlike the guarded string fields.
        positionConfigBean.setMuted(configsResp.getMuted());
        // stgId
        if (!TextUtils.isEmpty(configsResp.getStgId())) {
            positionConfigBean.setStgId(configsResp.getStgId());
        }
        // stgName
        if (!TextUtils.isEmpty(configsResp.getStgName())) {
            positionConfigBean.setStgName(configsResp.getStgName());
        }
        positionConfigBean.setUsePreStg(configsResp.getUsePreStg());
        // VAdPosId
        if (!TextUtils.isEmpty(configsResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(configsResp.getVrAdPosId());
        }
        // VAdPosName
        if (!TextUtils.isEmpty(configsResp.getVrAdPosName())) {
            // The virtual position id and name come from the vr-prefixed response fields and are
            // stored under the bean's VAdPos names.
            positionConfigBean.setVadPosName(configsResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(configsResp.getAlgStrategy());
        if (configsResp.getPredictEcpmMapMap() != null && configsResp.getPredictEcpmMapCount() > 0) {
            // The predicted-eCPM map is copied into a new HashMap only when it has at least one
            // entry; an empty map leaves the bean's field unset.
            positionConfigBean.setPredictEcpmMap(new HashMap<>(configsResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(configsResp.getPredictId());
        // The fill target is clamped to at least 1: a response value of 0 or -3 becomes 1, while 5
        // stays 5.
        positionConfigBean.setFillAdTargetNum(Math.max(1, configsResp.getFillAdTargetNum()));
        // The bid show target eCPM is stored as the bean's bid eCPM limit, the audience type as
        // the auto strategy type, and the real-time bid type as the bid strategy type.
        positionConfigBean.setBidEcpmLimit(configsResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(configsResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(configsResp.getAutoStrategyId());
        positionConfigBean.setIp(configsResp.getIp());
        positionConfigBean.setBidStrategyType(configsResp.getRealTimeBidType());
        return positionConfigBean;
    }

    /**
     * Turns each position ad-type entry into a GlobalConfig.PositionAdType whose numeric id is
     * parsed from the entry's ad type string.
     */
    private static List<GlobalConfig.PositionAdType> toPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        if (positionAdTypeConfigs == null) {
            return null;
        }
        List<GlobalConfig.PositionAdType> positionAdTypes = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig item : positionAdTypeConfigs) {
            GlobalConfig.PositionAdType positionAdType = ((GlobalConfig.PositionAdType) null).create();
            try {
                // The ad type must be a decimal integer string; for example "3" gives id 3, while
                // "abc" throws and aborts the whole global-config conversion as a
                // RuntimeException.
                positionAdType.id = Integer.parseInt(item.getAdType());
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }
            // Only positive expire and over times overwrite the object's values, so 0 or a
            // negative number keeps whatever create() set.
            if (item.getExpireTime() > 0) {
                positionAdType.expireTime = item.getExpireTime();
            }
            if (item.getOverTime() > 0) {
                positionAdType.overTime = item.getOverTime();
            }
            positionAdTypes.add(positionAdType);
        }
        return positionAdTypes;
    }

    /**
     * Copies the per-platform parallel request counts for waterfall loading into a
     * GlobalConfig.ConfigItem; null input gives null.
     */
    private static GlobalConfig.ConfigItem toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel rcvWaterfallParallel) {
        if (rcvWaterfallParallel == null) {
            return null;
        }
        GlobalConfig.ConfigItem waterfallParallel = new GlobalConfig.ConfigItem();
        waterfallParallel.csjParallelNum = rcvWaterfallParallel.getCsjParallelNum();
        waterfallParallel.gdtParallelNum = rcvWaterfallParallel.getGdtParallelNum();
        waterfallParallel.baiduParallelNum = rcvWaterfallParallel.getBaiduParallelNum();
        waterfallParallel.ksParallelNum = rcvWaterfallParallel.getKsParallelNum();
        waterfallParallel.elsePlatformParallelNum = rcvWaterfallParallel.getElsePlatformParallelNum();
        return waterfallParallel;
    }

    /**
     * Returns null for a null list and an empty list for an empty one; otherwise one AdRule per
     * field, in input order.
     */
    private static List<GlobalConfig.AdRule> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldsList) {
        if (highPriceUnShowRecycleFieldsList == null) {
            return null;
        }
        List<GlobalConfig.AdRule> adRules = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField item : highPriceUnShowRecycleFieldsList) {
            GlobalConfig.AdRule adRule = new GlobalConfig.AdRule();
            adRule.ecpm = item.getEcpm();
            adRule.positionType = item.getPositionType();
            adRules.add(adRule);
        }
        return adRules;
    }

    /**
     * Maps one rule config to a PositionConfigItem. It returns null only for a null rule; the
     * callers add that null to their lists unchanged.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        if (ruleConfig == null) {
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // adId
        if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            positionConfigItem.setAdId(ruleConfig.getAdId());
        }
        // adName
        if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            positionConfigItem.setAdName(ruleConfig.getAdName());
        }
        // adPlatform
        if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(ruleConfig.getAdPlatform());
        }
        // adStyle
        if (ruleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(ruleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(ruleConfig.getAdType());
        // adTypeName
        if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(ruleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(ruleConfig.getOpenShare());
        // The outer sort order is stored as priorityS and the inner sort order, on the last
        // setter, as weightL; the response's ecpm is stored as thirdEcpm.
        positionConfigItem.setPriorityS(ruleConfig.getOutSort());
        positionConfigItem.setProperty(ruleConfig.getProperty());
        positionConfigItem.setRevealEcpm(ruleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(ruleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(ruleConfig.getEcpm());
        positionConfigItem.setUseIcon(ruleConfig.getUseIcon());
        positionConfigItem.setWeightL(ruleConfig.getInSort());
        return positionConfigItem;
    }

    /**
     * Copies each platform limit's bidding flag, platform and time into a new
     * GlobalConfig.PlatformLimit; null input gives null.
     */
    private static List<GlobalConfig.PlatformLimit> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        if (platformLimits == null) {
            return null;
        }
        List<GlobalConfig.PlatformLimit> rtPlatformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO item : platformLimits) {
            GlobalConfig.PlatformLimit rtPlatformLimit = new GlobalConfig.PlatformLimit();
            rtPlatformLimit.limitedBidding = item.getLimitedBidding();
            rtPlatformLimit.limitedPlatform = item.getLimitedPlatform();
            rtPlatformLimit.limitedTime = item.getLimitedTime();
            rtPlatformLimits.add(rtPlatformLimit);
        }
        return rtPlatformLimits;
    }

    /**
     * Builds the GlobalConfig for the whole app from the global response. Nested messages and
     * lists are delegated to the private helpers, which can leave individual fields null when
     * given null input.
     */
    public static GlobalConfig toGlobalConfig(GlobalConfigBeanPb.Resp respConfig) {
        if (respConfig == null) {
            return null;
        }
        GlobalConfig globalConfig = new GlobalConfig();
        globalConfig.appSourceConfig = respConfig.getAppSourceConfig();
        globalConfig.userMustang = respConfig.getUserMustang();
        globalConfig.projectId = respConfig.getProjectId();
        // Both prices are stored as their String.valueOf text, not as numbers.
        globalConfig.wiPrice = String.valueOf(respConfig.getWiPrice());
        globalConfig.faPrice = String.valueOf(respConfig.getFaPrice());
        globalConfig.uploadRate = respConfig.getUploadRate();
        globalConfig.uploadMissPositionList = respConfig.getUploadMissPositionList_2();
        globalConfig.closePositionList = respConfig.getClosePositionListList_2();
        globalConfig.filterEventList = respConfig.getFilterEventListList_2();
        globalConfig.bidCacheTime = respConfig.getBidCacheTime();
        // Parsing the position ad types can throw for a non-numeric ad type, in which case no
        // GlobalConfig is returned.
        globalConfig.posConfigs = toPositionAdTypes(respConfig.getPositionAdTypeConfigsList());
        globalConfig.impressionLimits = toImpressionLimits(respConfig.getImpressionLimitsList());
        globalConfig.adConfig = toAdReqFreq(respConfig.getAdReqFreqConfigDto());
        // Base and high pools share the same conversion; each gets its own new list.
        globalConfig.basePoolConfigs = toPoolConfigs(respConfig.getBasePoolConfigListList());
        globalConfig.highPoolConfigs = toPoolConfigs(respConfig.getHighPoolConfigListList());
        globalConfig.ip = respConfig.getIp();
        globalConfig.ksMediaId = respConfig.getKsMediaId();
        globalConfig.riskShow = toRiskShow(respConfig.getRiskShowEcpm());
        globalConfig.waterfallDropNum = respConfig.getWaterfallDropNum();
        globalConfig.waterfallParallel = toWaterfallParallel(respConfig.getWaterfallParallelNum());
        globalConfig.bidCacheLimit = respConfig.getBidCacheLimit();
        globalConfig.presetStrategyTimeout = respConfig.getPresetStrategyTimeout();
        globalConfig.waterfallDropNum = respConfig.getWaterfallDropNum();
        globalConfig.waterfallParallel = toWaterfallParallel(respConfig.getWaterfallParallelNum());
        // debugger
        if (AppBootstrap.isDebugEnabled()) {
            // The log task is posted to TaskExecutor rather than run inline, so the JSON is
            // produced later from the globalConfig object as it is when the task runs.
            TaskExecutor.post(() -> Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(globalConfig)));
        }
        return globalConfig;
    }

    /**
     * Maps each impression limit with its position type and nested platform limits, which are
     * converted by toPlatformLimits.
     */
    private static List<GlobalConfig.ImpressionLimit> toImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        if (impressionLimits == null) {
            return null;
        }
        List<GlobalConfig.ImpressionLimit> rcvImpressionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO item : impressionLimits) {
            GlobalConfig.ImpressionLimit rtImpressionLimit = new GlobalConfig.ImpressionLimit();
            rtImpressionLimit.adPositionType = item.getAdPositionType();
            rtImpressionLimit.platformLimits = toPlatformLimits(item.getPlatformLimitsList());
            rcvImpressionLimits.add(rtImpressionLimit);
        }
        return rcvImpressionLimits;
    }


}

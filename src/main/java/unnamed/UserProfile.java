/*
 * Holds the user state that the server returns as JSON, which fastjson maps onto public fields
 * through the key named in each @JSONField. Nested static classes carry the parts of that state:
 * withdrawal stages, membership goods, balance tiers, watch history, app configuration and ad
 * timing. Data moves one way: a JSON object is parsed into a UserProfile and app code then reads
 * the fields directly, because nothing here validates or derives a field. Only a few members hold
 * logic: MemberGoods picks a payment type from its list, ViewedDrama and TopDrama convert
 * themselves into view types, and BalanceRatioConfig builds a text form. Fields with initializers
 * keep those values when their key is absent, so some lists start non-null and three order or
 * award fields start at -1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserProfile {
    /**
     * Computed once, during class initialization, by StringDecoder from two byte arrays, like the
     * four fields after it; if decoding throws, initializing UserProfile fails and every use of
     * the class fails with it.
     */
    public static final String lookupText1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String lookupText2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String lookupText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoTimesInfo> highEcpmJudgeList;
    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;
    // 后付1, 限时2
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "newUser")
    public boolean newUser;
    /**
     * Stays null when the key is absent, because there is no initializer, so callers must
     * null-check before walking the stages.
     */
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos; // 计算是否可提现
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    /**
     * Text like realUserMode, so the same string comparison applies.
     */
    @JSONField(name = "userMode")
    public String userMode; // 后付1, 限时2
    /**
     * An object field with no initializer, so it is null whenever the server leaves the key out.
     */
    @JSONField(name = "highEcpmComparePre")
    public TimeStats highEcpmComparePre; // realUserMode=2时下发
    @JSONField(name = "userCtime")
    public long userCtime;
    // 激活渠道 4魔方, other 常规
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus; //首次解锁奖励开奖信息 0=未开奖 1=已开奖
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo; // 首次解锁奖励 集数
    /**
     * Null when the key is absent, so readers must check it before reaching the goods or the
     * member state.
     */
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo; // realUserMode=2时下发
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide; //  是否引导提现 0首不引导 1引导
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1; //剧源 1=ags,2=dz
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "viewDramaDetails")
    public List<ViewedDrama> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus; // 0普量 1转化增益  2正常付费 3免费送会员
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * One withdrawal stage: ord orders the stages, withdrawId names one, and withdrawStatus tells
     * whether it can be claimed.
     */
    public static class WithdrawInfo {

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus; // 当前阶段提现状态 0不可提现 1满足无法领取现金提现 2可提现发起请求状态
        @JSONField(name = "amount")
        public String amount; // 当前提现阶段额度
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "ord")
        public int ord; // 当前阶段序号
        @JSONField(name = "type")
        public int type; // 业务类型 2：现金，3：卡券

        /**
         * One requirement a stage must meet; targetNum is the count to reach.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum; // 目标次数-任务
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType; // 条件类型（1 全服广告收益提升）


        }
    }

    /**
     * Groups what the membership screen needs: the goods on offer, the user's current membership
     * and the dramas to rotate.
     */
    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * One membership product; prices are text, while payment choice is held in payTypes and
         * defaultPayType and resolved by the methods below.
         */
        public static class MemberGoods {
            /**
             * Shelve-state codes; shelveStatus carries the same codes as text.
             */
            public static final int statusOne = 1; //已上架
            public static final int statusTen = 10; //已下架
            public static final int statusTwenty = 20; //草稿
            @JSONField(name = "memberType")
            public int memberType; // 1月会员7元 2季会员28元 3年会员198元 4参与集卡 5课程会员
            @JSONField(name = "commodityName")
            public String commodityName; // 前端展示的商品名称
            @JSONField(name = "commodityId")
            public String commodityId; // 商品唯一id
            @JSONField(name = "unitPrice")
            public String unitPrice; // 元为单位
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "shelveStatus")
            public String shelveStatus; // 1已上架 10已下架 20草稿
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "payTypes")
            public List<Integer> payTypes; //1微信,2支付宝,4微信云支付,8苹果IAP
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "payType")
            public int payType; // 1微信,2支付宝,4微信云支付,8苹果IAP
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "showCommodityName")
            public String showCommodityName; // 周会员广告商品名称
            @JSONField(name = "defaultPayType")
            public int defaultPayType; // 主推支付方式
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "remark")
            public String remark; // 周会员广告商品描述1
            @JSONField(name = "firstPrice")
            public String firstPrice; // 周会员广告商品首期价格
            @JSONField(name = "subDesc")
            public String subDesc; // 周会员广告商品描述2
            @JSONField(name = "tips")
            public String tips; // 预约引导提示语
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType; // 首期扣款类型
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "firstPeriod")
            public int firstPeriod; // 首期扣款期数
            public double periodPrice;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime; // 首期扣款时间
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow; //SDK 版本号

            //1微信,2支付宝,4微信云支付,8苹果IAP
            public static int payTypeOne = 1;
            /**
             * Static and not final, so any assignment changes what every MemberGoods instance
             * checks against.
             */
            public static int payTypeTwo = 2;
            public static int payTypeFour = 4;
            public static int payTypeEight = 8;

            /**
             * Scans payTypes for the value of payTypeOne; for example [2, 1] returns true on the
             * second entry, and null or [] returns false at once.
             */
            public boolean hasPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) return false;
                for (Integer payType : payTypes) {
                    // The null check comes first because comparing an Integer with an int unboxes
                    // it, which throws on null.
                    if (payType != null && payType == payTypeOne) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Same scan as hasPayTypeOne, against payTypeTwo; [1, 4] returns false after checking
             * both entries.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) return false;
                for (Integer payType : payTypes) {
                    if (payType != null && payType == payTypeTwo) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Picks one payment type: the preferred defaultPayType if the list offers it, else the
             * list's first entry, else 0 meaning none.
             */
            public int resolvePayType() {
                // contains boxes defaultPayType and compares by value; with defaultPayType 2 and
                // payTypes [1, 2] the result is 2.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                // Fallback when the default is 0, negative or not offered; defaultPayType 4 with
                // payTypes [1, 2] returns 1.
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                // Reached when payTypes is null or empty, so callers get 0 rather than an
                // exception.
                return 0;
            }
        }

        /**
         * The user's current membership; startTime and expireTime bound it.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberDay")
            public int memberDay; // 购买的商品天数,现在不用
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "payTimes")
            public int payTimes; // 付费次数
            @JSONField(name = "memberType")
            public int memberType; // 1， 普通会员， 2， 专属会员
            @JSONField(name = "startTime")
            public long startTime;// 开始时间
            @JSONField(name = "preOrderId")
            public String preOrderId; // 如果存在，表示用户存在预约单
        }
    }

    /**
     * Balance amounts here are doubles, while the withdrawal and stair amounts below are text, so
     * mixing them needs parsing.
     */
    public static class BalanceInfo {
        @JSONField(name = "addTimes")
        public int addTimes;//累积提现次数
        @JSONField(name = "adTimes")
        public int adTimes; //已看广告次数
        @JSONField(name = "cashbackRate")
        public double cashbackRate; //返利比例
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "totalBalance")
        public double totalBalance; //明细余额，流水总额
        @JSONField(name = "balance")
        public double balance; //余额
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney; //可提现余额
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "showBalance")
        public String showBalance; //展示余额
        @JSONField(name = "balanceVersion")
        public int balanceVersion; // 1:老4段 2:新3段 3:6阶段迭代  4:3段
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        /**
         * Tiers that set the bonus added to the balance depending on the current balance.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;// 不定期间隔看N次广告出示信封嘉奖

            /**
             * One tier: currBalanceMin and currBalanceMax bound the balance it covers, and
             * addBalanceMin and addBalanceMax bound the amount added; all four are text.
             */
            public static class StairConfig {
                //当前余额最小值
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                //当前余额最大值
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                //当前追加余额最小值
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                //当前追加余额最大值
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                //阶段项
                @JSONField(name = "id")
                public String id;//A：收集五个全服广告卡券 B：收集五个全服广告 C:五段好运拉满,50%以上机会! D：奖励3~8元 E：抽中微信现金0.1元 F：奖励50%拉满
            }
        }

        /**
         * Running withdrawal totals and the configured limits they are measured against; money
         * values are text and counts are ints.
         */
        public static class UserWithdrawInfo {
            //累计提现币换现金比例
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            //配置id
            @JSONField(name = "configId")
            public int configId;
            //累计提现现金
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            //最小累计提现现金限制（大于等于该值可提现）
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            //最小累计提现次数限制（大于等于该值可提现）
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            //累计满足提现条件次数
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            //累计提现次数
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            //达到提现条件次数
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            //配置版本
            @JSONField(name = "configVersion")
            public int configVersion;
            //今日提现限制 余额
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            //今日提现余额
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            //今日提现次数
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            /**
             * Starts at Double.MIN_VALUE, the smallest positive double (about 4.9e-324), not a
             * negative value, so a missing key leaves a tiny positive ratio that reads greater
             * than 0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
        }

        /**
         * One level band: from startLv to endLv the listed cashback and withdraw ratios apply,
         * with configId naming the band.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;//返利比例 0.3
            @JSONField(name = "startLv")
            public long startLv;//当前等级
            @JSONField(name = "endLv")
            public long endLv; //目标等级
            @JSONField(name = "configId")
            public int configId;//配置id
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;//提现比例
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;//是否不允许提现全部，1是，2否

            /**
             * Builds the text by concatenating decoded labels with the field values in a fixed
             * order: startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio, configId,
             * then a closing brace.
             */
            @Override
            public String toString() {
                // Every call decodes its labels again, as nothing is cached.
                return  StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startLv + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endLv + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        /**
         * Pairs a count of ads watched with a red-packet rate, kept as text.
         */
        public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }
    }

    /**
     * One watched drama from the user's history; lists start empty so a history entry without them
     * can still be read safely.
     */
    public static class ViewedDrama {
        @JSONField(name = "id")
        public String id; // 剧id
        @JSONField(name = "lastViewTime")
        public String lastViewTime; // 剧最近播放时间
        @JSONField(name = "viewOrder")
        public int viewOrder = -1; // 播放顺序，最新新增的序号最大
        @JSONField(name = "lastViewNo")
        public int lastViewNo; // 最近播放的集数
        /**
         * Episodes are held as strings, so lookups must use the same text form the server sends.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>(); // 已解锁的集
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>(); // 已完结的集下标
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType; // 剧源
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1; // 完结奖励 1=已领取 2= 未领取
        @JSONField(serialize = false, deserialize = false)
        public DramaEpisode2 gzKsDrama; // 快手剧（本地填充）

        /**
         * Moves the watch state into a new DramaItem by field assignment.
         */
        public DramaItem transViewedDrama() {
            DramaItem dramaItem = new DramaItem();
            dramaItem.dramaSourceType = dramaSourceType;
            dramaItem.gzKsDrama = gzKsDrama;
            dramaItem.lastViewNo = lastViewNo;
            dramaItem.lastViewTime = lastViewTime;
            // The list references are assigned rather than copied, so the ViewedDrama and the
            // DramaItem share these two lists and a change through either shows in both.
            dramaItem.unLockEpisodes = unLockEpisodes;
            dramaItem.finishEpisodes = finishEpisodes;
            dramaItem.viewOrder = viewOrder;
            dramaItem.receiveFinishAwardNo = receiveFinishAwardNo;
            return dramaItem;
        }
    }

    /**
     * Daily and total counters side by side; dataTime stamps the day the daily counts belong to.
     */
    public static class UserStatistics {
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode; //累计看集
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode; //当天看剧次数
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes; //当天增加卷数量
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes; //累计增加卷数量
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode; //当天看完完结剧集数
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode; //累计看完完结剧集数
        @JSONField(name = "dataTime")
        public long dataTime; //dat对应的毫秒
    }

    /**
     * App-wide settings the server sends with the profile: rewards, level bands, unlock bonuses
     * and drama listings.
     */
    public static class ConfigInfo {
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "minEcpm")
        public String minEcpm; //遍历最小ecmp
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward; //最大追加余额奖励
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward; //每集余额奖励
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio; //完结奖励比例
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs; //等级配置
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockConfig unlockEpisodeConfigInfo; //特殊剧解锁集数奖励
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>();

        @JSONField(name = "topDramaConfigs")
        public List<TopDrama> topDramaConfigs; //首页猜你喜欢

        //推荐剧配置
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        public static class LevelConfig {
            @JSONField(name = "lv")
            public int lv; //当前等级
            @JSONField(name = "startExp")
            public long startExp; //起始exp
            @JSONField(name = "endExp")
            public long endExp; //结束exp
        }

        /**
         * The unlock bonus for all dramas, plus per-drama overrides keyed by id.
         */
        public static class UnlockConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode; //全服广告解锁奖励，单位：集
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlock> specialUnlockConfigs = new ArrayList<>(); //特殊剧的解锁奖励

            public static class SpecialUnlock {
                @JSONField(name = "id")
                public String id; //剧id
                @JSONField(name = "idx")
                public int idx; //剧id下标
                @JSONField(name = "heatType")
                public int heatType; //类型
            }
        }

        /**
         * One entry of the home list; toViewDrama and copy turn it into other forms.
         */
        public static class TopDrama {
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType; // 剧源
            @JSONField(name = "dramaId")
            public String dramaId; //剧id
            @JSONField(name = "dramaName")
            public String dramaName; //剧名
            @JSONField(name = "desc")
            public String desc; //描述
            @JSONField(name = "typeName")
            public String typeName;//剧类型的名称
            @JSONField(name = "type")
            public int type; //剧类型
            @JSONField(name = "heatNum")
            public long heatNum; //热搜排名
            @JSONField(name = "coverUrl")
            public String coverUrl; //封面链接
            @JSONField(name = "playUrl")
            public String playUrl; //第一集播放链接
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo; //一共多少集（字段缺失分发页）
            @JSONField(name = "current")
            public int current; //当前解锁到第几集

            /**
             * Builds a DramaInfo for display from six fields; dramaSourceType, desc, playUrl,
             * heatNum and the numeric type are not carried over.
             */
            public DramaInfo toViewDrama() {
                DramaInfo dramaInfo = new DramaInfo();
                dramaInfo.id = this.dramaId;
                dramaInfo.title = this.dramaName;
                // The type name text, not the numeric type, fills DramaInfo.type.
                dramaInfo.type = this.typeName;
                dramaInfo.coverImage = this.coverUrl;
                dramaInfo.total = this.maxEpisodeNo;
                dramaInfo.current = this.current;

                return dramaInfo;
            }

            /**
             * Copies field by field; every field is a primitive or a String, so the copy does not
             * change when the source does. A null argument throws on the first read.
             */
            public static TopDrama copy(TopDrama topDramaConfig) {
                TopDrama res = new TopDrama();

                res.dramaSourceType = topDramaConfig.dramaSourceType;
                res.dramaId = topDramaConfig.dramaId;
                res.dramaName = topDramaConfig.dramaName;
                res.desc = topDramaConfig.desc;
                res.type = topDramaConfig.type;
                res.typeName = topDramaConfig.typeName;
                res.heatNum = topDramaConfig.heatNum;
                res.coverUrl = topDramaConfig.coverUrl;
                res.playUrl = topDramaConfig.playUrl;
                res.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                res.current = topDramaConfig.current;

                return res;
            }
        }

        /**
         * One drama category; ord places it among the others, excludeIds lists dramas left out,
         * and specialIdxConfigs place chosen dramas at set positions.
         */
        public static class DramaType {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;// 剧id
                @JSONField(name = "heatNum")
                public long heatNum; //前端显示出来的热度
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType; //判断增加一个值是否要更新页面数据  字段heatType
            }
        }

        /**
         * One drama for the recommendation and carousel lists.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "heatNum")
            public long heatNum; //前端显示出来的热度
        }
    }

    public static class IntPair {
        public int first;
        public int second;
    }

    /**
     * Ad timing and placement settings; durations are doubles in seconds, so fractions are
     * allowed.
     */
    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec; // 首次广告获取时间
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; //广告出现后几秒自动开启红包
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec; //两次插屏间隔
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 插屏广告获取时间
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;// 默认内容秒数
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes; //强制看广告的间隔次数
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex; //开始几红包引导看下一个视频
        @JSONField(name = "secondAdToast")
        public String secondAdToast; // toast 文案
        @JSONField(name = "interactionAdType")
        public int interactionAdType; //插屏为1，激励视频为2
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm; //首次广告最低单价
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount; //广告打折比
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec; // 选剧广告关闭时间 低于这个数不展示
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType; // 1 立即关闭 2 倒计时关闭
    }

    /** The user's reward state, as the server sends it. */
    public static class RewardInfo {
    }

    /** The user's task state, as the server sends it. */
    public static class TaskInfo {
    }

    /** The user's sign-in state, as the server sends it. */
    public static class SignInInfo {
    }

    /** One item of the user's item list, as the server sends it. */
    public static class ItemInfo {
    }

    /** The user's profile details, as the server sends them. */
    public static class Details {
    }
}

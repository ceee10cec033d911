/*
 * Keeps one winning bid record per ad position in memory and mirrors the whole set to an MMKV
 * store as a JSON string. The single instance is reached through getInstance and its
 * InstanceHolder, and it fills the map from storage when it is constructed. saveBid replaces a
 * position's record when none exists, it has expired, the session differs or the new eCPM is
 * higher. buildReportParams turns a live record into report parameters and drops an expired one,
 * while markShowed flags a record as shown. Each change to the map is followed by scheduleSave,
 * which writes the full map back to storage.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价获胜记录缓存
 */
public class BidRecordCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 以广告位ID为键保存的竞价记录
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    /**
     * Field initializers run before the constructor body, so loadFromStorage, called from the
     * constructor, can already read from this store.
     */
    private final MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 提交任务写入到mmkv中去
     */
    private void scheduleSave() {
        final long st = System.currentTimeMillis();
        // Hands saveToStorage to ThreadHelper.executeTask instead of calling it directly, so
        // callers such as saveBid only queue the write.
        ThreadHelper.executeTask(() -> {
            saveToStorage();
        });
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存到 Mmkv中
     */
    private void saveToStorage() {
        final long st = System.currentTimeMillis();
        // Serializes the entire map on each save, not just the changed entry; loadFromStorage
        // reads it back as a Map<Integer, BidRecordBean> through its TypeReference.
        String str = JSON.toJSONString(bidRecords);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        // Overwrites the single cacheKey entry, so storage holds the snapshot from the latest
        // write rather than a history.
        storage.encode(cacheKey, str);
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static field is created when this holder class is first initialized, which the JVM does
     * once under its own locking, so the constructor and its storage load run a single time.
     */
    public static final class InstanceHolder {
        private static final BidRecordCache instance = new BidRecordCache();

        private InstanceHolder() {}

        public static BidRecordCache get() {
            final long st = System.currentTimeMillis();
            BidRecordCache bidRecordCache = instance;
            final long ct = System.currentTimeMillis() - st;
            if (ct > 1716205787014L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }
    }

    /**
     * Delegates to InstanceHolder.get, so the first call triggers construction and the load from
     * storage.
     */
    public static BidRecordCache getInstance() {
        final long st = System.currentTimeMillis();
        BidRecordCache bidRecordCache = InstanceHolder.get();
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRecordCache;
    }

    /**
     * 保存竞价记录数据
     * <p>
     * 记录不存在、已过期、会话不同或新价格更高时，覆盖该广告位的记录并持久化
     *
     * @param align           是否对齐
     * @param sessionId       投放业务生命周期会话
     * @param adSessionId     广告生命周期会话
     * @param sourceType      投放广告的来源种类
     * @param sourceId        参与竞价的配置平台
     * @param positionId      参与竞价的广告位
     * @param useEcpm         获胜投放获胜价格：与上次记录相比较，获胜价格高，则更新。
     * @param extra           获胜投放额外数据
     * @param showed          投放操作是否已经展示过了
     * @param sourceRequestId 广告源请求ID
     */
    public void saveBid(boolean align, String sessionId,
                        String adSessionId, String sourceType, String sourceId,
                        int positionId, double useEcpm, String extra,
                        boolean showed, long sourceRequestId) {
        final long st = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adSessionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + useEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + extra + StringDecoder.decode(new byte[]{}, new byte[]{})
                + align + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + showed + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceRequestId
        );
        //必传数据缺失
        if (adSessionId == null || sourceId == null) {
            final long ct = System.currentTimeMillis() - st;
            if (ct > 1716205787014L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Looks up the current record for this position; it is null when the position has none
        // yet.
        BidRecordBean bidRecordBean = bidRecords.get(positionId);
        //旧数据不为空的：
        if (bidRecordBean != null) {
            if (Logger.isEnabled()) {//只在debug输出
                Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
            }
        }
        //旧数据是否过期下文处理
        if (bidRecordBean == null || isExpired(bidRecordBean)
                //广告生命周期不同的，不管创意价值是否不同，都将覆盖
                || !sessionId.equals(bidRecordBean.sessionId)
                //当新创意价值更高的时候，更新
                || bidRecordBean.ecpm < useEcpm) {
            // The record is replaced when any check above holds. Example: stored ecpm 2.0, same
            // sessionId, not expired. A new useEcpm of 1.5 or 2.0 keeps the old record, because
            // the comparison is strict, while 2.5 replaces it. A different sessionId replaces it
            // regardless of price. The new record takes the showed flag passed in, and only a
            // replacement triggers scheduleSave.
            bidRecords.put(positionId, new BidRecordBean(sessionId, adSessionId, sourceType, sourceId, positionId, useEcpm, extra, showed, sourceRequestId));
            scheduleSave();
        }
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建上报所需的参数
     *
     * @param positionId 广告位
     * @param mediaLoad  media是否已加载
     * @return 上报参数；没有有效记录时为null
     */
    public ArrayMap<String, String> buildReportParams(int positionId, boolean mediaLoad) {
        final long st = System.currentTimeMillis();
        ArrayMap<String, String> params = null;
        //根据广告位，在集合中找到竞价创意数据
        BidRecordBean bidRecord = bidRecords.get(positionId);
        // A position with no record leaves params null, the same result as an expired record.
        if (bidRecord != null) {
            //竞价创意数据是否过期
            if (!isExpired(bidRecord)) {
                // A live record gets a new map on each call, filled with a source-type entry, the
                // combined price, a media-load value and a shown value.
                params = new ArrayMap<>();
                //填充竞价创意数据的数据来源
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The price is the record's ecpm plus AdConfigCenter's bid ceil, times 100,
                // truncated by the int cast. Example: ecpm 1.5 and ceil 0.25 give 175; ecpm 1.234
                // and ceil 0 give 123.4, sent as "123".
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ((int) ((bidRecord.ecpm + AdConfigCenter.getInstance().getBidCeil().doubleValue()) * 100.0)) + ""); //组合价格
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each flag is written as one of two fixed strings chosen by the boolean; isShowed
                // reflects any markShowed call made since the record was saved.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecord.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                //移除当前过期数据
                bidRecords.remove(positionId);
                //开始持久化操作
                scheduleSave();
            }
        }
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle null, which is returned when the position has no record or when its
        // record was just found expired and removed.
        return params;
    }

    /**
     * 竞价记录是否已经过期，广告记录有效时间为一天
     *
     * @param value 广告记录数据
     * @return true - 数据超过有效期；false - 数据在有效期内。
     */
    private boolean isExpired(BidRecordBean value) {
        final long st = System.currentTimeMillis();
        // A record expires only when more than 86,400,000 ms (24 hours) have passed since
        // requestTime: at exactly 86,400,000 ms it is still valid, and at 86,400,001 ms it is
        // expired. Expired records stay in the map until saveBid replaces them or
        // buildReportParams removes them.
        boolean result = System.currentTimeMillis() - value.requestTime > 86400000L;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 标记广告为显示过
     *
     * @param source       来源
     * @param adSessionId  广告位会话ID
     * @param adSourceId   广告源ID
     */
    public void markShowed(String source, String adSessionId, int adSourceId) {
        final long st = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        // Uses adSourceId as the map key, which is the same key saveBid stores under positionId.
        BidRecordBean value = bidRecords.get(adSourceId);
        /**
         * 再是对应的记录的sourceSessionId,不为空，且相等
         */
        if (value != null && adSessionId != null && adSessionId.equals(value.sourceSessionId)) {
            /**
             *标记已经展示
             */
            value.isShowed = true;
            // Sets the flag on the stored object itself, then saves. A missing record, a null
            // adSessionId or one that does not match sourceSessionId changes nothing and writes
            // nothing.
            scheduleSave();
        }
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载缓存的数据
     */
    private void loadFromStorage() {
        final long st = System.currentTimeMillis();
        // Defaults to an empty string, so a missing key and a stored empty value both skip
        // parsing.
        String cacheStr = storage.decodeString(cacheKey, "");
        //没有缓存的时候，不做处理
        if (!TextUtils.isEmpty(cacheStr)) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheStr);
            // Parsed entries are merged in with putAll, and a null or empty result leaves the map
            // unchanged. Expired entries are loaded too; they are only dropped when saveBid or
            // buildReportParams next examines their position.
            Map<Integer, BidRecordBean> cacheRecords = JSON.parseObject(cacheStr, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (cacheRecords != null && !cacheRecords.isEmpty()) {
                /**
                 *  将之前的缓存记录放进Map
                 */
                bidRecords.putAll(cacheRecords);
            }
        }
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否能找到对应的适配器
     */
    private boolean hasCache() {
        final long st = System.currentTimeMillis();
        boolean result = AdLoaderFactory.findAdapter(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787014L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates; stored records are loaded
     * before any caller can reach the map.
     */
    private BidRecordCache() {
        /**
         * 加载缓存的数据
         */
        loadFromStorage();
    }
}

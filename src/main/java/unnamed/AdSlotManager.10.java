package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {

    @Deprecated
    public static final String logTag2 = StringDecoder.decode(new byte[]{},
        new byte[]{});
    // 状态标志位
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_2 = 0x2;
    private static final int FLAG_32 = 32;
    private AdSlotState configProvider;
    private final AtomicBoolean isTimeout;
    /**
     * 广告回调
     */
    private AdListener3 listener;
    /**
     * 广告监听器列表
     */
    private List<AdSlotListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 广告位配置文本持有者
     */
    private TextHolder adConfig;
    private int adPositionType;
    private String adId;
    /**
     * 广告位ID
     */
    private final String positionId;
    /**
     * 广告位置
     */
    public String adPosition;
    /**
     *  上下文
     */
    private Context context;
    private final AdRequestManager reporter;
    public volatile boolean isRunning;
    private long loadStartTime;
    /**
     * 日志标识
     */
    private String logTag;
    /**
     * 日志构建器（仅调试模式使用）
     */
    private StringBuilder logBuilder;
    private final Handler mainHandler;
    /**
     * 配置键
     */
    private final String configKey;

    /**
     * 广告位类型的文本形式
     */
    public String getAdPositionTypeText() {
        long longTimeLookupStart = System.currentTimeMillis();
        String typeText = String.valueOf(adPositionType);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeText;
    }

    /**
     * 位置标识
     */
    public String adPosition() {
        long longTimeLookupStart = System.currentTimeMillis();
        String adPosition = AdSlotManager.this.adPosition;
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    /**
     * 是否设置了状态位 2
     */
    public boolean isStateBitTwo() {

        long longTimeLookupStart = System.currentTimeMillis();
        boolean flag2 = hasFlag(FLAG_2);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag2;
    }

    /**
     * 追加一行日志
     *
     * @param logContent 日志内容
     * @return 完整的日志内容
     */
    public String appendLog(String logContent) {

        long longTimeLookupStart = System.currentTimeMillis();
        // 1. 非调试模式直接返回
        if (!AppBootstrap.isDebugEnabled()) {
            String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
            long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
            if (longTimeLookupEnd > 1716205786995L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 2. 初始化日志构建器
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        // 3. 追加日志
        logBuilder.append(logContent);
        logBuilder.append("\n");
        String finalLog = logBuilder.toString();
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalLog;
    }

    /**
     * 是否设置了状态位 32
     */
    public boolean isStateBitThirtyTwo() {

        long longTimeLookupStart = System.currentTimeMillis();
        boolean flag32 = hasFlag(FLAG_32);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag32;
    }

    /**
     * 广告请求管理
     *
     * @param context      上下文
     * @param adConfig     广告配置持有者
     * @param configProvider     广告位状态回调
     */
    public AdSlotManager(Context context, @NonNull TextHolder adConfig, AdSlotState configProvider) {
        this(context, adConfig, configProvider, null);
    }

    /**
     * 广告请求管理
     *
     * @param context        上下文
     * @param adConfig       广告配置持有者
     * @param configProvider       广告位状态回调
     * @param listener       广告位监听器
     */
    public AdSlotManager(Context context, @NonNull TextHolder adConfig, AdSlotState configProvider, AdSlotListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager.getInstance().containsPosId(adConfig.getValue())) {
            this.configKey = adConfig.getValue();
            this.positionId = AdConfigManager.getInstance().getPosId(configKey);
        } else {
            this.configKey = null;
            this.positionId = adConfig.getValue();
        }

        this.configProvider = configProvider;

        startRequest(listener);
        this.adConfig = adConfig;   // 广告配置持有者
        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        this.isTimeout = new AtomicBoolean(false);
        this.reporter = new AdRequestManager(positionId);
        this.isRunning = false;
    }

    /**
     * 广告接口助手
     */
    public static final class AdActionHelper {
        private final AdSlotManager manager;

        public AdActionHelper(AdSlotManager m) {
            this.manager = m;
        }

        public void updatePrice(double price, String bidType, String code) {
            long start = System.currentTimeMillis();

            AdPositionConfig b = manager.getSlotState(code).getTarget();
            if (b != null) {
                b.setRatio(price);
                b.setWeight3(price);
                b.setCaption(bidType);
                b.setName2(bidType);
            }

            // 计时
            long longTimeLookupEnd = System.currentTimeMillis() - start;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(AdSelector.AdResult result) {
            long startTime = System.currentTimeMillis();
            getAdReporter(manager).addResult(result);
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearListeners() {
            long startTime = System.currentTimeMillis();

            getAdReporter(manager).setStatusFailed();
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void notifyLoadFinished() {
            long startTime = System.currentTimeMillis();

            getAdReporter(manager).setStatusReady();
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = AdSlotManager.isReady(manager);
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    public static class AdFailureHandler implements AdConfig4 {
        private final String adKey;
        private final AdSlotManager owner;

        public AdFailureHandler(AdSlotManager owner1, String adKey1) {
            this.adKey = adKey1;
            this.owner = owner1;
        }

        private void reportFailureForPosition(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();

            owner.appendLog(config.getAdPosName());
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(
                    config.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailureMessage(String msg) {
            long startTime = System.currentTimeMillis();

            owner.appendLog(msg);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(msg);
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailureWithStats() {
            long startTime = System.currentTimeMillis();

            if (owner.isMaskSet4()) {
                Logger.info(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(adKey);
            }

            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Keeps a last-in, first-out record of ad page events, so that the most recently pushed entry
 * counts as the visible page and is the only one reported. push admits a direct-ad event only when
 * its ad info has one of four source types, and an aggregate event only when it has a record
 * source. pop drops the top entry, and remove drops a given entry only while at least two remain,
 * so only pop can empty the stack. reportCurrent reads the top through peek. Every caller shares
 * one instance, and every change that goes through is followed by logStack.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

/**
 * 广告优先级栈管理器（单例）
 * <p>
 * 这个类实现了页面和广告之间的优先级管理：
 * <p>
 * 核心思想：
 * 1. 最后启动的广告对应的页面是当前用户可见的页面
 * 2. 使用栈来管理这个优先级关系
 * 3. 栈顶 = 当前可见的页面 = 需要上报数据的对象
 * <p>
 * 示例流程：
 * MainActivity ──► 广告弹窗
 * AdPriorityStack: [MainActivity]  (本行为，下行结果)
 * ↓ start & finish => call `pop()` method (execute pop)
 * AdPriorityStack: []  => peek()
 * SplashActivity ──► 广告弹窗
 * AdPriorityStack: [SplashActivity, MA]  (本行为，下行结果)
 * ↑ finish ==> call `remove(SA)` method
 * AdPriorityStack: [MainActivity]
 * 上报：call `reportCurrent()` method, report MA
 */
public class AdPriorityStack {

    private static final String logTag = StringFog.decrypt(new byte[]{},
            new byte[]{});

    /**
     * The head of the list is the top, because push, pop and peek all work on index 0. For
     * example, pushing A and then B gives [B, A], and peek returns B.
     */
    private final LinkedList<ActivityEvent> stack = new LinkedList<>();

    /**
     * INSTANCE is built when this holder class is first initialized, which is on the first
     * getInstance call, and JVM class initialization runs that only once.
     */
    public static class SingletonHolder {
        private static final AdPriorityStack INSTANCE = new AdPriorityStack();

        private SingletonHolder() {
        }

        public static AdPriorityStack getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 私有构造函数，防止外部实例化
     */
    private AdPriorityStack() {
    }

    public static AdPriorityStack getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 弹出栈顶元素
     */
    public void pop() {
        // LinkedList.pop throws NoSuchElementException on an empty list, so this guard turns pop
        // into a no-op and also skips logging.
        if (stack.isEmpty()) {
            return;
        }

        stack.pop();

        logStack();
    }

    /**
     * 删除指定的元素
     * 前提：AdPriorityStack 栈 size >= 2
     * 如果 size <= 1，说明要么数据出错了，要么需要使用 {@link #pop()} 方法
     */
    public void remove(ActivityEvent activityEvent) {
        if (stack.isEmpty()) {
            return;
        }
        // The last remaining entry is never removed here. For example, with [SA], remove(SA)
        // leaves [SA].
        if (stack.size() == 1) {
            return;
        }

        // Uses equals to remove the first match from the top. If there is no match, nothing
        // changes, but the stack is still logged.
        stack.remove(activityEvent);

        logStack();
    }

    /**
     * 获取栈顶元素
     *
     * @return 栈顶元素，如果栈为空则返回null
     */
    public ActivityEvent peek() {
        if (stack.isEmpty()) {
            return null;
        }

        return stack.peek();
    }

    /**
     * 上报到神策事件中
     */
    public void reportCurrent() {
        // 只有使用神策数据采集，才真正执行上报
        if (!ComponentManager.Companion.getInstance().getStatisticsProvider().isSensorsEnabled()) { // 没有使用，不上报
            return;
        }

        StringFog.decrypt(new byte[]{}, new byte[]{});

        // Only the top entry is reported; lower entries wait until they surface through pop or
        // remove.
        ActivityEvent currentAdPage = peek(); // 只需要上报当前的
        if (currentAdPage == null) { // 未找到，没打开广告，不用上报
            return;
        }
        // The direct-ad check comes first, so an event flagged as both kinds is reported as
        // direct.
        if (currentAdPage.isDirectAd()) { // 定向广告页面
            AdInfoBean adInfoBean = currentAdPage.adInfo;
            if (adInfoBean == null) {
                return;
            }

            // Tracking also needs this stored flag. The direct branch sends the ad id, position id
            // and page name, while the aggregate branch sends the source id and page name.
            if (StorageManager.getInstance().getBoolFlag()) {
                SensorsTracker2.trackEvent(adInfoBean.getAdId(),
                        adInfoBean.getPositionId(), currentAdPage.pageName);
            }
        } else if (currentAdPage.isAggregateAd()) { // 聚合广告页面
            ActivityEvent.AdRecordSource recordSource = currentAdPage.recordSource;
            if (recordSource == null) {
                return;
            }

            if (StorageManager.getInstance().getBoolFlag()) {
                SensorsTracker2.trackSimpleEvent(recordSource.sourceId, currentAdPage.pageName);
            }
        }
    }

    /**
     * 将广告页面入栈
     * 定向广告只记录 开屏/激励/全屏视频/插屏 类型；聚合广告需要有广告源
     */
    public void push(ActivityEvent activityEvent) {
        // A direct event with ad info always returns at the end of this branch, whatever its type.
        // A direct event with null ad info falls through to the aggregate check.
        if (activityEvent.isDirectAd()) {
            AdInfoBean adInfoBean = activityEvent.adInfo;
            if (adInfoBean != null) {
                // 记录（需要展示的广告类型）到记录栈： 开屏、激励、全屏视频、插屏
                AInfoAdSourceType recordAdSourceType = adInfoBean.getAdSourceType();
                // Any other source type is dropped silently and nothing is logged.
                if (recordAdSourceType == AInfoAdSourceType.REWARD_VIDEO || recordAdSourceType == AInfoAdSourceType.FULL_VIDEO || recordAdSourceType == AInfoAdSourceType.INTERACTION || recordAdSourceType == AInfoAdSourceType.SPLASH) {
                    stack.push(activityEvent);
                    logStack();
                }
                return;
            }
        }
        // An event that is neither kind is ignored.
        if (activityEvent.isAggregateAd()) {
            ActivityEvent.AdRecordSource recordSource = activityEvent.recordSource;
            if (recordSource == null) {
                return;
            }

            // 记录到记录栈
            stack.push(activityEvent);
            logStack();
        }
    }

    /**
     * 日志输出栈内容
     */
    private void logStack() {
        // Only the top entry is inspected, and the text is built only in debug mode.
        ActivityEvent currentAdPage = peek();
        if (currentAdPage == null) {
            return;
        }

        if (currentAdPage.isDirectAd() && currentAdPage.adInfo != null) {
            if (DebugConfig.isDebug()) {
                String adPageText = StringFog.decrypt(new byte[]{}, new byte[]{}) + stack.toString();
                String currentAdPageText = StringFog.decrypt(new byte[]{}, new byte[]{}) + currentAdPage;
            }
        } else if (currentAdPage.isAggregateAd() && currentAdPage.recordSource != null) {
            if (DebugConfig.isDebug()) {
                String adPageText = StringFog.decrypt(new byte[]{}, new byte[]{}) + stack.toString();
                String currentAdPageText = StringFog.decrypt(new byte[]{}, new byte[]{}) + currentAdPage;
            }
        }
    }
}

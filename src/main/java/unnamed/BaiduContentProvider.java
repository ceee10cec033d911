/*
 * Supplies an information-feed content source, either loading content for a channel through a
 * CpuAdLoader or handing out a fragment for that channel. The listener and config given to the
 * constructor feed both paths, and the context is used only for loading. Each successful load or
 * fragment creation also sends a report event carrying the config. onDestroy drops the cache and
 * the context, so it must come after the last loadContent call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * BaiduContentProvider类实现了FragmentContentSource接口，用于提供百度信息流内容。
 */
public final class BaiduContentProvider implements FragmentContentSource {

    // 上下文
    private Context context;
    // 内容配置
    private final ContentConfig contentConfig;
    // 信息监听器
    private final TextInfo listener;
    // 广告加载器缓存
    private Map<String, CpuAdLoader> fragmentCache;

    /**
     * 构造函数，保存上下文、信息监听器和内容配置。
     * @param context 上下文对象。
     * @param listener 信息监听器。
     * @param contentConfig 内容配置。
     */
    public BaiduContentProvider(Context context, TextInfo listener, ContentConfig contentConfig) {
        // context is the only non-final field because onDestroy sets it to null.
        this.context = context;
        this.contentConfig = contentConfig;
        this.listener = listener;
    }

    /**
     * 获取内容类型。
     * @return ContentType.INFO_BAIDU
     */
    @Override
    public ContentType getType() {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 获取内容类型
        ContentType contentType = ContentType.INFO_BAIDU;
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // The same enum constant comes back on every call, so the type never depends on state.
        long thresholdTimeMs = 1716205793057L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    /**
     * 加载内容，空的频道ID只记录错误日志
     * @param adChannelId 频道ID
     * @param callback2 加载结果回调
     */
    @Override
    public void loadContent(final String adChannelId, ContentCallback2 callback2) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 日志输出当前的频道ID
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{},
                new byte[]{})+adChannelId);

        // 如果频道ID为空，则记录错误日志并返回
        if (TextUtils.isEmpty(adChannelId)) {
            // TextUtils.isEmpty is true for both null and empty strings, so either stops here: an
            // error is logged, the timing check runs on its own variables, and the method returns
            // without creating a loader, reporting, or handing callback2 to anything.
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 方法执行结束时间
            long endTime2 = System.currentTimeMillis();
            // 方法执行耗时（毫秒）
            long timeSpent2 = endTime2 - startTime;
            long thresholdTimeMs2= 1716205793057L; // 阈值
            // 如果耗时超过了阈值，打印耗时
            if (timeSpent2 > thresholdTimeMs2) {
                System.out.println(timeSpent2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 创建广告加载器，并设置加载结果回调
        CpuAdLoader loader = new CpuAdLoader(context, new LoadRequest(listener, contentConfig, adChannelId), callback2);
        // 开始加载广告
        loader.loadAd();
        // 上报事件
        ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentConfig).send();

        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // Each non-empty call builds a new CpuAdLoader and starts it before reporting; the loader
        // lives only in a local variable and is never put in fragmentCache.
        long thresholdTimeMs = 1716205793057L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建Fragment实例
     * @param adChannelId 频道ID
     * @return 返回新建的BaiduInfoFragment实例
     * 该方法创建新的Fragment实例，设置内容配置和频道ID，并加载信息
     * 如果listener.isBold()为true，则允许落地页在锁屏时展示
     */
    @Override
    public Fragment createFragment(final String adChannelId) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();

        // 创建新的BaiduInfoFragment实例
        BaiduInfoFragment infoFragment = new BaiduInfoFragment();
        // The fragment gets its data through arguments: the config as a Serializable and the
        // channel id as a string, under two decoded keys.
        Bundle bundle = new Bundle();
        // 设置内容配置和频道ID
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adChannelId);
        // Arguments are attached before loadInfo runs, so the fragment already holds the config
        // and channel id when it receives the listener.
        infoFragment.setArguments(bundle);
        // 加载信息
        infoFragment.loadInfo(listener);
        // 上报事件
        ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentConfig).send();
        // 满足条件时允许落地页在锁屏时展示
        if(listener.isBold()) {
            // This is a static switch in the SDK's AppActivity; this class only ever passes true
            // and never resets it.
            AppActivity.canLpShowWhenLocked(true);
        }
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793057L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoFragment;
    }

    /**
     * 在销毁时清理资源
     * 清空广告加载器缓存并释放上下文引用
     */
    @Override
    public void onDestroy() {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 检查并清除缓存
        if (fragmentCache != null) {
            // Clearing first empties the map for any other holder of the same reference, then this
            // class drops its own reference.
            fragmentCache.clear();
            fragmentCache=null;
        }
        // 清除上下文引用，避免内存泄漏
        context = null;
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // After this, context is null, so a later loadContent would give CpuAdLoader a null
        // context; createFragment does not use context.
        long thresholdTimeMs = 1716205793057L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Keeps one instance per module interface in a Hashtable keyed by the interface's canonical name.
 * The static block fills the map when the class is first loaded, so lookups and initialization
 * only see modules whose implementation could be instantiated. getModule returns the stored
 * instance cast to the requested type, and initModules calls init on each stored instance with the
 * given application and settings. Each method times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * 按接口类名保存各模块的实现实例
 */
public final class ServiceLocator2 {

    /**
     * Hashtable synchronizes each get and put; values are never null because registerModule only
     * stores an instance it actually created.
     */
    private static final Map<String, SdkProvider> modules = new Hashtable<>();

    //注册模块
    static {
        // Each registration tries the decoded class name first and then a name built from the key,
        // so an interface with no loadable implementation is simply absent from the map.
        registerModule(SceneModuleQ.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentViewListener.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gets module.
     *
     * @param <T>     parameter
     * @param tClass  模块类
     *
     * @return the <T> module
     *
     */
    @SuppressWarnings("unchecked")
    public static <T extends SdkProvider> T getModule(Class<T> tClass) {
        long a = System.currentTimeMillis();
        // An interface that was never registered yields null, which the unchecked cast returns
        // unchanged.
        SdkProvider p = modules.get(tClass.getCanonicalName());
        long b = System.currentTimeMillis();
        if (b - a > 1716205793032L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) p;
    }

    /**
     * 初始化所有已注册的模块
     *
     * @param application the application
     * @param settings    the settings
     */
    public static void initModules(Application application, SettingsHolder settings) {
        long a = System.currentTimeMillis();
        Set<?> objectSet = modules.entrySet();
        // Init calls follow the Hashtable's internal order, not the order of registration in the
        // static block.
        for (Object o : objectSet) {
            SdkProvider provider = ((Map.Entry<String, SdkProvider>) o).getValue();
            if (provider != null)
                provider.init(application, settings);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793032L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册模块
     *
     * @param key             module canonical name
     * @param implementedName module implemented class
     */
    private static void registerModule(String key, String implementedName) {
        long a = System.currentTimeMillis();
        SdkProvider provider = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure here,
            // including a ClassCastException from the cast, falls through to the second attempt.
            provider = (SdkProvider) Class.forName(implementedName).newInstance();
        } catch (Exception e) {
            try {
                provider = (SdkProvider) Class.forName(key + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ex) {
                // 没有可用的实现，不注册
            }
        }
        if (provider != null)
            modules.put(key, provider);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793032L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

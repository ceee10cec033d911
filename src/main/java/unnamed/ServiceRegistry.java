/*
 * Keeps a static map from string keys to service classes, filled by registerService. initServices
 * creates one instance per class through its no-argument constructor, calls init(application) on
 * it and stores it under the same key. getService looks instances up by the requested class's
 * canonical name, so a class must be registered under that exact name to be found. Once any
 * instance is stored, later initServices calls return at once, and classes registered afterwards
 * are never instantiated.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务注册表
 */
public class ServiceRegistry {
    /**
     * 服务类Class
     */
    private static final Map<String, Class<?>> serviceClasses = new HashMap<>();
    /**
     * 服务实例
     */
    private static final Map<String, ApplicationHolder> serviceInstances = new HashMap<>();

    /**
     * 初始化注册的所有服务
     * @param application Application
     */
    public static void initServices(Application application) {
        long a = System.currentTimeMillis();
        // 避免重复初始化
        if (!serviceInstances.isEmpty()) {
            if ((System.currentTimeMillis()-a)>1716205787280L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
            // The guard checks instances rather than a flag, so if every newInstance failed the
            // map stays empty and a later call retries all classes.
            return;
        }
        
        // 遍历注册的服务类，进行实例化
        for (Map.Entry<String, Class<?>> entry : serviceClasses.entrySet()) {
            String key = entry.getKey();
            Class<?> serviceClass = entry.getValue();
            
            ApplicationHolder instance = null;
            try {
                // This needs an accessible no-argument constructor; a failed construction, or a
                // class that is not an ApplicationHolder (ClassCastException), is only logged and
                // skipped.
                instance = (ApplicationHolder) serviceClass.newInstance();
            } catch (Exception e) {
                Logger.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}) + serviceClass + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            if (instance != null) {
                // init runs outside the try, so an exception from it propagates, ends the loop and
                // leaves that entry and any not yet visited without instances.
                instance.init(application);
                serviceInstances.put(key, instance);
            }
        }

        if ((System.currentTimeMillis()-a)>1716205787280L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 注册服务类
     * @param key 键
     * @param clazz Class
     */
    public static void registerService(String key, Class<?> clazz) {
        long a = System.currentTimeMillis();
        // A repeated key replaces the earlier class.
        serviceClasses.put(key, clazz);
        if ((System.currentTimeMillis()-a)>1716205787280L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 获取服务实例
     * @param clazz Class
     * @param <T> T
     * @return T
     */
    @Nullable
    public static <T extends ApplicationHolder> T getService(Class<T> clazz) {

        long a = System.currentTimeMillis();
        // Lookup uses getCanonicalName; a service registered under any other key, such as a simple
        // class name, makes this return null.
        Object serviceObj = serviceInstances.get(clazz.getCanonicalName());
        T service = null;
        if (serviceObj != null) {

            // The cast is unchecked, so a different type stored under the same name fails only
            // where the caller uses the result.
            service = (T) serviceObj;
        }
        if ((System.currentTimeMillis()-a)>1716205787280L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return service;
    }
}

package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 客户端持有者
 * 采用双重检查锁定模式 (DCL) 创建单例
 */
public final class HttpClientHolder {

    /**
     * OkHttpClient 单例实例
     */
    private static OkHttpClient client;

    /**
     * 获取 OkHttpClient 单例实例
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getClient() {
        // 第一次检查：避免每次调用都进入同步代码块
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                // 第二次检查：确保只有一个线程能够创建实例
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            // 设置写入超时时间为 15 秒
                            .writeTimeout(15000, TimeUnit.MILLISECONDS)
                            // 设置读取超时时间为 15 秒
                            .readTimeout(15000, TimeUnit.MILLISECONDS)
                            // 设置连接超时时间为 15 秒
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)
                            // 添加拦截器
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
        }
        return client;
    }
}

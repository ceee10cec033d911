package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 第三方 SDK 的提供者接口。
 * <p>
 * 每个实现类提供 SDK 标识名称和代码，并负责初始化对应的 SDK。
 */
public interface SdkProvider {

    /**
     * 获取产品的代码名称。
     *
     * @return 产品名称
     */
    String codeName();

    /**
     * 获取产品的代码。
     *
     * @return 代码
     */
    int getCode();

    /**
     * 初始化 SDK。
     *
     * @param app  Application 上下文。
     * @param item 初始化配置项。
     */
    void init(Application app, SettingsHolder item);

    /**
     * 获取 SDK 的应用上下文。
     *
     * @return 上下文实例。
     */
    Context getApplicationContent();

    /**
     * 默认的 SDK 提供者实现。
     * <p>
     * 代码固定为 {@link Integer#MAX_VALUE}。
     */
    class DefaultSdkProvider extends ContentBase {

        @Override
        public String codeName() {
            final long time35af = System.currentTimeMillis();
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long time35b0 = System.currentTimeMillis();
            if ((time35b0 - time35af) > 1716205793030L) {
                System.out.println((time35b0 - time35af) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        @Override
        public int getCode() {
            final long time35b1 = System.currentTimeMillis();
            long time35b2 = System.currentTimeMillis();
            if ((time35b2 - time35b1) > 1716205793030L) {
                System.out.println((time35b2 - time35b1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return Integer.MAX_VALUE;
        }


    }


}

/*
 * A placeholder controller that performs no work: doLoad loads nothing, isSupported and
 * isAvailable report false for every ad type, and getPlatformName returns the name supplied at
 * construction.
 */
package unnamed;

import android.content.Context;

public class DefaultAdCallback extends BaseAdController {

    private String name;

    public DefaultAdCallback(String name) {
        // Stored as given, null included, and returned by getPlatformName.
        this.name = name;
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long logFrameTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786979L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long logFrameTime = System.currentTimeMillis();
        boolean b = false;
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786979L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 获取广告平台统计名称
     *
     * @return 可自定义返回
     */
    @Override
    public String getPlatformName() {
        // Returns the constructor's name unchanged.
        long logFrameTime = System.currentTimeMillis();
        String n = name;
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786979L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Override
    public boolean isAvailable(int adType) {
        long logFrameTime = System.currentTimeMillis();
        boolean b = false;
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786979L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

}

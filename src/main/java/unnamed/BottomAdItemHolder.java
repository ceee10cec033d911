/*
 * Holds one bottom ad pool config item, set once at construction and returned unchanged by
 * getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItemHolder {

    /**
     * Final, but the constructor does not check it, so it may be null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long logFrameTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205787006L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}

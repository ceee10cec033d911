/*
 * Holds one position config bean that callers set and read back. Reading it has a side effect:
 * each getConfig call marks the held bean to use the preset cache before returning it. It returns
 * null while nothing, or null, has been set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean config;
    public boolean cacheEnabled;

    @Nullable
    public PositionConfigBean getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        if (config != null) {
            // The flag is set on the held bean itself, so it stays set for every later reader.
            config.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean = config;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786815L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public void setConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        this.config = config;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786815L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

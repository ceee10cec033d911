package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Hears a position's config once it is known.
 */
public interface PositionConfigListener {
    void onPositionConfig(PositionConfigBean bean);
}

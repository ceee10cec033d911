package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers a position's waterfall loaders as the chain factory makes them, and binds their load stats to the
 * position's controller (as the factory does for the controller's own bid loaders).
 */
public class LoaderBinder {
    /**
     * Used only in the log line; setPositionKey takes the positionName argument instead.
     */
    private final String positionName;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderBinder(String positionName) {
        this.positionName = positionName;
    }

    public void attachToLoader(AdLoader loader) {
        // Loaders are never removed, so each propagateToChain call binds all of them again.
        loaders.add(loader);
    }

    public void propagateToChain(AdLoadController2 controller, String positionName) {
        // With no controller nothing is bound.
        if (controller == null) {
            return;
        }
        Logger.debug(controller.logTag, controller.logPrefix + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size());
        for (AdLoader loader : loaders) {
            loader.getLoadInfo().setPositionKey(positionName);
            loader.getLoadInfo().bindListener(controller.getCallback());
        }
    }
}

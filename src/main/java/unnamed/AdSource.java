package unnamed;

import java.util.HashMap;

/**
 * What the ad core asks of ad source, as its implementations give it.
 */
public interface AdSource {
    HashMap<Integer, AdLoaderEntry> load(AdPoolManager.AdFilter filter, boolean refresh);

    boolean accept(AdLoaderEntry entry);
}

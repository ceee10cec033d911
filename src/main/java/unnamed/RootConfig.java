package unnamed;

import java.util.List;

/**
 * The root request config: its hosts, ids and urls.
 */
public class RootConfig {
    /**
     * Public mutable lists with no initializer, so each stays null until something assigns it.
     */
    public List<String> hosts;
    public List<String> ids;
    public List<String> urls;
}

package unnamed;

/**
 * What an ad source (platform) registers: its name, its platform class, the factory of its loaders, and its id.
 */
public class AdSourceInfo {
    public String sourceName;
    public String displayName;
    public Class<? extends BaseAdController> platformClass;
    public Class<? extends AdLoaderFactory4> loaderFactoryClass;
    public int sourceId;
    /** The version code and name of the platform's adapter. */
    public int code;
    public String name;
    public String appKey;

    public String getPlatformName() {
        return sourceName;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns name, the same value as getName, not sourceName or displayName.
     */
    public String getVersion() {
        return name;
    }

    public String getAppKey() {
        return appKey;
    }
}

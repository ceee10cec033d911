package unnamed;

/**
 * The build's constants: ids, hosts and paths (hidden strings) and the numbers the start-up reads.
 */
public final class ConfigConstants {

    /**
     * Constants only; the private constructor keeps instances from being made.
     */
    private ConfigConstants() {
    }

    /** The application id. */
    public static final String crashEndpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each hidden string is decoded once, when the class loads, and is fixed after that.
     */
    public static final String customAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A plain number, unlike the hidden strings around it.
     */
    public static final int versionCode = 1;
    public static final String buildId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appSignature = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String callbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String faqUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String privacyUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String termsUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The default source code. */
    public static final String connectTimeout = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The default source type. */
    public static final String readTimeout = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String writeTimeout = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pollInterval = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String syncWindow = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String zoneId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String languageCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String proxyAuth = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String uploadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String uploadLimit = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The package name part of the download activity. */
    public static final String downloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The class name of the feedback activity. */
    public static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** Time in the background after which a return counts as a hot start. */
    public static final long sessionTimeoutMs = 30_000L;
    /** The default channel. */
    public static final int IDC_MAX_RETRIES = 0;
}

package unnamed;

import java.util.List;

/**
 * The SDK's config answer as parsed from the server: the request config, the ad it may carry,
 * the account state and the usage gate (logout / unusable notice).
 */
public class ApiResponse extends RequestConfig {
    public int statusCode;
    public int code;
    public String configData;
    public boolean zoneEnabled;
    public boolean extras;
    public AccountInfo accountInfo;
    public List<String> allowedActions;

    public boolean valid;
    public String adId;
    public String adType;
    public String adUrl;
    public String adName;
    public boolean clickable;
    public boolean closable;
    public long expireTime;
    public boolean rewarded;
    public String sign;
    public String token;
    public List<String> tags;
    public String extra;
    public String pageUrl;

    public boolean logout;
    public boolean notice;
    /**
     * Boxed so that an absent timeout (null) differs from zero.
     */
    public Long timeout;
    public boolean unusable;
    public String unusableTitle;
    public String unusableMessage;
    // the VIP state the config loader decided for this config
    public Boolean vipOverride;
}

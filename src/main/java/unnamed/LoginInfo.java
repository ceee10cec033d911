package unnamed;

/**
 * What a third-party (WeChat) sign-in hands back: the user's ids, tokens and public profile.
 */
public class LoginInfo {
    public String unionId;
    public String openId;
    public String accessToken;
    public String refreshToken;
    /**
     * This is text, not a number; parse it before using it in arithmetic.
     */
    public String expiresIn;
    public String scope;
    public String nickname;
    public String gender;
    public String city;
    public String province;
    public String headImgUrl;
    public String avatarUrl;
}

package unnamed;

/**
 * The user's session on the server: the user id, its token and when the account was made.
 */
public class UserInfo4 {
    public String userId;
    public String token;
    /**
     * Only userId has a getter; token and createTime are read as fields.
     */
    public long createTime;

    public String getUserId() {
        return userId;
    }
}

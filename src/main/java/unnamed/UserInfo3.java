package unnamed;

/**
 * The signed-in user's profile as the server sends it (also cached as JSON).
 */
public class UserInfo3 {
    public String sessionId;
    public String avatarUrl;
    public int userLevel;
    public long awardExp;
    /**
     * A double, so sums of the balance can carry rounding error.
     */
    public double awardBalance;
    public boolean initialized;
    public boolean updated;
    public String bindInfo;
    public String primaryBindInfo;
    public String fallbackBindInfo;
}

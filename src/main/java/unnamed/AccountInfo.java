package unnamed;

/**
 * The account part of the SDK's config answer: the user's level.
 */
public class AccountInfo {
    /**
     * 0 unless set from the config answer.
     */
    public int level;
}

package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Waits for the SDK's user to be loaded: the user, or why it could not be.
 */
public interface UserPrefs {
    void onSuccess(UserInfo userInfo);

    /**
     * The failure comes as a text reason; no user is passed with it.
     */
    void onError(String message);
}

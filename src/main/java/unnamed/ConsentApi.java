package unnamed;

import android.content.Context;

/**
 * Asks the server, at most once a day, whether the user's consent holds; reset clears the cached answer.
 */
public interface ConsentApi {

    void query(ResultCallback4<Boolean> callback);

    /**
     * Clears the cached answer, so the next query asks the server again.
     */
    void reset(Context mContext);
}

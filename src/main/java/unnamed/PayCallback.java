package unnamed;

import android.util.Pair;

/**
 * Receives the result of a WeChat pay: (code, message); code 0 is paid.
 */
public interface PayCallback {
    /**
     * result.first is the code, where 0 means paid. result.second is the message.
     */
    void onPayResult(Pair<Integer, String> result);
}

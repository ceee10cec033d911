/*
 * Sends a verification code for an account, checks the code the user enters, and keeps the
 * verified account and the time of the last code request in a key-value store obtained from
 * MmkvCache. requestCode and verifyCode each build a new VerifyNetController and pass lambdas, so
 * results arrive later through the ResultCallback, not as return values. A successful request
 * stores SystemClock.elapsedRealtime() under timestampKey, which computeRemainingSeconds later
 * reads to give a 60-second resend cooldown. A successful verify submits the account through
 * CoreSdk and stores it under storageKey, which getStoredValue and hasStoredValue read. Failures
 * of either call are reported through notifyFailure, and one shared instance is served through a
 * holder class.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SessionCache {

    /**
     * Key for the verified account string; onVerifySuccess writes it and getStoredValue reads it.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the elapsedRealtime value of the last successful code request, which
     * computeRemainingSeconds reads.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SessionCache() {
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call. JVM class initialization makes that creation happen once, even across threads.
     */
    public static final class SingletonHolder {
        private static final SessionCache INSTANCE = new SessionCache();

        private SingletonHolder() {
        }

        public static SessionCache getInstance() {
            long startTime = System.currentTimeMillis();
            SessionCache result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static SessionCache getInstance() {
        long startTime = System.currentTimeMillis();
        SessionCache result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * submitAccount is fired without waiting for it. The account is stored and the caller is told
     * of success at once, whatever submitAccount later returns, because neither of its callbacks
     * feeds back into this flow.
     */
    private void onVerifySuccess(String account, Callbacks.ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        CoreSdk.getApi().submitAccount(account, new SuccessCallback() {
            public void handleResponse(String result) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                handleResponse((String) result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyErrorInfo error) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Writing here makes hasStoredValue return true as soon as verification succeeds.
        MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(storageKey, account);
        // A null callback is allowed; the store write above has already happened.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onVerifyError(Callbacks.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyFailure(error, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestCodeError(Callbacks.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyFailure(error, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from a default code and message and replaces them with the server's error code and
     * message only when the error is a YGServerError. Any other VolleyError reports the defaults.
     * The payload on failure is always an empty JSONObject.
     */
    private void notifyFailure(VolleyError error, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, code, message, new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the controller later calls onVerifySuccess or onVerifyError. A fresh
     * controller is built on the application context for every call.
     */
    public void verifyCode(String account, String code, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        new VerifyNetController(AppBootstrap.getApplication()).verify(account, code,
                response -> onVerifySuccess(account, callback, response),
                error -> onVerifyError(callback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestCode(String account, Callbacks.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // Only the success path writes the timestamp, so a failed request leaves any earlier
        // cooldown in place and starts no new one.
        new VerifyNetController(AppBootstrap.getApplication()).requestCode(account, response -> {
            long callbackStart = System.currentTimeMillis();
            // remember when the request succeeded for the cooldown
            MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .encode(timestampKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716205787112L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> onRequestCodeError(callback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns "" rather than null when nothing has been stored, because that is the default passed
     * to decodeString.
     */
    public String getStoredValue() {
        long startTime = System.currentTimeMillis();
        String s = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(storageKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as absent.
     */
    public boolean hasStoredValue() {
        long startTime = System.currentTimeMillis();
        boolean result = !TextUtils.isEmpty(getStoredValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses a fixed 60-second cooldown.
     */
    public long getRemainingSeconds() {
        long startTime = System.currentTimeMillis();
        long result = computeRemainingSeconds(60L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private long computeRemainingSeconds(long cooldownSeconds) {
        long startTime = System.currentTimeMillis();
        long remainingSeconds = 0L;
        // A cooldown of zero or less falls back to 60 seconds.
        if (cooldownSeconds <= 0L) {
            cooldownSeconds = 60L;
        }
        long lastRequestTime = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(timestampKey, 0L);
        // 0 is the decode default, meaning no request has been recorded, so there is no cooldown.
        if (lastRequestTime == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // elapsedRealtime counts from device boot, so after a reboot the stored value can exceed
        // the current clock. The negative difference that results is treated as no cooldown by the
        // next check.
        long sinceRequest = SystemClock.elapsedRealtime() - lastRequestTime;
        if (sinceRequest <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // remaining cooldown in whole seconds, rounded up
        long seconds = (long) Math.ceil((cooldownSeconds * 1000.0 - sinceRequest) / 1000.0);
        // Example: with a cooldown of 60 and 12,300 ms since the request, (60000 − 12300) / 1000 =
        // 47.7, which rounds up to 48. With 59,999 ms it gives 1, and at exactly 60,000 ms it
        // gives 0. Past that the value is negative, so remainingSeconds stays 0.
        if (seconds >= 0L) {
            remainingSeconds = seconds;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingSeconds;
    }
}

/*
 * Routes login outcomes, carried as Session objects, and SDK BaseResp responses to LoginCallback2
 * listeners. Each instance builds two dispatchers once, and getDispatcher picks one by key:
 * MultiDispatcher notifies a list, while ChainDispatcher also notifies one primary callback ahead
 * of its list. Both treat onResult alike: depending on hasNoRetries() and isActive(), the session
 * is delivered at once or held until a UserService user-info request succeeds or fails, and a null
 * session is swapped for a placeholder. After each result delivery the listener list is emptied,
 * so listed listeners hear one result and are then dropped.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ResponseDispatcher {

    /**
     * Fan-out dispatcher over the callbacks list, returned for key 1 and for any unrecognised key.
     */
    private final LoginCallback2 listDispatcher;
    /**
     * Notifies the single callback before the chainListeners list, and is returned only for key 2.
     */
    private final LoginCallback2 chainDispatcher;

    /**
     * The callbacks list feeds MultiDispatcher and chainListeners feeds ChainDispatcher. Both
     * lists are stored as given rather than copied, so the clearing after each result also empties
     * the caller's lists, and each list must support clear().
     */
    public ResponseDispatcher(List<LoginCallback2> chainListeners, List<LoginCallback2> callbacks, LoginCallback2 callback) {
        this.listDispatcher = new MultiDispatcher(callbacks);
        this.chainDispatcher = new ChainDispatcher(callback, chainListeners);
    }


    /**
     * Key 1 maps to the list dispatcher and 2 to the chain dispatcher; any other value, such as 0
     * or 3, falls through to the list dispatcher, so this never returns null.
     */
    public LoginCallback2 getDispatcher(int key) {
        long startTime = System.currentTimeMillis();
        if (key == 1) {
            LoginCallback2 dispatcher = listDispatcher;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dispatcher;
        }
        if (key == 2) {
            LoginCallback2 dispatcher = chainDispatcher;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dispatcher;
        }
        LoginCallback2 dispatcher = listDispatcher;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }

    /**
     * Unlike the list entries, the primary callback is kept after each result and so is notified
     * of every later result as well.
     */
    public final static class ChainDispatcher implements LoginCallback2 {

        private final List<LoginCallback2> listeners;
        private LoginCallback2 loginCallback2;

        public ChainDispatcher(LoginCallback2 callback, List<LoginCallback2> listeners) {
            this.listeners = listeners;
            this.loginCallback2 = callback;
        }

        /**
         * Delivery order is fixed: the primary callback, then each non-null listener in list
         * order. Null entries are skipped, and the clear below drops them too.
         */
        private void dispatchToAll(Session token) {
            long startTime = System.currentTimeMillis();
            if (null != loginCallback2) {
                loginCallback2.onResult(token);
            }
            for (LoginCallback2 listener : listeners) {
                if (null != listener) {
                    listener.onResult(token);
                }
            }
            // Emptying the list makes each listener one-shot, so a listener notified of this
            // result is not called again for the next one.
            listeners.clear();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(Session session) {
            long startTime = System.currentTimeMillis();
            // There are three routes. A session with no retries that is active is delivered now.
            // One with no retries that is not active waits for user info. Anything else, including
            // null, is delivered as it stands.
            if (null != session && session.hasNoRetries()) {
                if (session.isActive()) {
                    dispatchToAll(session);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716205786291L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // On success only this original session reaches listeners and the fetched UserInfo
                // is just logged. Nothing is delivered until one of the two callbacks runs.
                Session finalToken = session;
                // Load the user info first; listeners are notified once it arrives or fails
                ServiceRegistry.getService(UserService.class).requestUserInfo(session,
                        result -> dispatchUserInfo(finalToken, result), error -> dispatchError(error));
            } else {
                Session token = session;
                // A null session is replaced by a placeholder with retry count -1, so listeners
                // never receive null.
                if (token == null) {
                    token = new Session();
                    token.setRetryCount(-1);
                    token.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(token);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a failure Session from the request error. A YGServerError's code becomes the
         * retry count, so code 5 gives 5, and any other error gives -1. The error message becomes
         * the token and may be null.
         */
        private void dispatchError(VolleyError error) {
            final long startTime = System.currentTimeMillis();
            Session result = new Session();
            if (error instanceof YGServerError) {
                result.setRetryCount(((YGServerError) error).getErrorCode());
            } else {
                result.setRetryCount(-1);
            }
            result.setToken(error.getMessage());
            dispatchToAll(result);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Delivers the session given to the request unchanged; the UserInfo is only logged, never
         * handed to listeners.
         */
        private void dispatchUserInfo(Session session, UserInfo result) {
            final long startTime = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            dispatchToAll(session);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards nothing; only onResult and onResp reach the callback and listeners.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Uses the same order as result delivery but does not clear the list, so listeners stay
         * registered for a later result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            if (null != loginCallback2) {
                loginCallback2.onResp(baseResp);
            }
            for (LoginCallback2 listener : listeners) {
                if (null != listener) {
                    listener.onResp(baseResp);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles results like ChainDispatcher but has no primary callback, so every recipient comes
     * from the list and is dropped after one result.
     */
    public final static class MultiDispatcher implements LoginCallback2 {

        private final List<LoginCallback2> listeners;

        public MultiDispatcher(List<LoginCallback2> listeners) {
            this.listeners = listeners;
        }

        /**
         * Notifies each non-null listener in list order, then clears the list so none of them is
         * notified again.
         */
        private void dispatchToAll(Session token) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 listener : listeners) {
                if (null != listener) {
                    listener.onResult(token);
                }
            }
            listeners.clear();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Routes the session exactly as ChainDispatcher.onResult does: immediate delivery, a
         * user-info request first, or a placeholder for null.
         */
        @Override
        public void onResult(Session session) {
            long startTime = System.currentTimeMillis();
            if (null != session && session.hasNoRetries()) {
                if (session.isActive()) {
                    dispatchToAll(session);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716205786290L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // On success the original session is delivered and the UserInfo is only logged. On
                // failure, a Session built from the error is delivered instead.
                Session finalToken = session;
                // Load the user info first; listeners are notified once it arrives or fails
                ServiceRegistry.getService(UserService.class).requestUserInfo(session,
                        result -> dispatchUserInfo(finalToken, result), error -> dispatchError(error));
            } else {
                Session token = session;
                if (token == null) {
                    token = new Session();
                    token.setRetryCount(-1);
                    token.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(token);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The retry count is the YGServerError code for server errors and -1 otherwise, and the
         * token holds the error message.
         */
        private void dispatchError(VolleyError error) {
            final long startTime = System.currentTimeMillis();
            Session result = new Session();
            if (error instanceof YGServerError) {
                result.setRetryCount(((YGServerError) error).getErrorCode());
            } else {
                result.setRetryCount(-1);
            }
            result.setToken(error.getMessage());
            dispatchToAll(result);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the original session on; the UserInfo goes only to the log.
         */
        private void dispatchUserInfo(Session session, UserInfo result) {
            final long startTime = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            dispatchToAll(session);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards nothing to the listeners.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the response without clearing the list, so the listeners remain registered for
         * a later result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 listener : listeners) {
                if (null != listener) {
                    listener.onResp(baseResp);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786290L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

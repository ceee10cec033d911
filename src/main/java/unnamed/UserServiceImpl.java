/*
 * Implements UserService by forwarding each call to a UserInfoManager that setApplication creates.
 * All other methods dereference that manager, so setApplication must run before any of them or
 * they throw NullPointerException. No other state is kept: login fetches user info,
 * requestUserInfo logs in with a Session, and the two JSON calls choose between requestWithSign
 * and requestWithKey. The boolean checks, timestamps, callbacks and account binding all pass
 * straight through to the manager.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends ApplicationBase implements UserService {

    /**
     * Null until setApplication runs, and replaced on each call to it.
     */
    private UserInfoManager userRepository;

    @Override
    public void login(Response.Listener<UserInfo> listener, Response.ErrorListener listener2) {
        long t = System.currentTimeMillis();
        userRepository.getUserInfo(listener, listener2);
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public long getFirstTime() {
        long t = System.currentTimeMillis();
        // Returns the manager's getCtime value.
        long r1 = userRepository.getCtime();
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r1;
    }

    @Override
    public void requestJson(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        userRepository.requestWithSign(key, listener, errorListener);
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onForeground() {
        long t = System.currentTimeMillis();
        userRepository.refreshFromCache();
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoggedIn() {
        long t = System.currentTimeMillis();
        // The answer comes entirely from isBindWeixin, with no check of user id or session.
        boolean r1 = userRepository.isBindWeixin();
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r1;
    }

    @Override
    public void requestUserInfo(Session session, Response.Listener<UserInfo> listener, Response.ErrorListener listener2) {
        long t = System.currentTimeMillis();
        userRepository.login(session, listener, listener2);
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public UserInfo getUserInfo() {
        long t = System.currentTimeMillis();
        // Reads the manager's cached user info without a network call. JsonRequest.ensureLoggedIn
        // relies on this and treats a null result as not logged in.
        UserInfo r1 = userRepository.getUserInfoCached();
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r1;
    }

    @Override
    public void postJson(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        userRepository.requestWithKey(key, listener, errorListener);
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasValidSession() {
        long t = System.currentTimeMillis();
        // The answer comes entirely from isBindAli.
        boolean r1 = userRepository.isBindAli();
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r1;
    }

    @Override
    public void setTokenExpireTime(long timestamp) {
        // Stored through setCurrentTimeStamp, the same manager value that getStartTime reads back
        // through getCurrentTimeStamp.
        long t = System.currentTimeMillis();
        userRepository.setCurrentTimeStamp(timestamp);
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setApplication(Application application) {
        long t = System.currentTimeMillis();
        // The base class receives the Application before the manager is built. A second call
        // creates a fresh manager, and callbacks added to the old one through saveAccountInfo are
        // not carried over.
        super.setApplication(application);
        userRepository = new UserInfoManager(application);
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @Override
    public void setAliUserId(String token) {
        long t = System.currentTimeMillis();
        userRepository.setAliUserId(token);
        long t1 = System.currentTimeMillis();


        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public long getStartTime() {
        long t = System.currentTimeMillis();
        long r1 = userRepository.getCurrentTimeStamp();
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r1;
    }

    @Override
    public void saveAccountInfo(UserPrefs prefs) {
        long t = System.currentTimeMillis();
        // Registers the prefs as a callback on the current manager; nothing is written here
        // directly.
        userRepository.addCallback(prefs);
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void bindAccount(String actionId, String param, String session, String appId) {
        long t = System.currentTimeMillis();
        // The four strings are passed to loginWithWeixin in the same order they arrive.
        userRepository.loginWithWeixin(actionId, param, session, appId);
        long t1 = System.currentTimeMillis();

        long ti = t1 - t;
        if (ti > 1716205787071L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private int level;

    @Override
    public void updateLevel(int level) {
        this.level = level;
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManager extends ApplicationBase implements AuthActions {

    private long lastRequestTime;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private RemoteApiClient requester;

    private void onRequestError(AuthListener listener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(String payResult, String auth_code) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(payResult)) {
            try {
                JSONObject resp = new JSONObject(payResult);
                String code = resp.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    requester.postPair(payResult, auth_code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPayTask(final Activity activity, final String payInfo, final PayListener listener, final String auth_code) {
        long start = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    Map<String, String> payResult = result;
                    if (payResult != null) {
                        String resultStatus = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            listener.onSuccess();
                        } else {
                            try {
                                int code = Integer.parseInt(resultStatus);
                                listener.onFailure(code, memo);
                            } catch (Exception e) {
                                listener.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                AuthManager.dispatchResponse(AuthManager.this, result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), auth_code);
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        listener.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            listener.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startAuthTask(final Activity activity, final String auth_info, final AuthListener listener) {
        long start = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AppUtils2.isAppStoreAvailable(activity.getApplicationContext())) {
                logStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                logStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            Map<String, String> alipayResult = new AuthTask(activity).authV2(auth_info, true);
            ThreadHelper.postToMainThread(new Runnable() {
                private void reportFailure(final AuthListener listener, final String userId, final String token, final VolleyError error) {
                    long start = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    listener.onError(errorMsg);
                    AuthManager.reportAuthResult(AuthManager.this, false, errorMsg, userId, token);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void reportSuccess(final String userId, final AuthListener listener, final String token, JSONObject resp) {
                    long start = System.currentTimeMillis();
                    UserService userService = ServiceRegistry.getService(UserService.class);
                    userService.setAliUserId(userId);
                    KeyHolder pairResp = new KeyHolder();
                    pairResp.setKey(userId);
                    listener.onSuccess(pairResp);
                    String okLog = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), okLog);
                    AuthManager.reportAuthResult(AuthManager.this, true, okLog, userId, token);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    AuthParams authParams = new AuthParams(alipayResult, true);
                    String resultStatus = authParams.getClientId();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        final String token = authParams.getDescription();
                        final String userId = authParams.getTitle();
                        AuthManager.logStatusStatic(AuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, token);
                        AuthManager.getRequester(AuthManager.this).postPairWithCallbacks(token, userId, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jSONObject) {
                                reportSuccess(userId, listener, token, jSONObject);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                reportFailure(listener, userId, token, volleyError);
                            }
                        });
                    } else {
                        String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, authParams.getToken());
                        listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        AuthManager.logStatusStatic(AuthManager.this, 3, errorMessage, null, null);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener.onError(msg);
                    AuthManager.logStatusStatic(AuthManager.this, 3, msg, null, null);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786282L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logStatus(int res, String msg, String userId, String token) {
        long start = System.currentTimeMillis();
        JSONObject retInfo = new JSONObject();
        try {
            retInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
            retInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            retInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                retInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                retInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), retInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static RemoteApiClient getRequester(AuthManager authManager) {
        long start = System.currentTimeMillis();
        RemoteApiClient aliPayAuthProxy = authManager.requester;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aliPayAuthProxy;
    }

    private void runAuthTask(final Activity activity, final String auth_info, final AuthListener listener) {
        long start = System.currentTimeMillis();
        TaskExecutor.post(() -> startAuthTask(activity, auth_info, listener));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAuthResult(AuthManager authManager, boolean success, String str, String userId, String token) {
        long start = System.currentTimeMillis();
        authManager.sendAuthEvent(success, str, userId, token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchResponse(AuthManager authManager, String payResult, String auth_code) {
        long start = System.currentTimeMillis();
        authManager.handleResponse(payResult, auth_code);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendAuthEvent(boolean success, String message, String userId, String token) {
        long start = System.currentTimeMillis();
        JSONObject reportInfo = new JSONObject();
        try {
            reportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            reportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                reportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                reportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), reportInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchAuthInfo(final Activity activity, final boolean pay, final AuthListener listener) {
        long start = System.currentTimeMillis();
        // Ignore repeated requests within one second
        if (this.lastRequestTime != 0 && System.currentTimeMillis() - this.lastRequestTime < 1000) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.lastRequestTime = System.currentTimeMillis();
        this.requester.requestWithCallbacks(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                onInfoResponse(pay, activity, listener, jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onRequestError(listener, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logStatusStatic(AuthManager authManager, int res, String msg, String userId, String token) {
        long start = System.currentTimeMillis();
        authManager.logStatus(res, msg, userId, token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverError(String err, AuthListener listener) {
        long start = System.currentTimeMillis();
        listener.onError(err);
        logStatus(3, err, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onInfoResponse(boolean pay, Activity activity, AuthListener listener, JSONObject response) {
        long start = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String orderInfo = com.talratra.guang.convert.Convert.decode(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (!orderInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (pay) {
                        orderInfo = orderInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        orderInfo = orderInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                runAuthTask(activity, orderInfo, listener);
            } else {
                deliverError(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            deliverError(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void ensureAuthorized(Activity activity, boolean pay, AuthListener listener) {
        long start = System.currentTimeMillis();
        UserService userService = ServiceRegistry.getService(UserService.class);
        if (userService.isLoggedIn()) {
            sendAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            KeyHolder pairResp = new KeyHolder();
            pairResp.setKey(userService.getUserInfo().getAliUserId());
            listener.onSuccess(pairResp);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchAuthInfo(activity, pay, listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openUri(Context context, String uri) {
        long start = System.currentTimeMillis();
        Uri aliUri = Uri.parse(uri);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUri);
        intent.setFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        this.requester = new RemoteApiClient(this.application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithAlipay(final Activity activity, final String order, final String auth_code, final PayListener listener) {
        long start = System.currentTimeMillis();
        TaskExecutor.post(() -> startPayTask(activity, order, listener, auth_code));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

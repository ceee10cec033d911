/*
 * Manages in-app purchase state and payment flows on top of a remote service, a key-value store
 * and pluggable payment providers. The constructor loads the expiry time, last-check time and two
 * sign strings from the store. queryInnerBuy serves those cached values or refreshes them over the
 * network, and wipes them when the stored sign no longer matches one recomputed from device and
 * app data. The purchase paths obtain an order from the server and hand the decoded auth string to
 * a provider; on success they persist the returned expiry through saveState. Network callbacks
 * reach private state through the static accessors at the end of the class.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FunctionInnerBuy. userId is never read from the store and stays null until setUserId
 * runs, so callers should set it before purchase, startPay or fetchUserOrders, which send it to
 * the server.
 */
public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Name of the store that saveState writes and clearStore empties; all key names here come from
     * StringDecoder.decode.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sends every server request; each call takes a success listener and an error listener and
     * reports back asynchronously.
     */
    private InnerBuyRemote remoteService;
    private Application application;
    /**
     * Expiry returned by the server or by a payment response; any value above zero lets
     * queryInnerBuy answer from memory without a request.
     */
    private long expireTime;
    /**
     * Sign read from the store at construction and compared with computeSign in queryInnerBuy; a
     * store reset does not change this field.
     */
    private String storedSign;
    private String userId;
    /**
     * Sign last accepted from the server; when non-empty, verifyOrder compares against it locally
     * instead of sending a request.
     */
    private String cachedSign;
    /**
     * Wall-clock millis of the last successful query response; zero forces the next queryInnerBuy
     * to go to the server.
     */
    private long lastCheckTime;


    public InnerBuyService(Application application) {
        this.application = application;
        this.remoteService = new InnerBuyRemote(application);

        // Loads the persisted state; expireTime defaults to 0 and cachedSign to an empty string,
        // so a fresh install takes the network branch of queryInnerBuy.
        MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        lastCheckTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedSign = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        storedSign = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Built from device info and app configuration; a mismatch with the stored value resets the cached state.
    private String computeSign() {
        long startTime = System.currentTimeMillis();
        // The result is the optString value from the device-info object, followed by the app key
        // and then the app secret value; any change in one of the three gives a different sign.
        String result = DeviceInfoCollector.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppBootstrap.getAppKey() + AppBootstrap.getAppConfig().getAppSecretValue();
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        // Every method here times itself and prints the elapsed millis only when they exceed a
        // fixed constant; the result is the same either way.
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes expireTime only, in memory and in the store, and rewrites the sign to the current
     * computeSign value; cachedSign and lastCheckTime keep their values.
     */
    private void saveState(long expTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expTime;
        MMKV mmkv = MmkvCache.getMmkv(storeName);
        mmkv.encode(expireTimeKey, expTime);
        mmkv.encode(signKey, computeSign());
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON event with the order number, product type, result code and message, and
     * reports it through the AppHolder service.
     */
    private void trackEvent(String orderNo, int productType, int resultCode, String msg) {
        long startTime = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productType);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.getService(AppHolder.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every key in the store, including the sign, so the next construction starts with a
     * stored sign of "".
     */
    private void clearStore() {
        long startTime = System.currentTimeMillis();
        MmkvCache.getMmkv(storeName).clearAll();
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryInnerBuy(final ResultCallback4<FunctionInnerBuy.InnerBuyResult> listener) {
        long startTime = System.currentTimeMillis();
        // Runs only when a sign was stored; a mismatch means the persisted state came from
        // different device or app data, so it is wiped and the in-memory copies are reset before
        // the branches below read them.
        if (!TextUtils.isEmpty(storedSign) && !computeSign().equals(storedSign)) {
            clearStore();
            expireTime = 0L;
            cachedSign = "";
            lastCheckTime = 0L;
        }

        // Any positive expiry is returned as is, with no request and no comparison against the
        // current time; for example, with expireTime 5000 the listener gets 5000 and cachedSign
        // right away.
        if (expireTime > 0L) {
            FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
            result.setExpireTime(expireTime);
            result.setSign(cachedSign);
            listener.onSuccess(result);
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (lastCheckTime <= 0L || !ServerTime.isSameTimeSlot(System.currentTimeMillis(), lastCheckTime)) {
            this.remoteService.sendNoParams(new Response.Listener() {
                public void handleResponse(JSONObject data) {
                    long procStart = System.currentTimeMillis();
                    // Missing fields come back as "" from optString and as 0 from optLong, so a
                    // response without them is stored as no purchase.
                    String sign = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long expireTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A sign equal to this fixed string is replaced by "" before it is returned,
                    // cached and persisted.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sign)) {
                        sign = "";
                    }

                    FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
                    result.setExpireTime(expireTime);
                    result.setSign(sign);

                    // In-memory fields are set before the store writes so that getLastCheckTime
                    // below returns the timestamp just assigned.
                    setExpireTime(InnerBuyService.this, expireTime);
                    setCachedSign(InnerBuyService.this, sign);
                    setLastCheckTime(InnerBuyService.this, System.currentTimeMillis());

                    MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastCheckTime(InnerBuyService.this));
                    // Storing the freshly computed sign means the check at the start of
                    // queryInnerBuy passes on the next run unless device or app data changes.
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), computeSignOf(InnerBuyService.this));

                    listener.onSuccess(result);
                    long procEnd = System.currentTimeMillis();
                    long procTime = procEnd - procStart;
                    if (procTime > 1716205786296L) {
                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object o) {
                    long procStart = System.currentTimeMillis();
                    // Volley hands the response over as Object; the cast assumes the remote
                    // service delivers a JSONObject.
                    handleResponse((JSONObject) o);
                    long procEnd = System.currentTimeMillis();
                    long procTime = procEnd - procStart;
                    if (procTime > 1716205786296L) {
                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long procStart = System.currentTimeMillis();
                    FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
                    // The listener receives the empty result: expiry 0 and sign "".
                    result.setExpireTime(0L);
                    result.setSign("");
                    listener.onSuccess(result);
                    long procEnd = System.currentTimeMillis();
                    long procTime = procEnd - procStart;
                    if (procTime > 1716205786297L) {
                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
            result.setExpireTime(expireTime);
            result.setSign(cachedSign);
            listener.onSuccess(result);
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void verifyOrder(final String sign, final ResultCallback4<String> listener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // Covers both null and empty signs; the error with code -1 is raised only when an error
        // listener was given, and nothing else happens.
        if (TextUtils.isEmpty(sign)) {
            if (errorListener != null) {
                errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Once a sign is cached, no request is made; for example, with cachedSign "abc" a sign of
        // "abc" succeeds and "abd" fails with code 2.
        if (!TextUtils.isEmpty(cachedSign)) {
            if (cachedSign.equals(sign)) {
                listener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorListener.onError(new VolleyErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.remoteService.sendRequiredParam(sign, new Response.Listener() {
            public void handleResponse(JSONObject data) {
                long procStart = System.currentTimeMillis();
                int status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Status 1 is success, 2 and 3 are passed on as error codes 2 and 3, and anything
                // else, including a missing field read as 0 by optInt, becomes code 0.
                switch (status) {
                    case 1:
                        // The accepted sign is kept in memory and in the store, so later calls
                        // take the local branch above.
                        setCachedSign(InnerBuyService.this, sign);
                        MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                        listener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorListener.onError(new VolleyErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorListener.onError(new VolleyErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorListener.onError(new VolleyErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786297L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long procStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786297L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long procStart = System.currentTimeMillis();
                // Transport failures are reported as code 500 with the Volley message, which can
                // be null.
                errorListener.onError(new VolleyErrorInfo(500, error.getMessage()));
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786297L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fetchAllOrders(ResultCallback4<JSONArray> resultListener, ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        fetchOrders(null, resultListener, errorListener);
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(String orderId, final ResultCallback4<JSONArray> resultListener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        this.remoteService.sendOptionalValue(orderId, response -> {
            long procStart = System.currentTimeMillis();
            // A response without the array field is reported as error -1, not as an empty list.
            JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                resultListener.onSuccess(data);
            } else {
                errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long procStart = System.currentTimeMillis();
            errorListener.onError(VolleyErrorInfo.fromVolleyError(error));
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(final Activity activity, final int payMethod, final FunctionInnerBuy.PayRequest orderData, final ResultCallback4<FunctionInnerBuy.PayResult> resultListener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        int effectivePayType;
        // Pay method 0 maps to type 1, and 1 or 2 pass through unchanged; any other value, for
        // example 3, fails with code -1 before any request is sent.
        if (payMethod == 0) {
            effectivePayType = 1;
        } else if (payMethod == 1 || payMethod == 2) {
            effectivePayType = payMethod;
        } else {
            errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // productId, productName and extra are read from orderData before the request, so a null
        // orderData throws here and not through the error listener.
        this.remoteService.sendBidRequest(userId, orderData.getProductId(), orderData.getProductName(), effectivePayType, orderData.getExtra(), new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long procStart = System.currentTimeMillis();
                if (response == null) {
                    errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long procEnd = System.currentTimeMillis();
                    long procTime = procEnd - procStart;
                    if (procTime > 1716205786295L) {
                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The three values come from the bid response; authInfo is decoded by StringCodec
                // before a provider uses it, and expiry is persisted only after the provider
                // reports success.
                String orderToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String authInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expiry = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // A decode failure or an exception thrown while starting a provider is caught
                    // below and becomes error -1; failures reported later by the provider go
                    // through its own callback.
                    String authString = StringCodec.decode(authInfo);
                    switch (effectivePayType) {
                        case 1:
                            // Type 1 uses the RewardAdService pay call with the application
                            // context, not the passed activity.
                            ServiceRegistry.getService(RewardAdService.class).pay(getApplication(InnerBuyService.this), authString, new PayResultCallback() {
                                @Override
                                public void onFail(int code, String message) {
                                    long procStart = System.currentTimeMillis();
                                    Logger2.logEventCode(code, message);
                                    errorListener.onError(new VolleyErrorInfo(code, message));
                                    // Failures are logged, passed to the caller and then tracked
                                    // with the provider's code and message.
                                    trackEventWith(InnerBuyService.this, orderToken, effectivePayType, code, message);
                                    long procEnd = System.currentTimeMillis();
                                    long procTime = procEnd - procStart;
                                    if (procTime > 1716205786295L) {
                                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    long procStart = System.currentTimeMillis();
                                    Logger2.logRaw(orderToken);
                                    FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                                    result.setOrderToken(orderToken);
                                    // Persisting the expiry through saveState means the next
                                    // queryInnerBuy returns it without a request, because it is
                                    // above zero.
                                    saveStateOf(InnerBuyService.this, expiry);
                                    resultListener.onSuccess(result);
                                    // Success events are tracked with code 200 and an empty
                                    // message.
                                    trackEventWith(InnerBuyService.this, orderToken, effectivePayType, 200, "");
                                    long procEnd = System.currentTimeMillis();
                                    long procTime = procEnd - procStart;
                                    if (procTime > 1716205786294L) {
                                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                            break;
                        case 2:
                            // Type 2 needs the activity and also passes the order token to the
                            // AuthActions Alipay call.
                            ServiceRegistry.getService(AuthActions.class).payWithAlipay(activity, authString, orderToken, new PayListener() {
                                @Override
                                public void onFailure(int code, String message) {
                                    long procStart = System.currentTimeMillis();
                                    Logger2.logEventCode(code, message);
                                    errorListener.onError(new VolleyErrorInfo(code, message));
                                    trackEventWith(InnerBuyService.this, orderToken, effectivePayType, code, message);
                                    long procEnd = System.currentTimeMillis();
                                    long procTime = procEnd - procStart;
                                    if (procTime > 1716205786295L) {
                                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    long procStart = System.currentTimeMillis();
                                    Logger2.logRaw(orderToken);
                                    FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                                    result.setOrderToken(orderToken);
                                    saveStateOf(InnerBuyService.this, expiry);
                                    resultListener.onSuccess(result);
                                    trackEventWith(InnerBuyService.this, orderToken, effectivePayType, 200, "");
                                    long procEnd = System.currentTimeMillis();
                                    long procTime = procEnd - procStart;
                                    if (procTime > 1716205786295L) {
                                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                            break;
                    }
                } catch (Exception e) {
                    Logger2.logEventCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786295L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long procStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786295L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long procStart = System.currentTimeMillis();
            VolleyErrorInfo errorInfo = VolleyErrorInfo.fromVolleyError(error);
            // The log message is a fixed prefix followed by the converted error's message, and the
            // same VolleyErrorInfo goes to the caller.
            Logger2.logEventCode(errorInfo.getErrorCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
            errorListener.onError(errorInfo);
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseOnTop(FunctionInnerBuy.PayRequest orderData, ResultCallback4<FunctionInnerBuy.PayResult> resultListener, ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // Always uses pay method 1 and whatever activity ActivityUtils reports as top at call
        // time.
        purchase(ActivityUtils.getTopActivity(), 1, orderData, resultListener, errorListener);
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserOrders(final ResultCallback4<JSONArray> resultListener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // Sends the current userId, which is null if setUserId has not run.
        this.remoteService.sendOptionalParam(userId, response -> {
            long procStart = System.currentTimeMillis();
            JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                resultListener.onSuccess(data);
            } else {
                errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long procStart = System.currentTimeMillis();
            errorListener.onError(VolleyErrorInfo.fromVolleyError(error));
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(FunctionInnerBuy.PayRequest orderData, final ResultCallback4<FunctionInnerBuy.PayResult> resultListener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // The payment starts only when the package named here is installed on the device;
        // otherwise the call fails with -1 and no request is sent.
        if (!AppUtils2.isPackageInstalled(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long execTime = endTime - startTime;
            if (execTime > 1716205786298L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The product id and the fixed type 2 are sent along with the user id.
        this.remoteService.sendIntParams(userId, orderData.getProductId(), 2, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long procStart = System.currentTimeMillis();
                if (response == null) {
                    errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long procEnd = System.currentTimeMillis();
                    long procTime = procEnd - procStart;
                    if (procTime > 1716205786296L) {
                        System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The same three values as in purchase are read here, and an absent expiry becomes
                // 0 through optLong.
                String authInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expiry = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    String decodedAuth = StringCodec.decode(authInfo);
                    // The decoded string is opened as a URI through AuthActions with the
                    // application context.
                    ServiceRegistry.getService(AuthActions.class).openUri(AppBootstrap.getApplication(), decodedAuth);
                    // Expiry is saved and success reported right after the URI is opened, with no
                    // payment-result callback in between.
                    saveStateOf(InnerBuyService.this, expiry);
                    FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                    result.setOrderToken(orderToken);
                    resultListener.onSuccess(result);
                } catch (Exception e) {
                    // Any failure in decoding, opening the URI or saving state is printed and
                    // reported as -1; if it comes after openUri, the URI has already been opened.
                    e.printStackTrace();
                    errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786296L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long procStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786296L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long procStart = System.currentTimeMillis();
            errorListener.onError(VolleyErrorInfo.fromVolleyError(error));
            long procEnd = System.currentTimeMillis();
            long procTime = procEnd - procStart;
            if (procTime > 1716205786298L) {
                System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderNo, final ResultCallback4<OrderStatus> resultListener, final ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        this.remoteService.sendOptionalJson(orderNo, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long procStart = System.currentTimeMillis();
                // The JSONObject is turned back into text and parsed by fastjson; the error branch
                // is taken when the parse yields null.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    resultListener.onSuccess(status);
                } else {
                    errorListener.onError(new VolleyErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786296L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long procStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786296L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long procStart = System.currentTimeMillis();
                errorListener.onError(VolleyErrorInfo.fromVolleyError(error));
                long procEnd = System.currentTimeMillis();
                long procTime = procEnd - procStart;
                if (procTime > 1716205786296L) {
                    System.out.println(procTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors such as this one let the anonymous listeners reach private members; each
     * only reads, writes or forwards and adds no checks.
     */
    public static Application getApplication(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        Application result = service.application;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by the payment success paths so that expiry and sign are persisted together.
     */
    public static void saveStateOf(InnerBuyService service, long expTime) {
        long startTime = System.currentTimeMillis();
        service.saveState(expTime);
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786298L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackEventWith(InnerBuyService service, String orderNo, int productType, int resultCode, String msg) {
        long startTime = System.currentTimeMillis();
        service.trackEvent(orderNo, productType, resultCode, msg);
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the in-memory field only and returns the value it was given; the store is written
     * separately by the caller.
     */
    public static long setExpireTime(InnerBuyService service, long expTime) {
        long startTime = System.currentTimeMillis();
        service.expireTime = expTime;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expTime;
    }

    public static String computeSignOf(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        String result = service.computeSign();
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the sign it stored, so a caller could chain it; the query handler ignores the return
     * value.
     */
    public static String setCachedSign(InnerBuyService service, String sign) {
        long startTime = System.currentTimeMillis();
        service.cachedSign = sign;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    public static long setLastCheckTime(InnerBuyService service, long time) {
        long startTime = System.currentTimeMillis();
        service.lastCheckTime = time;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Read by the query handler right after setLastCheckTime so that the stored value matches the
     * in-memory one.
     */
    public static long getLastCheckTime(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        long result = service.lastCheckTime;
        long endTime = System.currentTimeMillis();
        long execTime = endTime - startTime;
        if (execTime > 1716205786299L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

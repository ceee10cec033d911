/*
 * Sends a JSON request through ApiClient2's builder and hands the outcome to the caller as an
 * ApiResult. requestModel fills the body through buildJsonParams, registers one listener for
 * success and one for errors, sets the method and sends. A successful response is parsed by Gson
 * into the model class. A YGServerError becomes an empty model that carries the server's error
 * code, and any other failure becomes ApiResult.error(). Every method records its elapsed
 * milliseconds and prints them only when they exceed a fixed constant; measureElapsed does this
 * timing alone and sends nothing.
 */
package unnamed;

import com.android.volley.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {

    /**
     * 只测量自身耗时，不发起请求
     */
    public static <T> void measureElapsed(
            Object tag,
            String url,
            Class<T> modelClass,
            Callback2<JSONObject> jsonBodyGen,
            Callback2<ApiResult<T>> resultHandler) {
        // Two clock reads with nothing between them, so elapsed is only the gap between the reads;
        // none of the parameters are read.
        long t0 = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * T must extend BaseModel so that both paths can set the success flag, and the error path the
     * code. resultHandler is called only from the two listeners registered below, never by this
     * method itself.
     */
    public static <T extends BaseModel> void requestModel(
            ApiClient2 client,
            Object tag,
            int requestType,
            String url,
            Class<T> modelClass,
            @Nullable Callback2<JSONObject> jsonBodyGen,
            @NonNull Callback2<ApiResult<T>> resultHandler) {
        final long t0 = System.currentTimeMillis();

        // buildJsonParams runs while the builder arguments are evaluated, so jsonBodyGen runs in
        // the caller's thread before sendRequest, not when the request goes out.
        client.requestBuilder()
                .setUrl(
                        client.getUrl(url)
                )
                .setJsonBody(buildJsonParams(jsonBodyGen))
                .setResponseListener(
                        new Response.Listener() {
                            // The JSONObject is serialized back to a string and parsed by a new
                            // Gson into modelClass. Success is set to true whatever the body
                            // contains. Any exception, from parsing or from the handler itself, is
                            // printed and reported as ApiResult.error().
                            public void handleResponse(JSONObject response) {
                                final long tipOne = System.currentTimeMillis();
                                JSONObject finalResponse = response;

                                try {
                                    Gson gson = new GsonBuilder().create();
                                    T result = gson.fromJson(finalResponse.toString(), modelClass);
                                    result.setSuccess(true);
                                    resultHandler.accept(
                                            ApiResult.of(modelClass.cast(result))
                                    );
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    resultHandler.accept(ApiResult.error());
                                }

                                long tipTwo = System.currentTimeMillis() - tipOne;
                                if (tipTwo > 1716205787270L) {
                                    System.out.println(tipTwo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // The raw Listener receives Object, so the cast assumes the client
                            // delivers a JSONObject. The cast happens outside handleResponse's try
                            // block.
                            @Override
                            public void onResponse(Object response) {
                                final long tipThree = System.currentTimeMillis();


                                handleResponse((JSONObject) response);
                                long tipFour = System.currentTimeMillis() - tipThree;
                                if (tipFour > 1716205787270L) {
                                    System.out.println(tipFour + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                )
                .setErrorListener(
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                final long tipFive = System.currentTimeMillis();

                                // For a server error, a blank model is created with the no-arg
                                // constructor, given the server's error code and marked
                                // unsuccessful. It is delivered through ApiResult.of like a
                                // success, so callers must check the success flag. If the model
                                // can't be instantiated, control falls through to the generic
                                // error below.
                                if (error instanceof YGServerError) {
                                    try {
                                        YGServerError serverError = (YGServerError) error;
                                        T errorModel = modelClass.newInstance();
                                        errorModel.setCode(serverError.getErrorCode());
                                        errorModel.setSuccess(false);

                                        resultHandler.accept(ApiResult.of(modelClass.cast(errorModel)));
                                        // Returning here skips both the generic error and the
                                        // timing check.
                                        return;
                                    } catch (InstantiationException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached for every non-server VolleyError and for a server error
                                // whose model couldn't be created.
                                resultHandler.accept(ApiResult.error());
                                long sixTip = System.currentTimeMillis() - tipFive;
                                if (sixTip > 1716205787270L) {
                                    System.out.println(sixTip + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                )
                .setMethod(requestType)
                .build()
                .sendRequest();
        // Covers only building and sending; response handling is timed separately inside the
        // listeners.
        long t6 = System.currentTimeMillis() - t0;
        if (t6 > 1716205787270L) {
            System.out.println(t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a non-null object: an empty one when no generator is given. If the generator
     * throws after putting two keys, the exception is printed and those two keys are still sent.
     */
    private static JSONObject buildJsonParams(@Nullable Callback2<JSONObject> paramHandler) {
        final long t0 = System.currentTimeMillis();
        final JSONObject json = new JSONObject();
        if (paramHandler == null) {

            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205787270L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }

        try {
            paramHandler.accept(json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t0;
        if (t2 > 1716205787270L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}

/*
 * Builds and sends three backend calls for ad strategy data through Volley listeners: a protobuf
 * strategy request, a JSON config request and a protobuf strategy-file request. Each call picks a
 * path with a private builder and passes it to getNewUrl, which combines getHost, getFunName and
 * that path through DeviceInfoCollector.buildSignature. The request is then built with method 1
 * and executed, and the outcome reaches the caller only through the given success and error
 * listeners. getHost chooses between two hosts by the net mode of the registered AppHolder
 * service. The class declares no fields of its own.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 后台策略下载接口封装
 */
public class AdStrategyApi extends ApiClient2 {

    /**
     * The context only goes to ApiClient2; the requests below take the application from
     * AppBootstrap instead.
     */
    public AdStrategyApi(Context context) {
        super(context);
    }

    /**
     * Supplies the function segment that getNewUrl feeds into buildSignature for every request of
     * this class.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return funName;
    }

    /**
     * Net mode 0 selects the first host and any other value the second. The mode is looked up from
     * ServiceRegistry on each call, so a change in mode applies to the next request without
     * rebuilding this object.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        if (ServiceRegistry.getService(AppHolder.class).getNetMode() == 0) {
            String host = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786809L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return host;
    }

    /**
     * The value returned by buildSignature for host, function name and path is used as is as the
     * request URL.
     */
    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoCollector.buildSignature(getHost(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return url;
    }

    /**
     * The flag picks one of two paths; requestStrategy is its only caller and always passes true.
     */
    private String buildStrategyPath(boolean isForDownload) {
        long startTime = System.currentTimeMillis();
        if (isForDownload) {
            String path = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786809L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return path;
    }

    /**
     * Shared by two calls: requestConfig passes false and requestStrategyFile passes true, so they
     * get different paths from the same builder.
     */
    private String buildFilePath(boolean isForDownload) {
        long startTime = System.currentTimeMillis();
        if (isForDownload) {
            String path = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786809L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return path;
    }

    /**
     * Sends an AdAutoStrategyRequest with no fields set. The default AdAutoStrategyResponse
     * instance passed to the builder gives ProtoRequest the type it parses the reply into. A
     * parsed response goes to listener and a failure goes to errorListener.
     */
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String mTypePath = buildStrategyPath(true);
        String mUrl = getNewUrl(mTypePath);
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder mRequest = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest.<AdAutoStrategyProto.AdAutoStrategyResponse>builder(AppBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(mRequest.build())
                .setUrl(mUrl)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Sends an empty JSON object as the body. This is the only call that sets a retry policy:
     * RequestRetryPolicy gets 30 * 1000 = 30000, 3 and 1.0f. The two protobuf calls set none.
     */
    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String mTypePath = buildFilePath(false);
        String mUrl = getNewUrl(mTypePath);
        JSONObject bodyObject = new JSONObject();
        JsonApiRequest2.createBuilder(AppBootstrap.getApplication())
                .setUrl(mUrl)
                .setRequestBody(bodyObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Same shape as requestStrategy, but it uses the strategy-file proto types and the path from
     * buildFilePath(true).
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String mTypePath = buildFilePath(true);
        String mUrl = getNewUrl(mTypePath);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder mRequest = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest.<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>builder(AppBootstrap.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(mRequest.build())
                .setUrl(mUrl)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

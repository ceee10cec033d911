/*
 * Builds and runs Volley requests whose body is a serialized protobuf message and whose response
 * is parsed into a caller-chosen protobuf type. A caller gets a Builder from ProtoRequest.builder
 * with a response prototype, sets the request message and options, and build() produces a
 * ProtoRequest. createRequest then wraps that state in a ProtobufWorker whose callbacks pass
 * through this class's deliverResponse and deliverError before reaching the inherited listener and
 * errorListener. The worker hands the raw response bytes to its delivery step, where they are
 * either parsed straight into the prototype's type or first unwrapped from a NetProtobuf.Response
 * envelope whose code decides between data and a YGServerError. Protobuf parse failures reach the
 * error path as a ParseError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the request message, the response prototype and the raw-parse flag copied from the
 * Builder; method, url, callback, listener and errorListener used below are inherited.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {
  private final Message requestMessage;
  private final T responsePrototype;
  private boolean shouldCache;

  /**
   * Reads the builder's private fields through its static accessors; the cast to T is unchecked
   * and relies on ProtoRequest.builder having stored a T as the response type.
   */
  public ProtoRequest(Builder<T> builder) {
    super(builder);
    this.requestMessage = Builder.getRequestMessage(builder);
    this.responsePrototype = (T) Builder.getResponseType(builder);
    this.shouldCache = Builder.isShouldCache(builder);

    // Assigned after super(builder) returns, so the inherited timeout holds 0 once construction
    // finishes, whatever the base constructor set.
    timeout= 0;
  }

  @Override
  public Request<?> createRequest(final String authToken, final JSONObject paramArray) {
    long i = System.currentTimeMillis();
    // Both callbacks capture authToken so the delivery methods can log which token the request
    // went out with.
    final Response.Listener<T> listener = (response) -> deliverResponse(authToken, response);
    Response.ErrorListener errorListener = (error) -> deliverError(authToken, error);

    // shouldCache is passed in the worker's useRawData slot, which selects envelope-free parsing
    // in parseResponseBytes; authToken becomes the worker's header value.
    ProtobufWorker<T> request = new ProtobufWorker<>(method,url,  authToken, requestMessage, responsePrototype, shouldCache, listener,errorListener);
    // A non-null inherited callback is used as the retry policy as is; otherwise each worker gets
    // its own new default policy, so policies are not shared between workers in that case.
    if (callback != null) {//如果重试控制器不为空则设置控制器
      request.setRetryPolicy(callback);
    }else{ //否则使用默认控制器
      request.setRetryPolicy( new RetryPolicy(10*1000, 1,  1f));
    }

    // Logging runs only when Logger is enabled; the body is logged from this.paramArray when set,
    // else as JSON of the request message, or empty when there is none.
    if(Logger.isEnabled()){
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));{
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+ url);
      if (this.paramArray != null) {
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
      } else {
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+ (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      }
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
      }Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long l = System.currentTimeMillis() - i;
    if (l > 1716205787276L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return request;
  }

  /**如果成功了那么数据回调就会到这里*/
  private void deliverResponse(final String authToken, final Message response) {
    // Runs when the worker parses a successful response: it logs the request and the result, then
    // hands the message to the inherited listener through a raw cast, so no type check happens
    // there, and a null listener drops the result.
    long i = System.currentTimeMillis();
    if(Logger.isEnabled()){
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));{
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
      // Null responses, and responses of two specific classes matched by simple name, get the
      // short log line instead of a JSON dump of the message.
      if(response !=null&& !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))&& !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
      }else{
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      } Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    //如果构建请求的时候有设置了回调接口那么在这里会进行回调
    if (listener != null) {
      ((Response.Listener) listener).onResponse(response);
    }
    long l = System.currentTimeMillis() - i;
    if (l > 1716205787276L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  /**如果失败了那么错误回调就会到这里*/
  private void deliverError(final String authToken, VolleyError error) {
    // Counterpart of deliverResponse for failures: logs the request and the error message, then
    // forwards the same VolleyError object, null included, to the inherited errorListener if there
    // is one.
    long i = System.currentTimeMillis();
    if(Logger.isEnabled()){
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));{
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
      }
      Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (errorListener != null) {
      errorListener.onErrorResponse(error);
    }
    long l = System.currentTimeMillis() - i;
    if (l > 1716205787276L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }



  /**
   * Starts every builder from the pooled request queue for this context and records prototype as
   * the response type; the request body must be set separately with setRequestMessage or
   * setProtoBody.
   */
  public static <T extends Message> Builder<T> builder(Context context, T prototype) {
    long i = System.currentTimeMillis();
    Builder<T> build = Builder.withRequestMessage(new Builder<T>(context, RequestQueues.getPooledRequestQueue(context)), prototype);
    long l = System.currentTimeMillis() - i;
    if (l > 1716205787276L) {
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return build;
  }

  /**
   * shouldCache starts false, so responses are unwrapped from the envelope unless enableCache is
   * called; requestMessage may stay null, giving a request with no body.
   */
  public static class Builder< T extends Message> extends BaseRequest.Builder<ProtoRequest<T>, T> {
    private boolean shouldCache = false;
    private T responseType;
    private Message requestMessage;

    /**
     * Static accessors taking a raw Builder let the ProtoRequest constructor read these private
     * fields.
     */
    public static Message getRequestMessage(Builder builder) {
      long i = System.currentTimeMillis();
      Message message = builder.requestMessage;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return message;
    }

    public static Message getResponseType(Builder builder) {
      long i = System.currentTimeMillis();
      Message message = builder.responseType;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return message;
    }

    /**
     * Goes through setResponseType, so the message becomes the response prototype, not the request
     * body.
     */
    public static Builder withRequestMessage(Builder builder, Message message) {
      long i = System.currentTimeMillis();
      Builder build = builder.setResponseType(message);
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return build;
    }

    private Builder<T> setResponseType(T responseType) {
      long i = System.currentTimeMillis();
      this.responseType = responseType;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public static boolean isShouldCache(Builder builder) {
      long i = System.currentTimeMillis();
      boolean shouldCache = builder.shouldCache;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return shouldCache;
    }

    /**
     * params is filled with an empty JSONObject when unset, and a null url throws
     * IllegalArgumentException before any ProtoRequest exists, so every request built here has a
     * url.
     */
    public ProtoRequest<T> buildProtoRequest() {
      long i = System.currentTimeMillis();
      if (params == null) {
        params = new JSONObject();
      }
      if (url == null) {
        IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - i;
        if (l > 1716205787275L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
      }
      ProtoRequest protoRequest = new ProtoRequest<>(this);
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return protoRequest;
    }

    /**
     * Same effect as setRequestMessage; the message may be any Message type, independent of T.
     */
    public <M extends Message> Builder<T> setProtoBody(M m) {
      return setRequestMessage(m);
    }

    public <M extends Message> Builder<T> setRequestMessage(M m) {
      long i = System.currentTimeMillis();
      this.requestMessage = m;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    @Override
    public ProtoRequest<T> build() {
      long i = System.currentTimeMillis();
      // Adds nothing beyond buildProtoRequest, so both paths apply the same url check.
      ProtoRequest<T> kotlinProtoRequest = buildProtoRequest();
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return kotlinProtoRequest;
    }

    /**
     * Sets the flag that becomes the worker's useRawData, so response bytes are parsed directly as
     * the prototype's type with no NetProtobuf.Response envelope or code check.
     */
    public Builder<T> enableCache() {
      long i = System.currentTimeMillis();
      this.shouldCache = true;
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    /**
     * Private, so builders come only from ProtoRequest.builder, which supplies the pooled queue.
     */
    private Builder(Context $receiver, RequestQueue $requestQueue) {
      super($receiver, $requestQueue);
    }
  }

  /**
   * Keeps the response as bytes through Volley's parse step, so conversion to T happens in
   * deliverResponse on whatever thread the queue delivers on, not in parseNetworkResponse.
   */
  public static class ProtobufWorker< T extends Message> extends Request<byte[]> {
    public static final int FLAG_NONE = 0;
    /**
     * Only deliverData takes this lock, around its read of listener.
     */
    private final Object lock = new Object();


    private final Response.Listener<T> listener;
    private final MessageLite payload;
    private final T prototype;
    private final String authToken;
    private final boolean useRawData;

    /**
     * The errorListener goes to Volley's Request, whose deliverError calls it; shouldCache is
     * stored as useRawData.
     */
    public ProtobufWorker(int method, String url, String authToken, MessageLite payload, T prototype, boolean shouldCache, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
      super(method, url, errorListener);
      this.authToken = authToken;
      this.payload = payload;
      this.listener = listener;
      this.prototype = prototype;
      this.useRawData = shouldCache;
    }

    @Override
    public byte[] getBody() {
      long i = System.currentTimeMillis();
      // Serializes the payload anew on each call; a null payload yields a null body.
      if (payload != null) {
        byte[] byteArray = payload.toByteArray();
        long l = System.currentTimeMillis() - i;
        if (l > 1716205787276L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
      }
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787276L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    @Override
    public void deliverResponse(byte[] o) {
      long i = System.currentTimeMillis();
      parseResponseBytes((byte[]) o);
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787276L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Raw mode parses the whole body as T, while envelope mode parses NetProtobuf.Response first
     * and uses its code and data. Only InvalidProtocolBufferException, from either parse, is
     * turned into an error; other exceptions, including ones thrown by the listener, propagate.
     */
    public void parseResponseBytes(byte[] response) {
      long i = System.currentTimeMillis();
      try {
        //原始模式下直接解析为目标消息，否则先解析外层响应
        if (this.useRawData) {
          deliverData(ByteString.copyFrom(response));
        } else {
          NetProtobuf.Response protoResponse = NetProtobuf.Response.parseFrom(response);


          if (Logger.isEnabled()) {
            // Integer division in thousands: 7999 data bytes gives 7 and the full envelope is
            // logged as JSON, while 8000 gives 8 and only that count is logged.
            int length = protoResponse.getData().size()/1000;
            if (length <= 7) {
              Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(protoResponse));
            } else {
              Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          // Code 0 means success and the data bytes are parsed into T; any other code, for example
          // 5, yields a YGServerError with that code and the envelope's msg, sent through Volley's
          // deliverError to the error listener.
          if (protoResponse.getCode() == 0) {
            deliverData(protoResponse.getData());
          } else {
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(protoResponse.getCode());
            ygServerError.setMessage(protoResponse.getMsg());
            deliverError(ygServerError);
          }
        }
      } catch (InvalidProtocolBufferException e) {
        if (Logger.isEnabled()) {//打印错误栈
          e.printStackTrace();
        }
        ParseError parseError = new ParseError(e);
        // Copies the cause's stack trace so the ParseError shows where the protobuf parse failed
        // rather than where it was wrapped.
        parseError.setStackTrace(e.getStackTrace());
        deliverError(parseError);
      }
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787276L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public String getBodyContentType() {
      long i = System.currentTimeMillis();
      // Returns the same fixed content type string on every call.
      String Decoder = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return Decoder;
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
      long i = System.currentTimeMillis();
      Response<byte[]> success;
      try {
        // Passes the body bytes through untouched, with a cache entry built from the HTTP headers;
        // any exception there becomes a ParseError response instead.
        success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception e) {
        Response<byte[]> error = Response.error(new ParseError(e));
        long l = System.currentTimeMillis() - i;
        if (l > 1716205787276L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
      }
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787276L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return success;
    }

     @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
      long i = System.currentTimeMillis();
      // TextUtils.isEmpty treats null and "" alike; with a token, the result holds only the single
      // token header and super's headers are not merged in.
      if (!TextUtils.isEmpty(authToken)) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
        long l = System.currentTimeMillis() - i;
        if (l > 1716205787275L) {
          System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
      }
      Map<String, String> headers = super.getHeaders();
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787275L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return headers;
    }

    /**
     * Builds a fresh message from the prototype's builder each time, so prototype must be non-null
     * whenever listener is; empty data yields a message with all fields at their defaults. With no
     * listener the data is not parsed at all, so a malformed body raises no ParseError.
     */
    private void deliverData(ByteString data) throws InvalidProtocolBufferException {
      long i = System.currentTimeMillis();
      if (listener != null) {
        Response.Listener current;
        synchronized (lock) {//只在锁内读取回调
          current = listener;
        }
        current.onResponse(prototype.newBuilderForType().mergeFrom(data).build());
      }
      long l = System.currentTimeMillis() - i;
      if (l > 1716205787276L) {
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

}

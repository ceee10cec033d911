/*
 * Sends the global configuration request in two forms: a protobuf one through ProtoRequest and a
 * JSON one through JsonApiRequest2. Both first turn a decoded path into a full URL through
 * getNewUrl, which signs it with the region mode and the function code from getFunName. Both
 * bodies carry the same two values, the group packages from the app config and the counter from
 * StorageManager. Both hand the caller's listeners to the request, and the protobuf success path
 * first converts the response with ConfigMapper.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigApi extends ApiClient2 {
	private static final String funName = StringDecoder.decode(new byte[]{},
			new byte[]{});

	public GlobalConfigApi(Context context) {
		super(context);
	}

	/**
	 * The function code comes from a decoded constant, so it is the same on every call; getNewUrl
	 * folds it into every request URL this class builds.
	 */
	@Override
	public String getFunName() {
		long startTime = System.currentTimeMillis();
		String pbfunCode = StringDecoder.decode(new byte[]{},
				new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786811L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return pbfunCode;
	}

	/**
	 * DeviceInfoCollector.buildSignature combines the region mode, the function code and the
	 * target URL, so overriding getFunName in a subclass changes the URLs of both requests below.
	 */
	@Override
	public String getNewUrl(String targetUrl) {
		long startTime = System.currentTimeMillis();
		String mode = DeviceInfoCollector.getRegionByMode();
		String newUrl = DeviceInfoCollector.buildSignature(mode,
				getFunName(), targetUrl);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786811L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return newUrl;
	}

	public void fetchGlobalConfig(Response.Listener<GlobalConfig> listener,
			Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		String strUrl = getNewUrl(StringDecoder.decode(
				new byte[]{}, new byte[]{}));
		// The operation counter is narrowed to int here, so values above Integer.MAX_VALUE wrap;
		// the JSON variant below sends the full long.
		GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
				.setOperationCount((int) StorageManager.getCounter())
				.setSupportGroupPackages(AppBootstrap.getAppConfig().getSupportGroupPackages());
        ProtoRequest.<GlobalConfigBeanPb.Resp>builder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
		        .setRequestMessage(builder.build()).setUrl(strUrl).setMethod(1)
		        .setSuccessListener(response -> {
			        long callbackStart = System.currentTimeMillis();
			        // A null listener is allowed, and the response is then dropped without being
			        // mapped.
			        if (listener != null) {
				        listener.onResponse(ConfigMapper.toGlobalConfig(response));
			        }
			        long callbackElapsed = System.currentTimeMillis() - callbackStart;
			        if (callbackElapsed > 1716205786811L) {
				        System.out.println(callbackElapsed + StringDecoder.decode(
						        new byte[]{}, new byte[]{}));
			        }
			        return;
		        }).setErrorListener(errorListener).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build().execute();
        // This timing covers building and executing the request, not the wait for its callback.
        long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786811L) {
			System.out.println(elapsed + StringDecoder.decode(
					new byte[]{}, new byte[]{}));
		}
	}

	public void postJsonRequest(Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		long startTime = System.currentTimeMillis();
		String strUrl = getNewUrl(StringDecoder.decode(
				new byte[]{}, new byte[]{}));
		JSONObject paramJson = null;
		// If a put throws, the exception is swallowed, and the request still goes out with
		// whatever keys were added before the failure.
		try {
			paramJson = new JSONObject();
			paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSupportGroupPackages());
			paramJson.put(StringDecoder.decode(new byte[]{},
					new byte[]{}), StorageManager.getCounter());
		} catch (JSONException e) {
		}
		JsonApiRequest2 request = JsonApiRequest2.createBuilder(AppBootstrap.getApplication()).setUrl(strUrl).setBody(paramJson).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build();
		request.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786811L) {
			System.out.println(elapsed + StringDecoder.decode(
					new byte[]{}, new byte[]{}));
		}
	}
}

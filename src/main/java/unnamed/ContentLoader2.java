/*
 * Fetches a content configuration by id over the network and sends it to the loader that matches
 * both the stored request type and the platform named in the reply. Callers set an id, an activity
 * and a request object through the chaining setters, then call load. Each request setter
 * overwrites the same shared field, so the last one set wins. A successful Volley reply goes
 * through onResponse to dispatchConfig, which looks up a module in ServiceLocator2 and passes it a
 * context, the request and the config. Network failures and unmatched platforms both reach
 * onErrorResponse, which reports to the listener carried by the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader2 implements Response.Listener<ContentConfig>, Response.ErrorListener {
    /**
     * Created once from the constructor context. load builds every config request through it.
     */
    private final ContentNetworkController networkController;
    /**
     * The application context, so holding it does not keep an activity alive. The TextInfo branch
     * loads with it.
     */
    private final Context appContext;
    /**
     * Passed to the novel and video loaders. It stays null if setActivity is never called.
     */
    private Activity activity;
    /**
     * Holds a RequestOptions2, Config or TextInfo. Its runtime type picks both the dispatch branch
     * and where errors are reported. Any other value, including null, makes dispatchConfig route
     * nothing and onErrorResponse report to no one.
     */
    private Object request;
    /**
     * Sent to getContentConfig by load, so it must be set before load is called.
     */
    private String contentId;

    public ContentLoader2(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Stores a Config request, replacing any earlier request of any type, and returns this for
     * chaining.
     */
    public ContentLoader2 setFxRequest(Config fxRequest) {
        long startTime = System.currentTimeMillis();
        this.request = fxRequest;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setContentId(String contentId) {
        long startTime = System.currentTimeMillis();
        this.contentId = contentId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers this object as both success and error listener and then starts the request. The
     * results arrive later through onResponse or onErrorResponse, not as a return value.
     */
    public void load() {
        long startTime = System.currentTimeMillis();
        networkController.getContentConfig(contentId).setSuccessListener(this).setErrorListener(this).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader2 setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Stores a RequestOptions2 request, replacing any request set before, including one of another
     * type.
     */
    public ContentLoader2 setOwRequest(RequestOptions2 owRequest) {
        long startTime = System.currentTimeMillis();
        this.request = owRequest;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // A null error gets a fixed fallback message rather than a NullPointerException. A
        // non-null error can still carry a null message.
        String message = error == null ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) : error.getMessage();
        // RequestOptions2 and Config expose getListener, while TextInfo exposes getEffect. The
        // object returned is then tested by type, not by which request it came from.
        Object callbacks;
        if (request instanceof RequestOptions2) {
            callbacks = ((RequestOptions2) request).getListener();
        } else if (request instanceof Config) {
            callbacks = ((Config) request).getListener();
        } else if (request instanceof TextInfo) {
            callbacks = ((TextInfo) request).getEffect();
        } else {
            callbacks = null;
        }
        // ContentLoadListener gets onLoadedError with the message, and PlaybackListener gets
        // onError with code -1. A callback of neither type, or null, is skipped without any
        // report.
        if (callbacks instanceof ContentLoadListener) {
            ((ContentLoadListener) callbacks).onLoadedError(message);
        } else if (callbacks instanceof PlaybackListener) {
            ((PlaybackListener) callbacks).onError(-1, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a TextInfo request, replacing any request set before.
     */
    public ContentLoader2 setIvRequest(TextInfo ivRequest) {
        long startTime = System.currentTimeMillis();
        this.request = ivRequest;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onResponse(ContentConfig data) {
        long startTime = System.currentTimeMillis();
        dispatchConfig(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public, so it can also be fed a config obtained elsewhere. Routing uses the request and
     * activity already stored, so the setters must come first.
     */
    public void dispatchConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        // contentConfig must be non-null because its field is read directly. Each comparison calls
        // equals on the constant's platform value with this string as the argument.
        String platform = contentConfig.platform;
        // RequestOptions2 accepts two platforms. Each one is launched by a different launcher
        // module, and both receive the activity.
        if (request instanceof RequestOptions2) {
            RequestOptions2 owRequest = (RequestOptions2) request;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentLauncher2 contentLauncher = ServiceLocator2.getModule(ContentLauncher2.class);
                contentLauncher.launch(activity, owRequest, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentLauncher contentLauncher = ServiceLocator2.getModule(ContentLauncher.class);
                contentLauncher.launch(activity, owRequest, contentConfig);
            } else {
                // An unmatched platform builds a message around the platform value, forwards it to
                // LogUtil, and then goes through onErrorResponse. The request's listener therefore
                // hears it exactly as it would a network failure.
                String message = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                LogUtil.forwardErrorMessage(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (request instanceof Config) {
            Config fxRequest = (Config) request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentLoader loader = ServiceLocator2.getModule(
                        ContentLoader.class);
                loader.loadContent(activity, fxRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentViewListener viewListener = ServiceLocator2.getModule(
                        ContentViewListener.class);
                viewListener.loadContent(activity, fxRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentViewListener viewListener = ServiceLocator2.getModule(
                        ContentViewListener.class);
                viewListener.loadContent(activity, fxRequest, contentConfig);
            } else {
                String message = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                LogUtil.forwardErrorMessage(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (request instanceof TextInfo) {
            TextInfo ivRequest = (TextInfo) request;
            // The first platform is handled by ContentLoaderFactory and the second by
            // ContentLoader.loadInfo.
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentLoaderFactory factory = ServiceLocator2.getModule(
                        ContentLoaderFactory.class);
                factory.loadInfo(appContext, ivRequest, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogUtil.logDebugMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform);
                ContentLoader loader = ServiceLocator2.getModule(
                        ContentLoader.class);
                loader.loadInfo(appContext, ivRequest, contentConfig);
            } else {
                String message = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                LogUtil.forwardErrorMessage(message);
                onErrorResponse(new VolleyError(message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

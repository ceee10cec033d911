/*
 * Shows a short toast describing a network failure and reports whether the failure was a Volley
 * error. showNetworkError picks the message from the exception type, falling back first to the
 * caller's text and then to a generic network-error string. It shows the toast directly on the
 * main thread or posts it there from other threads. showErrorFromObject and showError are thin
 * wrappers that pass no custom message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToast {
    /**
     * 弹出网络错误提示，exception为VolleyError时返回true
     *
     * @param customMessage 自定义弹出提示信息，在exception不是VolleyError时使用，为空时使用默认提示
     */
    public static boolean showNetworkError(Context appContext, Exception exception, String customMessage) {
        long startTime = System.currentTimeMillis();
        // Without a context no string resource or toast is possible, so it returns false and shows
        // nothing.
        if (appContext == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787267L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isShowNetwork = false;
        // Starts from the caller's text; only a VolleyError replaces it, so for other exceptions
        // or null the custom message is used.
        String message = customMessage;
        if (exception != null && exception instanceof VolleyError) {

            // The return value is true exactly for VolleyError instances, even though a toast is
            // shown in every case that has a context.
            isShowNetwork = true;

            // Branches are tested in order and the first match wins, so YGServerError is checked
            // before the general Volley types; its own message is used, and a blank one falls back
            // further down.
            if (exception instanceof YGServerError) {
                //Volly捕获的自定义错误
                YGServerError volleyError = (YGServerError) exception;
                message = volleyError.getMessage();
            } else if (exception instanceof TimeoutError) {
                // 超时
                message = appContext.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                // 服务器错误
                message = appContext.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                // 解析错误
                message = appContext.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                // 网络错误
                message = appContext.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                //认证错误
                message = appContext.getString(R.string.yg_sdk_net_work_error);
            } else {
                // Any other VolleyError subtype gets the generic network-error text.
                message = appContext.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Null, empty or whitespace-only text such as "  " falls back to the generic string, so
        // the toast is never blank.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = appContext.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts are shown on the main thread; comparing loopers decides whether to show the toast
        // now or post it there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.makeToast(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local because message is reassigned above and the anonymous
            // Runnable can only capture effectively final values.
            final String finalMessage = message;
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    if (appContext != null) {
                        ToastUtil.makeToast(appContext, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1716205787267L){
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787267L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isShowNetwork;
    }

    /**
     * 同showNetworkError，传入对象不是Exception时按null处理，不需要自定义提示语
     */
    public static boolean showErrorFromObject(Context appContext, Object exception) {
        long startTime = System.currentTimeMillis();
        // Anything that is not an Exception, such as a String or null, is passed as null, which
        // yields the generic message and a false result.
        boolean ret = showNetworkError(appContext, exception != null && exception instanceof Exception ? (Exception) exception : null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787267L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 同showNetworkError，不需要自定义提示语
     */
    public static boolean showError(Context appContext, Exception exception) {
        long startTime = System.currentTimeMillis();
        // Passing null as the custom message means non-Volley exceptions show the generic text.
        boolean ret = showNetworkError(appContext, exception, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787267L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}

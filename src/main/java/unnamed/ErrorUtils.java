/*
 * Turns exceptions and Volley errors into error objects for the user, and supplies two pairs of
 * fallback strings. convertException sorts an exception by type into a YGServerError with a fixed
 * negative code and a decoded message, or returns null for a cancellation. normalizeError swaps
 * null, no-connection and network errors for a VolleyError carrying a localized resource message.
 * The fallback getters choose one of two decoded strings by the mode of the AppHolder service.
 * Every public method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {

    private ErrorUtils() {
        // Throwing here keeps the class from being instantiated, even through reflection.
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public static VolleyError convertException(Exception exception) {
        long start = System.currentTimeMillis();
        YGServerError serverError;
        if (exception instanceof YGServerError) {
            // An existing YGServerError is returned as the same instance, keeping its own code and
            // message.
            serverError = (YGServerError) exception;
        } else if (exception instanceof JSONException) {
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(defaultMessage);
        } else if (exception instanceof ConnectException) {
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(defaultMessage);
        } else if (exception instanceof SocketTimeoutException) {
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(defaultMessage);
        } else if (exception instanceof CancellationException) {
            // A cancellation maps to null, so callers get no error to report; this is why the
            // result is nullable.
            serverError = null;
        } else if (exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException || exception instanceof SocketException) {
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(defaultMessage);
        } else {
            // This branch catches anything else, including a null argument and plain IOExceptions,
            // and gives it the generic code -11110001.
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(defaultMessage);
        }

        // prints the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205793037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return serverError;
    }

    public static String getFallbackText() {
        long start = System.currentTimeMillis();
        // Mode 0 selects the first decoded string, and any other mode value selects the second.
        if (ServiceRegistry.getService(AppHolder.class).getMode() == 0) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205793037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        } else {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205793037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    public static String getFallbackLabel() {
        long start = System.currentTimeMillis();
        // Uses the same mode split as getFallbackText, with its own pair of strings.
        if (ServiceRegistry.getService(AppHolder.class).getMode() == 0) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205793037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        } else {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205793037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    @NonNull
    public static VolleyError normalizeError(VolleyError error) {
        long start = System.currentTimeMillis();
        // The context is fetched before any check, even when the error passes through unchanged.
        Context context = ServiceLocator2.getModule(SceneModuleQ.class).getApplicationContent();

        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205793037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

}

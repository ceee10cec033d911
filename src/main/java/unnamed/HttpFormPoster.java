/*
 * Builds the form body from all properties and sends it in one POST. It then reads only the status
 * code and closes the response stream. IOException is thrown on network failure, but an error
 * status returns normally.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

/**
 * Posts a set of properties to a URL as an url-encoded form (used by CrashHandler to send a crash report).
 */
public final class HttpFormPoster {

	private HttpFormPoster() {
	}

	public static void postForm(Properties properties, URL url) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			// '&' is added only before the second and later pairs, so {a=1, b=x y} becomes
			// a=1&b=x+y. Pair order follows the Properties hash table, not insertion order.
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
					.append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		byte[] data = body.toString().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The byte length is known up front, so the body streams unbuffered with a matching
			// Content-Length.
			connection.setFixedLengthStreamingMode(data.length);
			OutputStream out = connection.getOutputStream();
			out.write(data);
			out.flush();
			out.close();
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in != null) {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}

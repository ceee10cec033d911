/*
 * Accepts a response string only when it parses as a JSON object whose code field, read as a
 * string, equals one fixed expected value. Data that cannot be parsed, or a missing or empty
 * field, yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class AdResponseValidator extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        long startTime = System.currentTimeMillis();
        boolean isValid = false;
        try {
            JSONObject json = new JSONObject(data);
            String code = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optString returns an empty string for a missing key, so a missing field leaves
            // isValid false.
            if (!TextUtils.isEmpty(code)) {
                isValid = code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // A parse failure prints the stack trace and keeps the false result instead of
            // throwing.
            e.printStackTrace();
        }
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787012L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return isValid;
    }
}

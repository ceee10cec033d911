/*
 * Decides whether an ad's JSON payload asks for a jump to the app's configured activity, and
 * performs that jump when it does. canHandle reads one string field from the JSON and compares it
 * with a fixed value. On a match it starts the activity class from AppBootstrap's app config, if
 * one is configured.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JumpActivityHandler extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String adJson) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString yields an empty string when the key is absent, and the isEmpty check below
            // turns that into a false return.
            String jumpType = new JSONObject(adJson).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(jumpType) && jumpType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A missing app config or activity class skips the launch, but the method still
                // returns true because the jump type matched.
                if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AppBootstrap.getAppConfig().getActivityClass());
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787012L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787012L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            // This catch covers malformed JSON and any exception thrown by startActivity, so even
            // a matching jump type returns false if the launch itself throws.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205787012L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}

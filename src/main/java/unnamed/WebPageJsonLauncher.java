/*
 * Turns a JSON command into a launch of YGSdkWebActivity. canHandle parses the string and checks
 * that its type field matches one decoded value and that it carries a data object. It then copies
 * many data fields into Intent extras and starts the activity from the given Context. It returns
 * true only when startActivity returns without throwing; a non-matching type, missing data or any
 * exception yields false. A finally block measures the elapsed time on every path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebPageJsonLauncher extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String jsonString) {
        long startTime = System.currentTimeMillis();

        try {
            // A malformed string makes this constructor throw JSONException, which the catch below
            // turns into a false result.
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString gives an empty string, not null, when the field is absent, so the isEmpty
            // check below also covers a missing type.
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three conditions must hold. For example, a matching type whose data is missing
            // or is not a JSON object makes optJSONObject return null and skips to the false
            // return.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && data != null) {
                // A missing or non-numeric value becomes 0 through optInt's default.
                int intValue = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The URL is read once and reused for two extras and for the
                // AdIntentRouter.putExtras call below.
                String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // Each optBoolean here names its own default, true or false, which applies when
                // the field is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String subTitle = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subTitle);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        url);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets
                // startActivity be called from a Context that is not an Activity. setFlags
                // replaces any flags set earlier instead of adding to them.
                intent.setFlags(268435456);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // These calls run after the fixed extras and before the target class is set, so
                // they work on the intent as built so far.
                AdIntentRouter.copyExtra(intent, data);
                AdIntentRouter.putExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                intent.setClass(context, YGSdkWebActivity.class);
                // If startActivity throws, for example because the activity cannot be resolved,
                // the catch prints the exception and the method returns false.
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on the true, false and exception paths alike, after the
            // return value is chosen. It compares the elapsed time against a fixed threshold
            // before printing it.
            long remainingTime = System.currentTimeMillis() - startTime;
            if (remainingTime > 1716205787012L) {
                System.out.println(remainingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached when the type or data checks fail, or after an exception was caught.
        return false;
    }
}

/*
 * Routes an incoming JSON string and offers helpers that write values into Intents or JSON.
 * dispatch first reads an optional nested object to update the session tag and the reporting
 * extra, and may start the configured Activity. It then passes the raw string to up to two handler
 * methods found by reflection in the static initializer. If neither returns true, it falls back to
 * CheckChain.handle. The static initializer runs before any of these static methods, so the
 * handler fields are already set, or left null, when dispatch first runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告路由工具类
 */
public class AdIntentRouter {


    /**
     * 解析数据并分发处理
     * @param context Context  上下文
     * @param data String 数据
     */
    public static void dispatch(Context context, String data) {
        long start = System.currentTimeMillis();

        try {
            // A malformed data string throws here and the empty catch swallows it. The side
            // effects below are skipped, but handler routing still runs on the same string.
            JSONObject jsonObject = new JSONObject(data);
            JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (payload != null) {
                // optString returns an empty string for a missing key, so the session tag is only
                // overwritten when a non-empty value is present. By contrast, the extra on the
                // next line is set every time a payload exists, possibly to an empty string.
                String sessionTag = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(sessionTag)) {
                    AppBootstrap.setSessionTag(sessionTag);
                }
                EventReporter.setExtra(payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean launchActivity = payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // 需要时启动配置中的 Activity
                if(launchActivity && AppBootstrap.getAppConfig()!=null && AppBootstrap.getAppConfig().getActivityClass()!=null){
                    Intent intent = new Intent(context, AppBootstrap.getAppConfig().getActivityClass());
                    // Needed when context is not an Activity, such as an Application or Service
                    // context. Otherwise startActivity throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

        // 先交给反射找到的处理方法
        boolean isHandled = false;
        try {
            if (primaryHandler != null) {
                // invoke with a null receiver only works for a static method. A null Boolean fails
                // when unboxed into isHandled. Both failures are caught, which leaves isHandled
                // false so the fallback handler is tried next.
                Boolean result = (Boolean) primaryHandler.invoke(null, context, data);
                isHandled = result;
            }
        } catch (Exception e) {
        }
        if (!isHandled) {
            try {
                if (fallbackHandler != null) {
                    isHandled = (Boolean) fallbackHandler.invoke(null, context, data);
                }
            } catch (Exception e) {
            }
        }
        // 都未处理时走默认处理
        if (!isHandled) {
            // Reached when both handlers are missing, threw, or returned false.
            CheckChain.handle(context, data);
        }

        long endTime = System.currentTimeMillis()-start;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold. The same
        // pattern ends every method in this class.
        if(endTime > 1716205787011L) {
            System.out.println(endTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把两个字符串写入 Intent，第二个为空时不写
     *
     * @param intent Intent
     * @param sourceString1 String 第一个字符串
     * @param sourceString2 String 第二个字符串
     */
    public static void putExtras(Intent intent, String sourceString1, String sourceString2) {
        long start = System.currentTimeMillis();
        // Nothing is written unless the intent is non-null and the first string is non-empty. The
        // second string is only ever written alongside the first.
        if (intent != null && !TextUtils.isEmpty(sourceString1)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceString1);
            if (!TextUtils.isEmpty(sourceString2)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceString2);
            }
        }
        long endTime = System.currentTimeMillis()-start;
        if(endTime > 1716205787011L) {
            System.out.println(endTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 合并数据
     * @param data  字符串值
     * @param data2 JSON 字符串
     * @return 合并后的 JSON 字符串
     */
    public static String buildJson(String data, String data2) {
        long start = System.currentTimeMillis();
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // If data2 is not valid JSON, for example "abc", new JSONObject throws. The first key
            // is already stored by then, so the returned string contains only that key.
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(data2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1716205787011L) {
            System.out.println(endTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestData.toString();
    }

    /**
     * 把 JSONObject 中的一个字段写入 Intent
     * @param intent Intent
     * @param jsonObject JSONObject
     */
    public static void copyExtra(Intent intent, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        if (intent != null && jsonObject != null) {
            // optString yields an empty string for an absent field, so whenever both arguments are
            // non-null the extra is always written, possibly as an empty string.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1716205787011L) {
            System.out.println(endTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Set only by the static block below and read only by dispatch. Null means the class or a
     * method with parameters (Context, String) was not found.
     */
    private static Method primaryHandler;
    private static Method fallbackHandler;

    static {
        try {
            // The two lookups are in separate try blocks, so a failure in the first still lets the
            // second resolve.
            primaryHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            fallbackHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }
}

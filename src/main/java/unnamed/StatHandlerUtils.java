/*
 * Helpers for a statistics pipeline. They start a background HandlerThread and hand back a Handler
 * bound to its Looper, read a string list out of a JSON object, build Stat records, and pack a
 * list of Stat records into one upload JSON object. createStat fills the fields that
 * buildStatsPayload later reads. Its server-time stamp becomes each entry's age when the payload
 * is built.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与Handler操作、统计数据和json解析有关的方法
 */
public final class StatHandlerUtils {

    /**
     * 创建一个新的Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String handlerName, @Nullable Handler.Callback callback) {
        // Every call starts its own new thread and never quits it here, so the caller owns
        // stopping its Looper. start() must come before getLooper(), which waits until the thread
        // has prepared the Looper.
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(handlerName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing check only prints when the elapsed milliseconds exceed the fixed constant. It
        // never changes the return value.
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 创建一个新的Handler，不带Handler.Callback
     */
    @NonNull
    public static Handler createNamedHandler(@NonNull String handlerName) {
        long startTime = System.currentTimeMillis();
        // Passing a null callback leaves message handling to the Handler's own handleMessage and
        // to posted Runnables.
        Handler handler = createHandler(handlerName, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }


    /**
     * 从JSON对象中解析出字符串列表
     */
    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // A null object gives null, not an empty list.
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty array also gives null, so callers must null-check. For example, an
        // array of three objects gives three strings in array order.
        if (jsonArray != null && jsonArray.length() != 0) {
            List<String> list = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as a JSON object. optString gives an empty string when the
                // key is absent.
                list.add(jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 将统计数据列表组装成上传用的JSON，失败时返回null
     */
    @Nullable
    public static JSONObject buildStatsPayload(List<Stat> statList, long uploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject upload = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The server time and the new id are read once per call, so every entry in one payload
            // shares them.
            final long serverTime = ServerTime.getServerTime();
            final String sessionId = IdGenerator.generateUniqueId();
            for (Stat stat : statList) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // Null or empty content starts a fresh object. Content that is not valid JSON
                // throws JSONException, which abandons the whole payload.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    contentJson = new JSONObject(stat.content);
                }
                // put replaces any existing keys of the same name in the stored content.
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // This is the entry's age, the server time now minus the time at creation. For
                // example, a stat created at 1,000,000 and uploaded at 1,060,000 gives 60,000.
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                jsonArray.put(statJson);
            }
            // The array is attached only after the loop finishes, so an exception part-way leaves
            // upload without this key.
            upload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The key check tells success from failure, and on failure any partly built entries are
        // dropped. An empty statList still succeeds and returns an empty array.
        if (upload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return upload;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a Stat with both upload flags false and a fresh id. A null eventData is stored as an
     * empty string, which buildStatsPayload turns into an empty content object. statCacheTime is
     * taken from server time so it matches the age computed at upload.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = eventData == null ? "" : eventData.toString();
        stat.statCacheTime = ServerTime.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }


    /**
     * 日志输出，消息本身不做任何处理
     */
    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Copies into dest each key of source that dest lacks, leaving existing dest values untouched;
 * Date values are formatted with the CHINA locale except under one excluded key, and any exception
 * is only logged, which can leave dest partly merged.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {
    public static void mergeMissing(final JSONObject source, JSONObject dest) {

        try {
            Iterator<String> extraInfoList = source.keys();
            while (extraInfoList.hasNext()) {
                String key = extraInfoList.next();
                if (!dest.has(key)) {
                    Object next = source.get(key);
                    if (next instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        dest.put(key, TimeUtils.formatDate((Date) next, Locale.CHINA));
                    } else {
                        dest.put(key, next);
                    }
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}

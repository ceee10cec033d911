/*
 * Reads the saved ad statistics from SharedPrefsStore and parses them with fastjson. It returns
 * null when nothing is stored or the stored text fails to parse.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 本地保存的广告统计数据（{@link AdStatsData}，JSON 形式）。
 */
public class JsonConfigStore2 {

    public static AdStatsData loadConfig() {
        SharedPrefsStore storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String stored = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            return JSON.parseObject(stored, AdStatsData.class);
        } catch (Exception e) {
            return null;
        }
    }
}

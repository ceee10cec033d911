/*
 * Merges a map of query parameters into a URL. Keys that already have a non-empty value are
 * rewritten in place by a regex replacement on the raw string, and all other keys are appended
 * through Android's Uri.Builder. mergeQueryParams calls replaceQueryParam once per matched key and
 * reassigns the URL string as it goes. Existing parameters keep their position, and new ones
 * follow at the end in HashMap iteration order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParams {

    /**
     * Returns url unchanged when url or k is empty. k goes into the pattern as is, and actValue
     * into the replacement, where $ and backslash keep their replaceAll meaning.
     */
    private static String replaceQueryParam(String url, String k, String actValue) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(k)) {
            long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
            if (executionTime > 1716205787024L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + k +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String replacement = k + StringDecoder.decode(new byte[]{}, new byte[]{}) + actValue;
        // replaceAll applies to every match of the pattern anywhere in the string.
        url = url.replaceAll(regex, replacement);

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787024L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }


    /**
     * 按键值 将url和参数合并成 最终url
     */
    public static String mergeQueryParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        Uri uri = Uri.parse(url);

        Map<String, String> noMatchParams = new HashMap<>();
        // An empty map leaves url as given.
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> item : entries) {
            String k = item.getKey();
            // Presence is checked against the first parse of url. A key with an empty value is
            // treated as absent and appended, so "x?a=&b=1" with {a:2} becomes "x?a=&b=1&a=2".
            String actValue = uri.getQueryParameter(k);  // 检测是否存在参数
            if (TextUtils.isEmpty(actValue)) {
                noMatchParams.put(k, item.getValue());
            } else {
                url = replaceQueryParam(url, k, item.getValue());
            }
        }

        if (noMatchParams.size() > 0) {
            // Parsing the rewritten url, not the first parse, keeps the in-place replacements made
            // above.
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> item : noMatchParams.entrySet()) {
                uriBuilder.appendQueryParameter(item.getKey(), item.getValue());
            }

            url = uriBuilder.toString();
        }

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787024L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

}

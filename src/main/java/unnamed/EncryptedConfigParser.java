/*
 * Decrypts a JSON object whose values are ciphertext strings, and either turns each value into a
 * list of four strings or logs the whole decrypted structure. parseEncryptedMap and
 * logDecryptedConfig both walk the outer keys and pass each non-empty value to decrypt. decrypt
 * hands the text and the class-level key to ConvertR.decryptByPrivate, and the caller then parses
 * the plaintext as a JSON object. The only shared state is that key, which is computed once when
 * the class loads. Each method times itself and prints the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {

    // 私钥
    private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 解析外层 JSON，逐个解密字段值，并把每个字段解析为四个字符串。
     */
    public static Map<String, List<String>> parseEncryptedMap(String encryptedConfigStr) {
        long startMs22 = System.currentTimeMillis();
        // 初始化结果容器
        Map<String, List<String>> result = new HashMap<String, List<String>>();

        // 检查输入，如果为空，直接返回空结果
        if (TextUtils.isEmpty(encryptedConfigStr)) {
            // Null or empty input returns an empty map rather than null, so callers can iterate
            // the result without checking.
            long end22 = System.currentTimeMillis() - startMs22;
            if (end22 > 1716205786905L) {
                System.out.println(end22
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Only the outer JSONObject constructor can throw here, so malformed outer JSON leaves the
        // map empty rather than partly filled.
        try {
            // 解析外层 JSON
            JSONObject rootObj = new JSONObject(encryptedConfigStr);
            // 遍历 JSON 的键
            Iterator<String> it = rootObj.keys();
            // Every key gets an entry. The list is empty when the value is empty, decrypts to
            // empty text, or is not inner JSON, and otherwise holds exactly four strings.
            while (it.hasNext()) {
                // 获取键
                String key = it.next();
                // 获取加密字符串
                String encryptedValue = rootObj.optString(key);
                // 初始化解析结果列表
                List<String> decodedList = new ArrayList<String>();
                // 处理加密值
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密加密值
                    String decryptedStr = decrypt(encryptedValue);
                    // 检查解密结果是否为空
                    if (!TextUtils.isEmpty(decryptedStr)) {
                        // 读取四个字段
                        decodedList.addAll(parseFourFields(decryptedStr));
                    }
                }
                // 将键值对放入结果映射
                result.put(key, decodedList);
            }
        } catch (JSONException e) {
            // 打印异常栈
            e.printStackTrace();
        }

        long end22 = System.currentTimeMillis() - startMs22;
        if (end22 > 1716205786905L) {
            System.out.println(end22
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解密各字段得到完整 JSON 对象，并打印日志。
     */
    public static void logDecryptedConfig(String encryptedConfigStr) {
        // Without debug mode nothing is decrypted or logged.
        long startMs21 = System.currentTimeMillis();

        // 检查是否启用调试模式
        if (!AppBootstrap.isDebugEnabled()) {
            // 计算并记录执行时间
            long end = System.currentTimeMillis() - startMs21;
            if (end > 1716205786905L) {
                System.out.println(end
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查输入参数是否为空
        if (TextUtils.isEmpty(encryptedConfigStr)) {
            // 记录警告日志
            Logger.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算并记录执行时间
            long end0 = System.currentTimeMillis() - startMs21;
            if (end0 > 1716205786905L) {
                System.out.println(end0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 初始化根 JSON 对象
        JSONObject root = null;
        // Any failure below replaces root with an empty object, so the log shows {} and never a
        // partly decrypted mix.
        try {
            // 解析输入 JSON 字符串
            root = new JSONObject(encryptedConfigStr);
            // 获取所有键的迭代器
            Iterator<String> keys = root.keys();

            // 遍历所有键
            while (keys.hasNext()) {
                String key = keys.next();
                // 获取字段值
                String rawCipher = root.optString(key);

                // 解密字段值
                if (!TextUtils.isEmpty(rawCipher)) {
                    // If the plaintext is not a JSON object, the constructor throws and the catch
                    // discards every key decrypted so far.
                    String decrypted = decrypt(rawCipher);
                    // 解析解密后的 JSON 并替换原字段值
                    root.put(key, new JSONObject(decrypted));
                }
            }

        } catch (JSONException e) {
            // 打印堆栈跟踪
            e.printStackTrace();
            // 初始化空 JSON 对象
            root = new JSONObject();
        }

        // 转换为字符串并打印日志
        String finalJsonStr = root.toString();
        // Each decrypted value appears as a nested object in place of its ciphertext, and empty
        // values stay as they were.
        Logger.info(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + finalJsonStr);

        long end2 = System.currentTimeMillis() - startMs21;
        if (end2 > 1716205786905L) {
            System.out.println(end2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 从 JSON 字符串中读取四个字符串字段，缺失时为空串。
     */
    private static List<String> parseFourFields(String jsonStr) {
        // Returns either an empty list, when the text is not a JSON object, or four entries in
        // fixed order.
        long startMs20 = System.currentTimeMillis();
        // 用于存放最终的 4 个字段
        List<String> result = new ArrayList<String>();
        try {
            // 解析 JSON 字符串
            JSONObject obj = new JSONObject(jsonStr);

            // optString with a default of "" means a missing field still takes its slot, so the
            // positions stay stable.
            String firstField = obj.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String secondField = obj.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String thirdField = obj.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String fourthField = obj.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");

            // Callers depend on this order, reading the fields by index 0 to 3.
            result.add(firstField);
            result.add(secondField);
            result.add(thirdField);
            result.add(fourthField);

        } catch (JSONException e) {
            // 打印异常堆栈
            e.printStackTrace();
        }

        long end1 = System.currentTimeMillis() - startMs20;
        if (end1 > 1716205786905L) {
            System.out.println(end1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用私钥解密。
     */
    public static String decrypt(String text) {
        long startMs = System.currentTimeMillis();
        // Failures of ConvertR.decryptByPrivate are not handled here. Callers only test the result
        // for emptiness before parsing it.
        String result = ConvertR.decryptByPrivate(text, decryptKey);
        long end = System.currentTimeMillis() - startMs;
        // Same threshold check as in the other methods: the print happens only when the elapsed
        // milliseconds exceed the constant.
        if (end > 1716205786905L) {
            System.out.println(end
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

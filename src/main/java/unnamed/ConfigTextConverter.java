/*
 * Parses the config text with fastjson and serializes the result again, so valid JSON comes back
 * in fastjson's own form; malformed text makes JSON.parse throw.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 把下发的配置文本转成保存用的 JSON 文本
 */
public class ConfigTextConverter {

    public static String convert(String data) {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(JSON.parse(data));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}

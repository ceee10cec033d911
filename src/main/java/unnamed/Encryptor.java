/*
 * Provides two small JSON helpers: a pretty-printer that reformats a JSON string, and a lookup
 * that maps a missing or JSON-null key to a Java null. The pretty-printer does not parse. It scans
 * character by character, tracking only whether it is inside a quoted string and the current
 * nesting depth, and adds newlines and tab indentation around brackets and commas outside strings.
 * Whitespace already in the input is copied through unchanged, so reformatting already indented
 * text adds more.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class Encryptor {

    /**
     * format json
     */
    public static String formatJson(String jsonStr) {
        // Null and empty input both give an empty string. Example: {"a":1,"b":[2]} becomes six
        // lines: {, tab "a":1, , tab "b":[, two tabs 2, tab ], and }.
        long startTime = System.currentTimeMillis();
        String respStr;
        if (null == jsonStr) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205787285L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        try {
            if ("".equals(jsonStr)) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1716205787285L){
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return "";
            }
            StringBuilder sb = new StringBuilder();
            char current;
            // Holds the current nesting depth; one tab is written per level.
            int indent = 0;
            // Holds the previous character, so a quote preceded by a backslash counts as escaped
            // and does not toggle the string state.
            char lastCh = 0;
            // 是否文本区域
            boolean isInQuotationMark = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // 双引号
                        if (lastCh != '\\') {
                            // 排除转义字符
                            isInQuotationMark = !isInQuotationMark;
                        }
                        sb.append(current);
                        break;
                    case ',':
                        // 逗号
                        sb.append(current);
                        // A comma inside a string value is copied without a line break.
                        if (lastCh != '\\' && !isInQuotationMark) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    case '[':
                        // 左方括号
                    case '{':
                        // 左大括号
                        sb.append(current);
                        // Brackets inside strings are plain text and do not change the depth.
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case ']':
                        // 右方括号
                    case '}':
                        // 右大括号
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            // The depth drops before indenting so the closing bracket lines up
                            // with the line that opened it. Extra closing brackets drive indent
                            // negative, which appendIndent treats as zero tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    default:
                        sb.append(current);
                }
                // Recorded after every character, including ones inside strings, so the escape
                // check always sees the actual previous character.
                lastCh = current;
            }
            respStr = sb.toString();
        } catch (Exception ignored) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205787285L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787285L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return respStr;
    }

    /**
     * add indent
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        try {
            // Writes indent tab characters; a zero or negative count writes nothing.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception ignored) {
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787285L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null when the key is absent or holds JSON null, so callers need not tell the two
     * apart. Otherwise it returns getString's result, and any JSONException that getString raises
     * propagates. json must not be null, since has is called on it directly.
     */
    public static String optStringOrNull(JSONObject json, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!json.has(key) || json.isNull(key)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205787285L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        } else {
            String res = json.getString(key);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205787285L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
    }
}

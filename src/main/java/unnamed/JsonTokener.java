/*
 * Parses JSON text leniently from a single string, using one cursor pos that every method reads
 * and advances. nextValue is the entry point: it calls nextClean to skip whitespace and comments,
 * then sends the first significant character to readObject, readArray, nextString or readLiteral,
 * and the first two call nextValue again for nested values. Beyond strict JSON it accepts
 * single-quoted strings, unquoted words, ';' as a separator, '=' or '=>' after keys, hexadecimal
 * and octal integers, and '#', '//' and block comments. The public next, nextTo and skip methods
 * move the same cursor, so mixing them with nextValue resumes exactly where the last call stopped.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTokener {

    private final String text;
    private int pos;

    /**
     * If the input starts with the decoded prefix, exactly one character is dropped, whatever the
     * prefix's length.
     */
    public JsonTokener(String json) {
        if (json != null && json.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            json = json.substring(1);
        }
        text = json;
    }

    /**
     * hadTrailingComma is never reset, so it only matters for a ']' that follows a separator or
     * begins the array. Traces: "[]" gives an empty array, "[1,2]" gives [1,2], "[1,]" gives
     * [1,null], and "[,]" gives [null,null].
     */
    private JSONArray readArray() throws JSONException {
        JSONArray array = new JSONArray();
        boolean hadTrailingComma = false;
        while (true) {
            int next = nextClean();
            switch (next) {
                case -1: {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                case ',':
                case ';': {
                    hadTrailingComma = true;
                    array.put(null);
                    break;
                }
                case ']': {
                    if (hadTrailingComma) {
                        array.put(null);
                    }
                    return array;
                }
                default: {
                    // Puts back the character nextClean consumed so that nextValue sees the start
                    // of the element.
                    pos--;
                    array.put(nextValue());
                    switch (nextClean()) {
                        case ',':
                        case ';':
                            hadTrailingComma = true;
                            break;
                        case ']':
                            return array;
                        default:
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }

    /**
     * Reads name and value pairs until '}'. Names must come back from nextValue as a String,
     * either quoted or an unquoted word that is not a number or keyword; an unquoted 1 becomes an
     * Integer and is rejected with its class name.
     */
    private JSONObject readObject() throws JSONException {
        JSONObject result = new JSONObject();

        int next = nextClean();
        if (next == '}') {
            return result;
        } else if (next != -1) {
            pos--;
        }
        while (true) {
            Object name = nextValue();
            if (!(name instanceof String)) {
                if (name == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name.getClass().getName());
                }
            }
            int separator = nextClean();
            if (separator != ':' && separator != '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            }
            // Skips an optional '>' after the separator, so both "=>" and ":>" are accepted.
            if (pos < text.length() && text.charAt(pos) == '>') {
                pos++;
            }
            // A repeated name replaces the earlier value through JSONObject.put.
            result.put((String) name, nextValue());
            switch (nextClean()) {
                case ',':
                case ';':
                    break;
                case '}':
                    return result;
                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called with pos just after a backslash. It consumes the escape letter, and for 'u' also the
     * four hex digits; any letter not listed, such as a quote, slash or backslash, stands for
     * itself.
     */
    private char readEscape() throws JSONException {
        char escaped = text.charAt(pos++);
        switch (escaped) {
            case 'u':
                if (pos + 4 > text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String hex = text.substring(pos, pos + 4);
                pos += 4;
                try {
                    return (char) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
                }
            case 't':
                return '\t';
            case 'b':
                return '\b';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 'f':
                return '\f';
            default:
                return escaped;
        }
    }

    /**
     * Returns the text from pos up to, but not including, the first line break or excluded
     * character, leaving pos on that character; the result may be empty.
     */
    private String nextUntil(String excluded) {
        int start = pos;
        while (pos < text.length()) {
            char current = text.charAt(pos);
            if (current == '\r' || current == '\n') {
                break;
            }
            if (excluded.indexOf((int) current) != -1) {
                break;
            }
            pos++;
        }
        return text.substring(start, pos);
    }

    /**
     * Moves pos past the first CR or LF. For "\r\n" only the '\r' is consumed, and nextClean then
     * skips the '\n' as whitespace.
     */
    private void skipLine() {
        for (; pos < text.length(); pos++) {
            char ch = text.charAt(pos);
            if (ch == '\r' || ch == '\n') {
                pos++;
                return;
            }
        }
    }

    /**
     * Returns an object which is {@code JSONObject.NULL}, {@code Boolean},
     * {@code Integer}, {@code Long}, {@code Double} or {@code String}, or throws.
     */
    private Object readLiteral() throws JSONException {
        // An empty result means pos was already on a delimiter or a line break, and that is
        // rejected below.
        String literal = nextUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JSONObject.NULL;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // Literals without a dot are first tried as integers. Two prefixes select base 16 and drop
        // two characters; a one-character prefix selects base 8, but only when something follows
        // it.
        if (literal.indexOf('.') == -1) {
            int base = 10;
            String number = literal;
            if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                number = number.substring(2);
                base = 16;
            } else if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && number.length() > 1) {
                number = number.substring(1);
                base = 8;
            }
            try {
                long longValue = Long.parseLong(number, base);
                // don't use a Long if an int would do
                if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                    return (int) longValue;
                } else {
                    return longValue;
                }
            } catch (NumberFormatException e) {
                /*
                 * This only happens for integral numbers greater than
				 * Long.MAX_VALUE, numbers in exponential form (5e-10) and
				 * unquoted strings. Fall through to try floating point.
				 */
            }
        }
        // Decimal and exponent forms end up here; "1e3" fails the integer parse and becomes
        // 1000.0, while a word that Double.valueOf rejects is returned as a String.
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException ex) {
            /*
             * Not a number: treat it as a string
			 */
            return new String(literal);
        }
    }

    /**
     * Returns the next significant character as an int, or -1 at end of input. A '/' is returned
     * as itself when it is the last character or is not followed by '/' or '*'.
     */
    private int nextClean() throws JSONException {
        while (pos < text.length()) {
            char ch = text.charAt(pos++);
            switch (ch) {
                case '\t':
                case ' ':
                case '\n':
                case '\r':
                    continue;
                case '/':
                    if (pos == text.length()) {
                        return ch;
                    }
                    char comment = text.charAt(pos);
                    switch (comment) {
                        case '/':
                            pos++;
                            skipLine();
                            break;
                        case '*':
                            pos++;
                            int commentEnd = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
                            if (commentEnd == -1) {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Moves pos two characters past where the closing marker begins; an
                            // unterminated block comment throws instead.
                            pos = commentEnd + 2;
                            break;
                        default:
                            return ch;
                    }
                    break;
                case '#':
                    skipLine();
                    break;
                default:
                    return ch;
            }
        }
        return -1;
    }

    /**
     * The delimiter is not consumed; the text up to it or to the end of the line is returned
     * trimmed.
     */
    public String nextTo(char delimiter) {
        String delimiterString = String.valueOf(delimiter);
        return nextUntil(delimiterString).trim();
    }

    /**
     * Only builds the exception, so callers must throw it; the message is followed by this
     * tokener's toString.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    public String nextTo(String delimiters) {
        if (delimiters == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextUntil(delimiters).trim();
    }

    /**
     * Because next() returns 0 at end of input, running out of text counts as a mismatch unless c
     * is 0.
     */
    public char next(char c) throws JSONException {
        char result = next();
        if (result != c) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        return result;
    }

    /**
     * Takes exactly count characters or throws without moving pos; a count of 0 returns an empty
     * string.
     */
    public String next(int count) throws JSONException {
        if (pos + count > text.length()) {
            throw syntaxError(count + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = text.substring(pos, pos + count);
        pos += count;
        return result;
    }

    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch (c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '\'':
            case '"':
                // The opening quote is passed on, so a string must close with the same kind of
                // quote it opened with.
                return nextString((char) c);
            default:
                // Steps back so that readLiteral reads the literal from its first character.
                pos--;
                return readLiteral();
        }
    }

    /**
     * At end of input this returns 0 and leaves pos unchanged.
     */
    public char next() {
        return (pos < text.length()) ? text.charAt(pos++) : 0;
    }

    public String nextString(char quote) throws JSONException {
		/*
		 * For strings that are free of escape sequences, we can just extract
		 * the result as a substring of the input. But if we encounter an escape
		 * sequence, we need to use a StringBuilder to compose the result.
		 */
        StringBuilder builder = null;

        /* the index of the first character not yet appended to the builder. */
        int start = pos;

        // Trace for the input a\nb": the backslash appends "a" and then a newline from readEscape,
        // start moves past 'n', and the closing quote appends "b".
        while (pos < text.length()) {
            int c = text.charAt(pos++);
            if (c == quote) {
                if (builder == null) {
                    return new String(text.substring(start, pos - 1));
                } else {
                    builder.append(text, start, pos - 1);
                    return builder.toString();
                }
            }

            if (c == '\\') {
                // A backslash as the last character throws before readEscape can read past the end
                // of the text.
                if (pos == text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(text, start, pos - 1);
                builder.append(readEscape());
                start = pos;
            }
        }

        // Reached only when the text ends before the closing quote.
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean more() {
        return pos < text.length();
    }

    /**
     * Moves back one character, but never below 0.
     */
    public void back() {
        if (--pos == -1) {
            pos = 0;
        }
    }

    /**
     * Leaves pos just after the first occurrence of thru at or after pos, or at the end of the
     * text if there is none.
     */
    public void skipPast(String thru) {
        int thruStart = text.indexOf(thru, pos);
        pos = (thruStart == -1) ? text.length() : (thruStart + thru.length());
    }

    /**
     * Same as nextClean, but end of input is returned as '\0'.
     */
    public char nextCleanChar() throws JSONException {
        int next = nextClean();
        return next == -1 ? '\0' : (char) next;
    }

    /**
     * On a match pos stops on the character itself, not after it; on a miss pos is unchanged and
     * '\0' is returned.
     */
    public char skipTo(char to) {
        int index = text.indexOf(to, pos);
        if (index != -1) {
            pos = index;
            return to;
        } else {
            return '\0';
        }
    }

    @Override
    public String toString() {
        // Combines the cursor position and the full text; syntaxError adds this to every error
        // message.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
    }

    /**
     * Gives the value 0 to 15 of one hex digit in either case, for example 'c' gives 12, and -1
     * for any other character.
     */
    public static int hexValue(char hex) {
        if (hex >= '0' && hex <= '9') {
            return hex - '0';
        } else if (hex >= 'A' && hex <= 'F') {
            return hex - 'A' + 10;
        } else if (hex >= 'a' && hex <= 'f') {
            return hex - 'a' + 10;
        } else {
            return -1;
        }
    }
}

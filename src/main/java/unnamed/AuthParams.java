/*
 * Builds a set of string fields from a string map. Three fields are copied from entries whose keys
 * match decoded constants. Four more are cut out of one of those entries, the raw payload, by
 * splitting it on a decoded separator and matching each piece against decoded prefixes. Each cut
 * piece loses its prefix and, when the unwrap flag is set, a leading and trailing marker. A field
 * with no matching key or prefix stays null, and no method changes the fields after construction.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthParams {

    // Values read from the extras map and its payload
    private String landingUrl;
    private String imageUrl;
    private String clientId;
    private String rawPayload;
    private String token;
    private String title;
    private String description;

    // Reads the fields from the map and from the parts of the payload
    public AuthParams(Map<String, String> extras, boolean unwrap) {
        // A null map leaves all seven fields null.
        if (extras == null) {
            return;
        }
        // Iterate over extras map to extract relevant fields
        for (String key : extras.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.clientId = extras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawPayload = extras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.token = extras.get(key);
            }
        }
        // Without a payload the four derived fields stay null, and returning here keeps split from
        // being called on null.
        if (this.rawPayload == null) {
            return;
        }
        // Split the payload and assign each part by its prefix
        for (String item : this.rawPayload.split(StringDecoder.decode(new byte[]{11}, new byte[]{}))) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // stripPrefix runs before stripWrapper, so the marker checks see the value after
                // its prefix has been removed.
                this.description = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), unwrap);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.title = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), unwrap);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.imageUrl = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), unwrap);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.landingUrl = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), unwrap);
            }
        }
    }

    // Optionally strips a leading and a trailing marker
    private String stripWrapper(String input, boolean unwrap) {
        long startTime = System.currentTimeMillis();
        String result = input;
        // Null or empty input, or unwrap set to false, returns the input unchanged; isEmpty also
        // keeps startsWith from being called on null.
        if (unwrap && !TextUtils.isEmpty(result)) {
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst takes a regular expression, so the marker is matched as a pattern,
                // not as literal text.
                result = result.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only the last character is dropped, whatever the length of the trailing marker.
                result = result.substring(0, result.length() - 1);
            }
        }

        // Elapsed wall-clock time is compared with a fixed threshold, and the print runs only when
        // that threshold is exceeded; the result is returned either way.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the text from index prefix.length() to the end. Every caller checks startsWith
     * first, so the index is in range, and a piece equal to its prefix yields an empty string.
     */
    private String stripPrefix(String prefix, String value) {
        long startTime = System.currentTimeMillis();
        String result = value.substring(prefix.length(), value.length());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like the other getters, returns the stored field, or null when the constructor found no
     * matching key or prefix.
     */
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.imageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getClientId() {
        long startTime = System.currentTimeMillis();
        String result = this.clientId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRawPayload() {
        long startTime = System.currentTimeMillis();
        String result = this.rawPayload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = this.token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Joins decoded labels with only four of the seven fields: image URL, client id, token and raw
     * payload. Any null field appears as the text null through string concatenation.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Generate a string representation of the object's fields
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.imageUrl +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.clientId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.token +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.rawPayload +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Builds encoded link strings, most of them by taking the value returned by
 * DeviceInfoHelper.getDeviceIdentifier for the context from DebugConfig, appending a path fragment
 * and call arguments, URL-encoding that piece and putting a decoded prefix in front. Every fixed
 * string piece comes from StringDecoder.decode, either once into the static fields or afresh
 * inside each call. Some methods navigate instead of returning a string, through
 * RouterUtils.navigateWithArgs or an ARouter postcard. Several builders nest one encoded link
 * inside another, so the same path appears both on its own and inside a second encoded copy. The
 * class holds only static final fields, so its methods keep no state between calls and can be
 * called in any order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppUrlBuilder {

    /**
     * Fragments decoded a single time during class initialization, unlike the inline decode calls
     * in the methods, which run on every call. Builders append these after the identifier before
     * encoding. The private ones are read only by methods of this class.
     */
    public static final String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraSegment = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondarySegment = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String homeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ratioKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String modeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String linkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String hashKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String shareSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String styleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pairKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String schemeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String metaKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String altKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String originKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String markerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pairPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refSuffixKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formatArgKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uses the one-argument URLEncoder.encode, which encodes with the platform default charset and
     * turns a space into '+' and '/' into %2F. The identifier and its appended path therefore
     * become one opaque segment behind the prefix.
     */
    public static String buildEncodedBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Navigates instead of returning a value. The raw, unencoded identifier plus a decoded path
     * goes to RouterUtils.navigateWithArgs, with null as the second argument.
     */
    public static void openBaseUrl() {
        RouterUtils.navigateWithArgs(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike its neighbours, this uses the two-argument URLEncoder.encode with a decoded charset
     * name, and that overload declares UnsupportedEncodingException.
     */
    public static String buildSplitEncodedUrl() {
        String schemePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String result = null;
        try {
            result = URLEncoder.encode(
                    DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + nameSuffix,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
        } catch (UnsupportedEncodingException e) {
            // When the charset name is not supported, the trace is printed and result stays null.
            // String concatenation then returns the prefix followed by the text "null".
            e.printStackTrace();
        }
        return schemePrefix + result;
    }

    public static String buildEncodedPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + nameKey);
    }

    /**
     * Nothing is encoded here: the identifier, tokenKey and suffix are joined as they are, so
     * reserved characters in suffix pass through unchanged. A null suffix is appended as the text
     * "null".
     */
    public static String buildPathWithSuffix(String suffix) {
        return DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + tokenKey + suffix;
    }

    /**
     * Builds an ARouter postcard for a decoded route and puts arg1 and arg2 into its extras under
     * two decoded keys. navigation() then opens the route.
     */
    public static void navigateWithIntArgs(int arg1, int arg2) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), arg1)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), arg2)
                .navigation();

    }

    public static String buildEncodedQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + queryKey);
    }

    /**
     * Uses the same route mechanism with three fixed boolean extras (true, false, true) and arg1
     * as a string extra. If two of the decoded keys were equal, the later put would replace the
     * earlier value.
     */
    public static void navigateWithBooleanArgs(String arg1) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), arg1)
                .navigation();
    }

    /**
     * key is encoded together with pairKey and a decoded separator, so callers pass it unencoded.
     * A key that is already encoded gets encoded twice, for example "%20" becomes "%2520".
     */
    public static String buildEncodedKeyedUrl(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + pairKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + key);
    }

    /**
     * Returns one of two decoded strings, chosen by an exact, case-sensitive equals between the
     * identifier and a decoded constant.
     */
    public static String chooseVariantByHost() {
        return DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * tag is encoded along with the identifier and altKey, so reserved characters in tag, such as
     * '&', end up escaped, here as %26.
     */
    public static String buildEncodedTaggedUrl(String tag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + altKey + tag);
    }

    /**
     * Assembles three parts: the prefix, the encoded identifier plus sharePathSuffix, and a
     * decoded joiner followed by the encoding of prefix and path together. A ':' in the prefix
     * stays literal at the front but becomes %3A in the tail copy.
     */
    public static String buildTripleEncodedUrl() {

        String schemePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondPart = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + sharePathSuffix;
        String firstPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(schemePrefix + secondPart);
        return schemePrefix + URLEncoder.encode(secondPart) + firstPart;
    }

    /**
     * Writes the finished link to the error log under a decoded tag, then returns it. encode runs
     * twice on the same input, so the logged text and the returned text are identical.
     */
    public static String logAndBuildEncodedUrl() {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + shareKey;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + first + URLEncoder.encode(second));
        return first + URLEncoder.encode(second);
    }

    /**
     * A plain substring test against the static markerKey. arg1 must not be null, or contains
     * throws NullPointerException.
     */
    public static boolean containsMarker(String arg1) {
        return arg1.contains(markerKey);
    }

    /**
     * Uses the same three-part nesting as buildTripleEncodedUrl, with pathKey, a decoded separator
     * and index inside the path. index is written in decimal, so -3 gives "-3", and URLEncoder
     * leaves its '-' unchanged.
     */
    public static String buildIndexedTripleUrl(int index) {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + pathKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String third = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(first + second);
        return first + URLEncoder.encode(second) + third;
    }

    public static String buildEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + versionKey);
    }

    /**
     * Encodes the identifier followed by homeKey behind a decoded prefix.
     */
    public static String buildEncodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + homeKey);
    }

    public static String buildEncodedSignUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + signKey);
    }

    /**
     * key follows channelKey directly with no separator, and both are encoded together.
     */
    public static String buildEncodedChannelUrl(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + channelKey + key);
    }

    /**
     * Ignores the identifier. DeviceInfoHelper.isDefaultSourceB() picks which fixed decoded string
     * gets encoded behind the shared prefix. selectSchemeString makes the same boolean choice but
     * returns its strings bare.
     */
    public static String buildEncodedSchemeUrl() {
        String schemePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceInfoHelper.isDefaultSourceB()) {
            return schemePrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return schemePrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds its encoded part from the same appPathKey that buildEncodedHomeUrl uses.
     */
    public static String buildEncodedAppUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + appPathKey);
    }

    public static String selectSchemeString() {
        boolean condition = DeviceInfoHelper.isDefaultSourceB();
        if (condition) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same nesting as buildIndexedTripleUrl, with its own decoded scheme, separator and joiner.
     * The scheme is encoded only inside the tail copy.
     */
    public static String buildTaggedIndexUrl(int index) {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathPart = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + pathKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(scheme + pathPart);
        return scheme + URLEncoder.encode(pathPart) + encoded;
    }

    public static String buildEncodedSizeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + sizeKey);
    }

    /**
     * Encodes the same markerKey that containsMarker searches for. Passing this result to
     * containsMarker finds the marker only if encoding leaves markerKey's characters unchanged.
     */
    public static String buildEncodedMarkerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + markerKey);
    }

    public static String buildEncodedModeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + modeKey);
    }

    public static String buildEncodedStyleUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + styleKey);
    }

    /**
     * Uses Uri.encode instead of URLEncoder, so a space becomes %20 rather than '+', and -_.!~*'()
     * stay unescaped. The decoded pattern receives identifier, formatArgKey, key, value and
     * timestamp in that order. String.format throws MissingFormatArgumentException if the pattern
     * has more placeholders than these five.
     */
    public static String buildFormattedUrl(String key, String value, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()),
                        formatArgKey,
                        key,
                        value,
                        timestamp));
    }

    /**
     * Argument order is swapped in the output: second is appended before first, each behind its
     * own decoded separator.
     */
    public static String buildEncodedPairUrl(String first, String second) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + pairPathKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + second
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + first);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and both give the plain identifier plus
     * originKey. Otherwise a decoded separator and status are added before encoding.
     */
    public static String buildTitledUrl(String status) {
        String first = TextUtils.isEmpty(status) ? URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + originKey) : URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + originKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        // first is already encoded when it is substituted into the decoded format pattern.
        String second = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        // second is encoded again here, so a space in status that became '+' in first appears as
        // %2B in this copy. The result is the formatted link followed by a decoded joiner and that
        // encoded copy.
        String third = StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(second);
        return second + third;
    }

    /**
     * ratio is appended through Double.toString: 0.5 gives "0.5", 2 gives "2.0", 1e7 gives
     * "1.0E7", and NaN gives "NaN".
     */
    public static String buildEncodedRatioUrl(double ratio) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + ratioKey + ratio);
    }

    /**
     * Shares sizeKey with buildEncodedSizeUrl and adds a decoded separator and label before
     * encoding.
     */
    public static String buildEncodedLabelUrl(String label) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + sizeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
    }

    /**
     * Encodes exactly the string that buildRawHostPath returns, so both methods stay in step on
     * tagKey.
     */
    public static String buildEncodedIdUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(buildRawHostPath());
    }

    public static String buildEncodedDetailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + detailPathKey);
    }

    /**
     * Returns the identifier plus tagKey unencoded. The raw form is used here, and the encoded
     * form by buildEncodedIdUrl.
     */
    public static String buildRawHostPath() {
        return DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + tagKey;
    }

    /**
     * index follows indexKey directly in decimal, for example 12 gives "12".
     */
    public static String buildEncodedIndexUrl(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + indexKey + index);
    }

    public static String buildEncodedRefUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + refSuffixKey);
    }

    public static String buildEncodedNameUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + versionTagKey);
    }

    /**
     * Follows the same raw navigation pattern as openBaseUrl, with its own decoded path.
     */
    public static void openUrlNoArgs() {
        RouterUtils.navigateWithArgs(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Does not use the identifier. ConfigConstants.crashEndpoint, placed between two decoded
     * pieces, is what gets encoded behind the prefix.
     */
    public static String buildEncodedSuffixUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.crashEndpoint
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * StringBuffer.append writes int values in decimal and booleans as "true" or "false". For
     * example, countValue 5, index 0 and enabled false give 5, 0 and false, separated by the
     * decoded pieces, before the whole part is encoded.
     */
    public static String buildStringBufferUrl(
            String name,
            int countValue,
            int index,
            boolean enabled) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(
                new StringBuffer(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()))
                        .append(detailKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(name)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(countValue)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(index)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(enabled)
                        .toString()))
                .toString();
    }

    /**
     * Same layout as buildStringBufferUrl but with doubles. append(double) uses Double.toString,
     * so 3 appears as "3.0" and 0.25 as "0.25".
     */
    public static String buildDoubleUrl(String name, double valueA, double valueB, boolean enabled) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(
                new StringBuffer(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()))
                        .append(detailKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(name)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(valueA)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(valueB)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(enabled)
                        .toString()))
                .toString();
    }

    /**
     * Passes null, so buildTitledUrl takes its empty-status branch.
     */
    public static String buildTitledDefaultUrl() {
        return buildTitledUrl(null);
    }

    /**
     * tag is inserted raw, not encoded, right after the decoded prefix. Only the identifier plus
     * countKey and count is encoded, after two further decoded pieces.
     */
    public static String buildTaggedStringUrl(String tag, int count) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(
                        DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                                + countKey + count))
                .toString();
    }

    /**
     * Encodes the same pairKey path as buildEncodedKeyedUrl, but without its separator and key.
     */
    public static String buildEncodedLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + pairKey);
    }

    public static String buildEncodedHomeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + appPathKey);
    }

    /**
     * crashEndpoint follows versionPathKey directly, and both are encoded with the identifier.
     */
    public static String buildEncodedVersionTagUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + versionPathKey + ConfigConstants.crashEndpoint);
    }

    public static String buildEncodedShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + shareSuffix);
    }

    /**
     * A decoded separator sits between positionKey and index, which is written in decimal.
     */
    public static String buildEncodedPositionUrl(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
    }

    /**
     * Follows the same raw navigation pattern as openBaseUrl.
     */
    public static void openDefaultUrl() {
        RouterUtils.navigateWithArgs(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedCountUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext())
                + schemeKey);
    }

    /**
     * flags is written in decimal and enabled as 1 or 0, unlike the true/false text in
     * buildStringBufferUrl. For example, flags 6 with enabled true yields 6 and 1 between decoded
     * separators.
     */
    public static String buildFlaggedUrl(int flags, boolean enabled) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + flagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled ? 1 : 0));
    }

    public static String buildEncodedMetaUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + metaKey);
    }

    /**
     * Three-part nesting with refKey: prefix, encoded path, then a decoded joiner with the
     * encoding of prefix and path together.
     */
    public static String buildEncodedPrefixPairUrl() {
        String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathPart = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + refKey;
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(scheme + pathPart);
        return scheme + URLEncoder.encode(pathPart) + encoded;
    }

    public static String buildEncodedOriginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + linkKey);
    }

    /**
     * Encodes the identifier followed by rootKey behind a decoded prefix.
     */
    public static String buildEncodedRootUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + rootKey);
    }

    /**
     * Encodes the identifier followed by hashKey behind a decoded prefix.
     */
    public static String buildEncodedHashUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getAppContext()) + hashKey);
    }
}

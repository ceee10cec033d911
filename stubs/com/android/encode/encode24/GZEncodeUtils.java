// Stand-in for the private encode24 library's GZEncodeUtils (request/response body codec): no key or codec is available, so bodies pass as they stand.
package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;

public class GZEncodeUtils {
    public static String aEn3(String text) {
        return text;
    }

    public static String aDe3(String text) {
        return text;
    }

    public static String aDe3(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}

// Stand-in for the private encode24 library's AESUtils: no key is available, so the text passes as it stands.
package com.android.encode.encode24;

public class AESUtils {
    public static String encrypt(String text) {
        return text;
    }
}

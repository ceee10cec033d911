package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import unnamed.Md5Utils;

/**
 * The SDK's request codec. Its cipher key lives in a native library that is not part of this
 * source, so bodies pass as they stand (as the encode24 stand-in does); signatures are the MD5
 * of the signed text and the compressed form is gzip in Base64.
 */
public final class Convert {
    private Convert() {
    }

    /**
     * Returns its argument unchanged, so encode and decode round-trip exactly, and a null stays
     * null.
     */
    public static String encode(String text) {
        return text;
    }

    public static String encode(JSONObject json) {
        return json.toString();
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * On an IOException this returns the plain JSON text, so the result alone does not show
     * whether it was compressed.
     */
    public static String encodeCompressed(JSONObject json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return json.toString();
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The MD5 is taken over toString's text. The same keys inserted in a different order give a
     * different sign.
     */
    public static String sign(JSONObject json) {
        return Md5Utils.md5Hex(json.toString());
    }

    /**
     * convert and convertCompact both return sign's value, so for the same JSON they are equal.
     */
    public static String convert(JSONObject json) {
        return sign(json);
    }

    public static String convertCompact(JSONObject json) {
        return sign(json);
    }

    public static String aEn1(String text) {
        return text;
    }

    public static String aDe1(String text) {
        return text;
    }
}

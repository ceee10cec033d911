/*
 * Signs JSON request payloads. attachSignature adds a secret transformed by StringCodec.encode and
 * an uppercase hex MAC of selected payload fields, under two decoded keys. The secret comes from
 * the AppHolder service and is cached in a volatile static field. The MAC key is the app id from
 * the same service. computeSignature builds the signed text with buildSignatureBase and hashes it
 * with hmacHex. A missing secret, a missing app id or a MAC failure leaves the payload unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    private static final String tokenKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String signatureKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String macAlgorithm = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String charset = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static void attachSignature(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The secret is fetched before the signature, so an error while loading it propagates
        // before any hashing is done.
        String secret = getSecretKey();
        String signature = computeSignature(payload);
        // Both values must be non-empty or nothing is added. If the second put throws, the first
        // key has already been written.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                payload.put(tokenKey, secret);
                payload.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null when the app id is empty or the MAC cannot be computed; attachSignature treats
     * null as no signature.
     */
    private static String computeSignature(JSONObject data) {
        long startTime = System.currentTimeMillis();
        String signature = null;
        String appId = loadAppId();
        if (TextUtils.isEmpty(appId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787270L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        String rawData = buildSignatureBase(data);

        try {
            signature = hmacHex(appId, rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return signature;
    }

    /**
     * Takes the payload text from one field. If that field is empty and a second field exists, it
     * uses that field's value passed through StringCodec.decode, and keeps the undecoded value if
     * decoding throws. optString yields an empty string and optLong yields zero for missing
     * fields, so a base is built even for an empty payload: the three literals, with empty texts
     * and a trailing 0.
     */
    private static String buildSignatureBase(JSONObject data) {
        long startTime = System.currentTimeMillis();
        String rawData = data.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (TextUtils.isEmpty(rawData) && data.has(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            rawData = data.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

            try {
                rawData = StringCodec.decode(rawData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The pieces come in a fixed order: literal, a string field, literal, the chosen text,
        // literal, then a numeric field. Changing this order changes every signature.
        String signatureBase = new StringBuilder()
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(data.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )))
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(rawData)
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .append(data.optLong(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )))
                .toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return signatureBase;
    }

    /**
     * Assigned only inside the lock in getSecretKey; volatile makes the assigned value visible to
     * threads that read it without locking.
     */
    private static volatile String cachedSecret;

    private static String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // An empty raw key leaves the cache null, so the next call loads again. An exception from
        // encode is printed and also leaves the cache null.
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                try {
                    String rawKey = loadSecretKey();
                    try {
                        cachedSecret = TextUtils.isEmpty(rawKey) ? null : StringCodec.encode(rawKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787270L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    // Failures from loadSecretKey are rethrown to the caller after the timing
                    // check, unlike encode errors, which are swallowed.
                    throw e;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return cachedSecret;
    }

    /**
     * Key and content are both converted with the charset constant. An unknown algorithm or
     * charset throws, and computeSignature catches it.
     */
    private static String hmacHex(String key, String content) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charset), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(keySpec);

        byte[] digest = mac.doFinal(content.getBytes(charset));
        StringBuilder hexBuilder = new StringBuilder();

        for (byte b : digest) {
            // The expression groups as (b & 0xFF) | 0x100, giving three hex digits whose last two
            // keep a leading zero. Byte 5 gives 105, kept as 05; byte -1 gives 1ff, kept as ff.
            String hex = Integer.toHexString(b & 0xFF | 0x100);
            hexBuilder.append(hex.substring(1, 3));
        }

        // Uppercasing turns ff into FF; the result has two characters per digest byte.
        String finalHex = hexBuilder.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return finalHex;
    }

    private static String loadSecretKey() {
        long startTime = System.currentTimeMillis();
        // The service is looked up on every call, but getSecretKey calls this only while no secret
        // is cached.
        String secret = ServiceRegistry.getService(AppHolder.class).getSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return secret;
    }

    private static String loadAppId() {
        long startTime = System.currentTimeMillis();
        // String.valueOf turns the app id into text, which serves both for the emptiness check and
        // as the MAC key.
        String appId = String.valueOf(ServiceRegistry.getService(AppHolder.class).getAppId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787270L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return appId;
    }
}

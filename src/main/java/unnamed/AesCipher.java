/*
 * Encrypts and decrypts strings with javax.crypto, using a key and IV that padKey first forces to
 * 16 characters. Ciphertext is carried as Base64 text, and plaintext is read and written as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * The first argument is the Base64 ciphertext and src is the key text. To round-trip, both the
     * key and the IV must match the raw values given to encrypt.
     */
    public static String decrypt(String secretKey, String src, String iv) throws Exception {
        iv = padKey(iv);
        src = padKey(src) ;

        // getBytes uses the platform default charset, so non-ASCII characters can make 16
        // characters encode to more than 16 bytes.
        SecretKeySpec key = new SecretKeySpec(src.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] result = cipher.doFinal(Base64.decode(secretKey, Base64.DEFAULT));
        return new String(result, StandardCharsets.UTF_8);
    }

    public static String encrypt(String src, String key, String iv) throws Exception {
        iv = padKey(iv);
        key = padKey(key);

        SecretKeySpec sKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] result = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, and decrypt's DEFAULT Base64 decoding accepts it.
        return new String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // Pads on the left or truncates so the result is 16 characters long
    private static String padKey(String key) {
        // For example, a 10-character key gives diff -6, so six copies of the pad string are
        // prepended. A 20-character key gives diff 4 and is cut to its first 16 characters.
        int diff = key.length() - 16;
        if (diff < 0) {
            StringBuilder padding = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                padding.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            key = padding + key;
        } else if (diff > 0) {
            key = key.substring(0, 16);
        }
        return key;
    }
}

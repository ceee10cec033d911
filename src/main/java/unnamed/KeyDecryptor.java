/*
 * Decrypts text with a private key by delegating directly to ConvertR.decryptByPrivate.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class KeyDecryptor {

    public static String decrypt(String privateKey, String encryptedText) {

        return ConvertR.decryptByPrivate(privateKey, encryptedText);

    }

}

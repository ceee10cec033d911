package unnamed;

import java.security.SecureRandom;

/**
 * Makes the one-time nonce a content-SDK sign-in string is signed with.
 */
public final class SignKeyProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignKeyProvider() {
    }

    public static String generateKey() {
        // 16 bytes from one shared SecureRandom, so every call gives a fresh key.
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Md5Utils.bytesToHex(bytes);
    }
}

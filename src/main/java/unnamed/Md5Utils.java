/*
 * Computes message digests of a file or a string and turns them into hex text, taking each
 * MessageDigest algorithm name from StringDecoder.decode. The string paths build the text with
 * bytesToHex, while md5OfFile uses BigInteger. Failures are printed and end in a null or fallback
 * return rather than being thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String[] hexDigits = {};

    /**
     * Maps the whole file read-only and digests it. BigInteger.toString(16) drops leading zeros,
     * so a digest starting with byte 0x0f gives text starting with f, not 0f. Any exception leaves
     * the result null.
     */
    public static String md5OfFile(File file) {
        String md5 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5crypt = MessageDigest
                    .getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5crypt.update(byteBuffer);
            md5 = new BigInteger(1, md5crypt.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5;
    }

    // Returns the middle 16 hex characters of the digest, or the input if hashing fails
    public static String md5Short(String md5) {
        String key = null;
        try {
            MessageDigest m = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] b = m.digest(md5.getBytes());
            key = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two hex characters per byte make 32 characters for a 16-byte digest; substring(8, 24)
        // keeps characters 8 through 23.
        if (key != null && key.length() == 32) {
            return key.substring(8, 24);
        }
        return md5;
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so a negative value is shifted into 0 to 255; for example -1
        // becomes 255, giving n = 15 and m = 15.
        int r = b;
        if (r < 0) {
            r += 256;
        }
        int m = r % 16;
        int n = (r - m) / 16;
        return hexDigits[n] + hexDigits[m];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(byteToHex(bytes[i]));
        }
        return buffer.toString();
    }

    /**
     * Hashes the default-charset bytes of origin. Unlike md5Short, a failure returns null; a null
     * origin throws inside the try and also returns null.
     */
    public static String md5Hex(String origin) {
        String key = null;
        try {
            key = new String(origin);
            MessageDigest m = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] b = m.digest(key.getBytes());
            key = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }
}

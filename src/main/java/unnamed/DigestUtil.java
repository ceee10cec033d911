/*
 * Computes message digests of a file or a string and returns them as hexadecimal text. fileDigest
 * maps the file into memory and formats the digest through BigInteger. stringDigest hashes the
 * string's bytes and formats them through bytesToHex and byteToHex, which build two characters per
 * byte from the HEX_DIGITS table. The algorithm name in each method comes from a decoded string.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {

    /**
     * Lookup table indexed by a nibble value from 0 to 15 in byteToHex.
     */
    private static final String[] HEX_DIGITS = {};


    /**
     * Appends two characters per input byte in order, so an empty array gives an empty string and
     * leading zero bytes are kept.
     */
    public static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringbuffer.append(byteToHex(bytes[i]));
        }
        String result = stringbuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String fileDigest(File file) {
        long startTime = System.currentTimeMillis();
        String retStr = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file, from offset 0 to its length at this moment, read-only, and the
            // digest then reads the mapped buffer.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 makes the digest an unsigned positive number; toString(16) then drops
            // leading zeros, so a digest starting with byte 0x0A yields text starting with a
            // rather than 0a and may be shorter than stringDigest's output.
            BigInteger bi = new BigInteger(1, digest.digest());
            retStr = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retStr;

    }

    private static String byteToHex(byte b) {
        long startTime = System.currentTimeMillis();
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example -1 becomes
        // 255, which splits into nibbles 15 and 15.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        String result = HEX_DIGITS[d1] + HEX_DIGITS[d2];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String stringDigest(String s) {
        long startTime = System.currentTimeMillis();
        String retStr = null;
        try {
            // The copy is assigned before hashing, so if the digest lookup or hashing fails the
            // method returns this copy of the input rather than null; a null input fails here and
            // returns null.
            retStr = new String(s);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that setting.
            byte[] bytes = digest.digest(retStr.getBytes());
            retStr = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retStr;
    }


}

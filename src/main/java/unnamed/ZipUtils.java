/*
 * Turns strings into compressed bytes and back in two formats: a one-entry ZIP archive
 * (compress/decompress) and a deflate stream (deflateString/inflateString). All four methods
 * encode or decode text with charsetName. Null or empty input and I/O failures are printed where
 * caught and come back as null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Both directions must use this same charset, or non-ASCII text would not survive a round
     * trip.
     */
    public static final String charsetName = StringFog.decrypt(new byte[]{},
            new byte[]{});

    /** 压缩指定的字符串
     * @param str 要压缩的目标字符串
     * @return 压缩后的二进制数据流，出现异常时返回null
     */
    public static byte[] compress(String str) {
        // TextUtils.isEmpty is true for both null and "", so an empty string gives null rather
        // than an empty archive.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // 创建一个新的 byte 数组输出流 & zip输出流
        ByteArrayOutputStream baos = null;
        ZipOutputStream gzip = null;

        try {
            // 创建一个新的 byte 数组输出流
            baos = new ByteArrayOutputStream();
            // 使用默认缓冲区大小创建新的ZIP输出流
            gzip = new ZipOutputStream(baos);

            ZipEntry entry = new ZipEntry(StringFog.decrypt(new byte[]{},
                    new byte[]{}));
            gzip.putNextEntry(entry);
            // 将字节数组写入当前ZIP条目数据
            gzip.write(str.getBytes(charsetName));
            gzip.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 关闭zip输出流
            if (gzip != null) {
                try {
                    // Closing the ZIP stream writes the end of the archive, which is why
                    // toByteArray is read only after this finally block.
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return baos.toByteArray();
    }

    /**
     * 解压缩二进制数据
     * @param compressed 压缩后的二进制数据流
     * @return 解压后的字符串
     */
    public static String decompress(byte[] compressed) {
        if (compressed == null) {
            return null;
        }

        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        ZipInputStream zis = null;

        String result = null;
        try {
            bos = new ByteArrayOutputStream();
            // 从压缩数据中创建 byte 数组输入流
            bis = new ByteArrayInputStream(compressed);
            // 从 byte 数组输入流中创建 ZipInputStream ，并且使用默认的缓冲区大小
            zis = new ZipInputStream(bis);
            // 定位到第一个条目
            zis.getNextEntry();
            int count;
            byte[] buffer = new byte[1024];
            // read returns only the bytes of the current entry and then -1, so any later entries
            // are ignored.
            while ((count = zis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }

            // Decoding runs once all bytes are gathered, so a multi-byte character split across
            // 1024-byte chunks stays intact.
            result = bos.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    public static String inflateString(byte[] b, int compressLevel, boolean append) {
        if (b == null) {
            return null;
        }
        try {
            // The flag is Inflater's nowrap: true expects raw deflate data with no zlib header, so
            // it must match the flag given to deflateString.
            Inflater inflater = new Inflater(append);
            inflater.setInput(b);

            // 固定大小的输出缓冲区，只解压一次
            byte[] buffer = new byte[2955];
            // One inflate call fills at most 2955 bytes. len is the number of bytes produced,
            // which is 0 if more input or a dictionary is needed.
            int len = inflater.inflate(buffer);
            inflater.end();

            return new String(Arrays.copyOf(buffer, len), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] deflateString(String str, int compressLevel, boolean append) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            byte[] input = str.getBytes(charsetName);

            // 输出缓冲区：输入长度 + 10 + 输入长度的四分之一
            byte[] buffer = new byte[input.length + 10 + new Double(Math.ceil(input.length * 0.25f)).intValue()];

            // A level outside 0 to 9 (or -1 for the default) throws IllegalArgumentException,
            // which the IOException catch does not handle.
            Deflater compresser = new Deflater(compressLevel, append);

            compresser.setInput(str.getBytes(charsetName));
            compresser.finish();
            // One deflate call after finish writes the stream into buffer, and the copy trims it
            // to the len bytes written.
            int len = compresser.deflate(buffer);
            compresser.end();

            return Arrays.copyOf(buffer, len);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Finds the ZIP end-of-central-directory record in the file's tail and takes the central directory
 * offset from it. It then reads the 24-byte footer just before that offset to confirm that a
 * signing block ends there. It walks the block's length-prefixed id/value pairs for the metadata
 * id, parses that value as a flat JSON object, and offers its channel entry as ChannelInfo. Every
 * failure, from a missing block to bad JSON or an I/O error, ends as null rather than an
 * exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 读取写在安装包 APK Signing Block 里的渠道信息（一个 JSON 对象，块 id 0x71777777），不影响 v2 签名。
 */
public final class ApkMetadataReader {

    private static final int METADATA_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    /**
     * The two little-endian halves of the 16-byte magic that ends a signing block; both must
     * match.
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * Size of an end record with an empty comment; its comment length sits at offset 20 and the
     * central directory offset at 16.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ApkMetadataReader() {
    }

    @Nullable
    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> metadata = readMetadata(apk);
        if (metadata == null) {
            return null;
        }
        // The channel value fills both ChannelInfo fields; metadata without a channel key yields
        // null.
        String channel = metadata.remove(CHANNEL_KEY);
        return channel == null ? null : new ChannelInfo(channel, channel);
    }

    @Nullable
    public static Map<String, String> readMetadata(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readMetadataBlock(file);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, object.getString(key));
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private static String readMetadataBlock(RandomAccessFile file) throws IOException {
        long centralDirOffset = findCentralDirectoryOffset(file);
        // The footer needs 24 bytes before the central directory, plus 8 for the block's leading
        // size, so smaller offsets cannot hold a block; this also rejects the -1 returned when no
        // end record is found.
        if (centralDirOffset < 32) {
            return null;
        }
        // 签名块尾部：块大小(8) + 魔数(16)，紧挨着中央目录
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        long blockSize = footer.getLong();
        if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        // The block size leaves out its own leading 8-byte size field, so the block starts 8 bytes
        // further back: a central directory at 4096 with size 1000 puts the start at 3088.
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // 块内依次是 (长度 8, id 4, 值) 的键值对
        ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            // A length covers the 4-byte id plus the value, so under 4, or more than is left,
            // means a malformed block and the search stops.
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) (length - 4)];
            pairs.get(value);
            if (id == METADATA_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        // The end record's comment can be up to 65535 bytes, so the window is the last 22 bytes
        // plus that much, clipped for short files.
        int maxCommentSize = (int) Math.min(0xFFFF, Math.max(0, length - EOCD_MIN_SIZE));
        ByteBuffer tail = read(file, length - EOCD_MIN_SIZE - maxCommentSize, EOCD_MIN_SIZE + maxCommentSize);
        // Comment lengths are tried from 0 upward, that is from the file end backward; a candidate
        // counts only if its comment length field equals the bytes after it, which skips a
        // signature that merely appears inside a comment.
        for (int comment = 0; comment <= maxCommentSize; comment++) {
            int pos = tail.capacity() - EOCD_MIN_SIZE - comment;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xFFFF) == comment) {
                // The offset is an unsigned 32-bit field, masked so it stays positive as a long.
                return tail.getInt(pos + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // Both ZIP and signing block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Bytes of responses as text, and the file writes and deletes of the log and cache code.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static String bytesToString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /** The response body as it stands (never null). */
    public static byte[] toBytes(byte[] data) {
        return data == null ? new byte[0] : data;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return AppFileDirs.deletePath(path);
    }

    public static void writeToFile(String content, String path, boolean append) {
        AppFileDirs.writeText(path, content, append);
    }
}

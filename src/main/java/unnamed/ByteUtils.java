package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Bytes of responses as text, and the file writes and deletes of the log and cache code.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static String bytesToString(byte[] data) {
        // Null reads as the empty string; the bytes are read as UTF-8.
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /** The response body as it stands (never null). */
    public static byte[] toBytes(byte[] data) {
        return data == null ? new byte[0] : data;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles is null for a plain file; a folder's children go first, since only an empty
        // folder can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Only this delete's result is returned; a child left behind makes a folder's delete fail.
        return file.delete();
    }

    public static void writeToFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // Makes missing parent folders so the writer can create the file.
            parent.mkdirs();
        }
        // With append false the file is overwritten; a write error is ignored and the caller isn't
        // told.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (IOException ignored) {
        }
    }
}

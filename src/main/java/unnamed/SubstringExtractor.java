/*
 * Cuts out the text that follows a start marker. It ends at an end marker when one lies beyond the
 * skipped offset, and otherwise at the end of the input. Returns null when the start marker is
 * absent.
 */
package unnamed;

public class SubstringExtractor {

    public static String extractBetweenMarkers(String input) {
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // the extracted text begins six characters after the start marker
            if (endIndex != -1) {
                if (startIndex + 6 < endIndex) {
                    return input.substring(startIndex + 6, endIndex);
                }
                // The first end marker lies at or before startIndex + 6, so the last occurrence is
                // tried instead. For example, with start 2 and end 5, the code retries with the
                // last end marker.
                endIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (endIndex != -1 && startIndex + 6 < endIndex) {
                    return input.substring(startIndex + 6, endIndex);
                }
            }
            // Throws StringIndexOutOfBoundsException when the input has fewer than startIndex + 6
            // characters.
            return input.substring(startIndex + 6);
        }
        return null;
    }
}

/*
 * Shared constants: a decoded name string and three integer codes.
 */
package unnamed;

public interface AdConstants4 {
    String NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    int CODE_PRIMARY = 1090;
    int CODE_SECONDARY = 1090;
    int CODE_TERTIARY = 1080;
}

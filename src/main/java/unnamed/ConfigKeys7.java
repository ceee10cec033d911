/*
 * Holds two constant strings that StringDecoder produces when Keys is first initialized.
 */
package unnamed;

public class ConfigKeys7 {
    public interface Keys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Holds four string constants, each computed once when the interface initializes by passing two
 * byte arrays to StringDecoder.decode.
 */
package unnamed;

public interface ConfigKeys6 {

    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String quaternaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

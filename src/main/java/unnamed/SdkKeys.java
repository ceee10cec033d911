/*
 * Holds two shared string constants, each produced by StringDecoder.decode when the interface is
 * initialised.
 */
package unnamed;

public interface SdkKeys {

    String sKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String sSecret = StringDecoder.decode(new byte[]{}, new byte[]{});

}

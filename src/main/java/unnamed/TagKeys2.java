/*
 * Holds one string constant, computed by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface TagKeys2 {
    String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

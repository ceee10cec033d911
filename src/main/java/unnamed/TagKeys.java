/*
 * Holds one decoded tag string, created when the interface loads.
 */
package unnamed;

public interface TagKeys {
  String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
}

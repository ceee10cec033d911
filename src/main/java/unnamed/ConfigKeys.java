/*
 * Holds string keys that StringDecoder decodes once, when the interface is first loaded. Interface
 * fields are implicitly public static final, so every reader shares these values.
 */
package unnamed;

public interface ConfigKeys {
  String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Groups the keys for push-message fields under their own nested interface.
   */
  interface PushKeys {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String event = StringDecoder.decode(new byte[]{}, new byte[]{});
    String name = StringDecoder.decode(new byte[]{}, new byte[]{});
    String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    String source = StringDecoder.decode(new byte[]{}, new byte[]{});
    String category = StringDecoder.decode(new byte[]{}, new byte[]{});
    String type = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}

/*
 * Combines BaseFunction and BridgeMethods into one interface and adds a shared KEY constant.
 */
package unnamed;

public interface SdkBridge extends BaseFunction , BridgeMethods {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


}

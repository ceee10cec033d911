/*
 * Holds one string constant, built by StringDecoder at interface initialization.
 */
package unnamed;

/**
 * 常量持有者
 */
public interface ConstantsHolder {

    interface Names {
        String VALUE = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}

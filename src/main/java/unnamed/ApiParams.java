/*
 * Declares seven string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays.
 */
package unnamed;

public interface ApiParams {
    /**
     * Interface fields are implicitly public static final, so every decode call here runs once,
     * when the interface is first initialized, and every user reads the same resulting strings.
     */
    String tokenField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String signatureField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String appIdField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String timestampField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String nonceField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String platformField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String versionField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}

/*
 * Declares eight interface constants, implicitly public static final, each set by
 * StringDecoder.decode when the interface is first initialized, so readers get the decoded values
 * at run time rather than inlined ones.
 */
package unnamed;

public interface ConfigKeys3 {
    String keyA = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyB = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyC = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyD = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyE = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyF = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyG = StringDecoder.decode(new byte[] {}, new byte[] {});

    String keyH = StringDecoder.decode(new byte[] {}, new byte[] {});
}

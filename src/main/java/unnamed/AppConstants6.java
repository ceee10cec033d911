/*
 * Holds shared constants: an entry limit, the text of the largest int, and labels, keys, paths and
 * messages each built by StringDecoder.decode from two byte arrays when initialized.
 */
package unnamed;

public interface AppConstants6 {
    /**
     * Compile-time constant, so readers get a copied value without initializing this interface.
     */
    int maxEntries = 1090;
    String primaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tertiaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A method call, so not a compile-time constant; it becomes "2147483647" at initialization.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * Each nested interface decodes its own fields separately, when one of them is first used.
     */
    interface KeyStrings {
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface PathStrings {
        String rootPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MessageStrings {
        String infoMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String warningMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LabelStrings {
        String titleLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitleLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String footerLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Declares string constants in nested interfaces, each computed once at class initialization by
 * StringDecoder.decode from two byte arrays, with one key per level.
 */
package unnamed;

public interface ConfigKeys4 {
    interface StorageKeys {
        String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NameKeys {
            String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface SectionKeys {
        String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SectionGroupKeys {
            String SECTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}

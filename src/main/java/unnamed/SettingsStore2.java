/*
 * Declares a settings contract: four decoded key constants, plus methods for an enabled flag, a
 * selected id, a stored string set that can be cleared, key membership, and counting how many
 * values of a given set match. Only the contract lives here; the behaviour comes from
 * implementations.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore2
{
    String KEY_FIRST = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String KEY_SECOND = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String KEY_THIRD = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String KEY_FOURTH = StringDecoder.decode(new byte[] {},
            new byte[] {});

    boolean isEnabled();
    int countMatching(Set<String> values);

    String getSelectedId();
    void setSelectedId(String id);
    void putStrings(Set<String> set);
    void clear();
    boolean contains2(String key);
    void setEnabled(boolean enabled);
}

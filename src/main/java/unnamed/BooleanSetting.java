package unnamed;

/**
 * Saves and reads one on/off flag.
 */
public interface BooleanSetting {

    boolean readFlag();

    /**
     * The argument is the flag's new value; returns whether the save went through.
     */
    boolean saveFlag(boolean save);
}

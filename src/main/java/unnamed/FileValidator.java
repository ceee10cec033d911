package unnamed;

import java.io.File;

/**
 * Checks a downloaded file before it is used.
 */
public abstract class FileValidator {

    protected File file;

    /**
     * Set the file before validate or isOptional, since both read this field.
     */
    public void setFile(File file) {
        this.file = file;
    }

    /** Throws when the file is not usable. */
    public abstract void validate() throws Exception;

    /** Whether a failed check may be ignored. */
    public abstract boolean isOptional() throws Exception;
}

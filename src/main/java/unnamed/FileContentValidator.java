/*
 * Rejects a file unless AppUtils4 accepts it as a valid APK package, throwing
 * FileNotFoundException, and the check is never optional.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileContentValidator extends FileValidator{

    @Override
    public void validate() throws Exception {
        if (!AppUtils4.isApkPackageValid(AppUtils3.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isOptional() throws Exception {
        return false;
    }
}

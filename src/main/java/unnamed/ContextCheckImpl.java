/*
 * A chain handler whose canHandle declines every context and package.
 */
package unnamed;

import android.content.Context;

public class ContextCheckImpl extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String pkgName) {
        return false;
    }
}

package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes the layout of a native ad in a container (see {@link AdLayoutBuilder}).
 */
public interface AdLayoutFactory {
    /**
     * Builds the layout inside the given container.
     */
    AdLayout createLayout(Context context, ViewGroup container);
}

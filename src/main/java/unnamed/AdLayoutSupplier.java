package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view a native ad of a slot is shown in.
 */
public interface AdLayoutSupplier {
    /**
     * The source picks which view is built for the native data.
     */
    AdLayout create(int source, Context context, ViewGroup container, NativeAdBase data);
}

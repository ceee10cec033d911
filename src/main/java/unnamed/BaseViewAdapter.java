/*
 * Extends NativeAdBase with a prepareViews that attaches nothing to the given views and only times
 * its empty body, while the ad object and optional listener go to NativeAdBase unchanged through
 * the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseViewAdapter<T> extends NativeAdBase<T> {
    public BaseViewAdapter(T ad, @Nullable AdListener3 listener) {
        super(ad, listener);
    }

    @Override
    public void prepareViews(@NonNull ViewGroup parent, @NonNull View view) {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786904L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

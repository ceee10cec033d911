/*
 * An ad controller that never shows or loads anything. It reports itself as closed, and its
 * platform name is a fixed string. Every ad type is unsupported and unavailable, and its load step
 * does nothing. It can therefore be used where a controller is required but no platform applies,
 * and callers that check isSupported or isAvailable will skip it.
 */
package unnamed;

import android.content.Context;

public class DefaultAdDelegate extends BaseAdController {
    @Override
    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        // Always true, whatever state the caller expects.
        boolean nextRow = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextRow;
    }

    @Override
    public void doLoad(Context nextRow, AdConfig2 itemToKey) {
        // Does nothing with the context or configuration; only the timing check runs.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int itemToKey) {
        long startTime = System.currentTimeMillis();
        // False for every ad type, including negative values.
        boolean nextRow = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextRow;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded anew on each call rather than cached.
        String nextRow = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextRow;
    }

    @Override
    public boolean isAvailable(int itemToKey) {
        long startTime = System.currentTimeMillis();
        boolean nextRow = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextRow;
    }
}

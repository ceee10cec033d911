/*
 * A BaseAdController that loads nothing. It calls close in its constructor, doLoad does no work,
 * isSupported reports false for every type while isAvailable reports true for every type, and
 * getPlatformName returns a name produced by StringCipher.decode.
 */
package unnamed;

import android.content.Context;

public class DefaultAdPolicy extends BaseAdController {
    /**
     * close runs during construction, so whatever BaseAdController.close does has already happened
     * before the instance reaches a caller.
     */
    public DefaultAdPolicy() {
        this.close();
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false whatever type is passed, so no ad type is ever reported as supported.
     */
    @Override
    public boolean isSupported(int type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String result = StringCipher.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for every type, the opposite answer to isSupported.
     */
    @Override
    public boolean isAvailable(int type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786979L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

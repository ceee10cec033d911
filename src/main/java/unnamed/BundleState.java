/*
 * Copies five values, two ints, two strings and a float, out of a Bundle when constructed and
 * exposes them through getters. The values are read once, so later changes to the Bundle are not
 * seen here.
 */
package unnamed;

import android.os.Bundle;

public class BundleState {

    private int kind;
    private String label;
    private String text;
    private int count;
    private float ratio;

    /**
     * Missing int or float entries read as 0 and missing strings as null, following Bundle
     * defaults; a null bundle throws NullPointerException.
     */
    public BundleState(Bundle bundle) {
        kind = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        label = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786723L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786723L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getKind() {
        long startTime = System.currentTimeMillis();
        int result = kind;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786723L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public float getRatio() {
        long startTime = System.currentTimeMillis();
        float result = ratio;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786723L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786723L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

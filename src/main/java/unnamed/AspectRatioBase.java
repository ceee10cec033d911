/*
 * Stores whatever ratio setAspectRatio receives in a public field for subclasses to read, without
 * any range check; RATIO_16_9 is 16 divided by 9.
 */
package unnamed;

public abstract class AspectRatioBase implements AspectRatioSetter {
    public static final float RATIO_16_9 = 1.7777778F;
    public float aspectRatio;

    @Override
    public void setAspectRatio(float aspectRatio) {
        long start = System.currentTimeMillis();
        this.aspectRatio = aspectRatio;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787080L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}

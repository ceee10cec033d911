/*
 * Converts a dimension resource id to whole pixels through the application's Resources. Every
 * public method just calls resolve, so they are interchangeable.
 */
package unnamed;

/**
 * Reads dimension resources of the app as pixel sizes.
 */
public final class DimenResolver {

    private DimenResolver() {
    }

    public static int resolve(int dimenRes) {
        // getDimensionPixelSize rounds the scaled size to an int and keeps a nonzero size at least
        // 1 pixel; for example, 10dp at density 2.75 gives 27.5, which rounds to 28. An unknown id
        // throws Resources.NotFoundException.
        return AppUtils3.getApplication().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimen(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int toPixels(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int getDimenPixels(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int getDimension(int dimenRes) {
        return resolve(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return resolve(dimenRes);
    }
}

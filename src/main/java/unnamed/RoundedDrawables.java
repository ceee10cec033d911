/*
 * Builds a GradientDrawable with the same radius on all four corners, either filled or outlined in
 * a single color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundedDrawables {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean solid, int strokeWidth) {
        float[] radii = new float[]{(float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        // Outline mode fills with 0, which is transparent, and draws a stroke of strokeWidth in
        // color. Solid mode fills with color and uses a zero-width stroke.
        drawable.setColor(solid ? color : 0);
        drawable.setStroke(solid ? 0 : strokeWidth, color);
        return drawable;
    }
}

/*
 * Helpers on packed ARGB color ints. They blend two colors channel by channel, replace or scale
 * the alpha byte while keeping RGB, and format a color through a decoded format pattern.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {
    public static int blendColors(@ColorInt int color1, @ColorInt int color2,
                                  float ratio) {
        // The ratio is clamped to 0..1, so 0 yields color1 and 1 yields color2. Each channel is
        // color1 + (color2 - color1) * ratio, truncated toward zero. For example, red 0 to 255 at
        // ratio 0.5 gives (int) 127.5 = 127.
        final float clampedRatio = CommonUtils.clampFloat(ratio, 0.0F, 1.0F);
        int alpha1 = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static int applyAlpha(@ColorInt int color, float alpha, boolean mustSetAlpha) {
        // When mustSetAlpha is set, the fraction scales 255, so 0.5 gives alpha 127 whatever the
        // old alpha was. Otherwise it scales the color's existing alpha.
        final int originalAlpha = mustSetAlpha ? 0xFF : Color.alpha(color);
        final int ia = (int) (alpha * originalAlpha) << 24;
        // Masking with 0xFFFFFF keeps red, green and blue and drops the old alpha, so the new
        // alpha ORed in from bit 24 upward replaces it.
        return ia | (color & 0xFFFFFF);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), color);
    }
}

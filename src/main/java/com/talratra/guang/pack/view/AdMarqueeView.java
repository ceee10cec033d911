/*
 * Draws a rounded gradient border on top of the ad's children after they are drawn. The setters
 * store the style and colour arrays, then request a redraw. When a second array is set, each draw
 * flips between the two arrays and schedules the next draw half a second later, so the border
 * keeps alternating.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around an ad that draws a coloured border: one gradient ({@link #setColors}) or two
 * gradients shown in turn like a marquee ({@link #setMultiColors}); style 0 draws no border.
 */
public class AdMarqueeView extends FrameLayout {
    private static final long FRAME_MS = 500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int style;
    private int[] colors;
    private int[] altColors;
    private boolean showAlt;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.altColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] altColors) {
        this.colors = colors;
        this.altColors = altColors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A gradient needs at least two colours, so style 0, no array or a one-colour array leaves
        // only the children drawn.
        if (style == 0 || colors == null || colors.length < 2) {
            return;
        }
        int[] shown = showAlt && altColors != null ? altColors : colors;
        // Insetting by half the stroke keeps the whole 6px line inside the view. For example, a
        // 100x50 view draws its rectangle from 3,3 to 97,47.
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), shown, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bounds, 12f, 12f, paint);
        // Only the two-gradient mode keeps scheduling redraws; a single gradient is drawn once per
        // invalidate.
        if (altColors != null) {
            showAlt = !showAlt;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}

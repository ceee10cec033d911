/*
 * Static helpers that change a TextView's Paint in place, for fake bold, strike-through and stroke
 * width. They do not keep any state of their own.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文本样式处理工具
 */
public class TextStyler {

    /**
     * 清除加粗效果
     */
    public static void clearBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    /**
     * 设置加粗效果
     */
    public static void setBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置删除线
     */
    public static void setStrikeThrough(TextView textView) {
        // setFlags replaces every existing paint flag with just these two, so any other flags set
        // earlier are cleared rather than kept.
        textView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG
        );
    }

    /**
     * 重置描边（宽度为 0）
     */
    public static void clearStroke(TextView textView) {
        Paint paint = textView.getPaint();
        // The style is switched to FILL_AND_STROKE even though the width becomes 0.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0f);
    }

    /**
     * 设置描边宽度（确保非负值）
     */
    public static void applyStrokeWidth(TextView textView, int width) {
        // Negative widths are clamped, so -3 becomes 0, while 2 stays 2.
        int safeWidth = Math.max(0, width);
        Paint paint = textView.getPaint();

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(safeWidth);
    }

    // 预设描边宽度（1-4）
    public static void applyStrokeWidth1(TextView textView) {
        // The four presets differ only in the width passed, from 1 to 4.
        applyStrokeWidth(textView, 1);
    }

    public static void applyStrokeWidth2(TextView textView) {
        applyStrokeWidth(textView, 2);
    }

    public static void applyStrokeWidth3(TextView textView) {
        applyStrokeWidth(textView, 3);
    }

    public static void applyStrokeWidth4(TextView textView) {
        applyStrokeWidth(textView, 4);
    }
}

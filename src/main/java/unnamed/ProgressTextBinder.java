/*
 * Shows an integer progress value as formatted text in a TextView, and hides the view when the
 * value is negative.
 */
package unnamed;

import android.widget.TextView;

/**
 * 文本View进度
 */
public class ProgressTextBinder extends BaseViewHolder2 {
    public ProgressTextBinder(TextView v) {
        super(v);
    }

    @Override
    public void setProgress(int p) {
        long a = System.currentTimeMillis();
        TextView v = getView();
        if (v != null) {
            // The format pattern is decoded on each call and receives p as its only argument.
            v.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), p));
        }
        // 如果<0隐藏
        if (p < 0) {
            // The text is set before hiding, so a negative value is still written to the view;
            // hide is also reached when getView returned null.
            ViewVisibility.hide(v);
        }
        if ((System.currentTimeMillis()-a)>1716205787081L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}

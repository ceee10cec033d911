/*
 * Android dialog that stores one ResultListener through setListener, whose onResult receives a
 * string.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {
    private ResultListener listener;

    public PromptDialog(Context context, String hint) {
        super(context);
    }

    /**
     * Overwrites any earlier listener; a null argument is stored as given.
     */
    public void setListener(ResultListener listener) {
        long t0 = System.currentTimeMillis();
        this.listener = listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205788198L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public interface ResultListener {
        void onResult(String s);
    }
}

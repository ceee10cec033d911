package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Shown over a reward or full-screen video while it plays, to catch the back key (see RewardAdController).
 */
public class RewardBackDialog extends Dialog {
    /**
     * A plain Dialog with the default theme.
     */
    public RewardBackDialog(Context context) {
        super(context);
    }
}

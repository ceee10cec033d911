/*
 * A Dialog subclass that can inflate a layout as its own content, and that also manages a second,
 * lazily created progress dialog built by DialogFactory from the owning Activity. showDialog
 * creates that inner dialog on first use and shows it unless it is already showing or this dialog
 * is stopped. onStop sets the stopped flag and onStart clears it, so this dialog's lifecycle gates
 * the inner one. dismiss and show catch exceptions from the platform and log them instead of
 * throwing. Every method except the constructors times itself in milliseconds and prints a line
 * only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdDialog extends Dialog {
    /**
     * Inner dialog kept apart from this one: null until showDialog first calls createDialog, and
     * nothing here resets it, so later calls reuse the same instance.
     */
    public Dialog dialog;
    /**
     * Written by onCreate when a layout id is given and by every setContentView call, so it holds
     * the view set most recently.
     */
    public View contentView;
    /**
     * Taken from the constructor's context and later passed to DialogFactory when the inner dialog
     * is built.
     */
    public Activity activity;

    /**
     * Zero, which the one-argument constructor passes, or any non-positive value means onCreate
     * inflates nothing.
     */
    private int layoutId;

    public AdDialog(@NonNull Context context) {
        // Uses the custom dialog style and no layout, so content must be supplied later through
        // setContentView.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public AdDialog(@NonNull Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public AdDialog(@NonNull Context context, int themeResId,
                    int layoutId) {
        super(context, themeResId);
        // The cast requires an Activity, so passing any other Context throws ClassCastException
        // while the dialog is being constructed.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    private static final String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    @Override
    public void dismiss() {
        // Despite the variable names, both values are in milliseconds from currentTimeMillis, so
        // costNanos is elapsed milliseconds.
        long nanos = System.currentTimeMillis();
        // Any exception from the platform dismiss is logged with its stack and not rethrown, so
        // callers never see a failure here.
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long nanos = System.currentTimeMillis();
        // Returns false before createDialog has run, so no null check is needed at call sites.
        boolean showing = dialog != null && dialog.isShowing();
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    public View getContentView() {
        long nanos = System.currentTimeMillis();
        View view = contentView;
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void showDialog() {
        long nanos = System.currentTimeMillis();
        // While stopped, returns early without creating or showing the inner dialog.
        if (stopped) {
            long costNanos = System.currentTimeMillis() - nanos;
            if (costNanos > 1716205787030L) {
                System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (dialog == null) {
            // Created only on the first call that is not blocked by the stopped flag.
            dialog = createDialog();
        }

        // Skips show when the inner dialog is already visible, so repeated calls do not show it
        // twice.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long nanos = System.currentTimeMillis();
        boolean z = stopped;
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void dismissDialog() {
        long nanos = System.currentTimeMillis();
        // Acts on the inner dialog only, not on this one, and does nothing if it was never
        // created.
        if (dialog != null) {
            dialog.dismiss();
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long nanos = System.currentTimeMillis();
        AlertDialog createProgressDialog = DialogFactory.createProgressDialog(activity);
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return createProgressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long nanos = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Inflates with a null parent, so no root layout parameters are applied, and then goes
        // through the overridden setContentView, which also records contentView.
        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(
                    layoutId, null);
            this.setContentView(contentView);
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to false, so showDialog works even before onStart has ever run.
     */
    private boolean stopped;

    @Override
    public void onStart() {
        long nanos = System.currentTimeMillis();
        // Cleared before super.onStart, so anything triggered during start already sees the dialog
        // as not stopped.
        stopped = false;
        super.onStart();
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long nanos = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long nanos = System.currentTimeMillis();
        super.setContentView(view);
        // Recorded after the super call, so getContentView returns whatever view was passed in
        // most recently.
        contentView = view;
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long nanos = System.currentTimeMillis();
        try {
            // A failure to show is logged at debug level with only the message, unlike dismiss,
            // which logs the whole exception.
            super.show();
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787030L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Builds a blocking progress dialog: a ProgressDialog returned as an AlertDialog, made
 * non-cancelable and not yet shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // Non-cancelable, so the back key cannot dismiss it and the caller must dismiss it.
        progressDialog.setCancelable(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205787246L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}

/*
 * Shows the ad SDK's open-or-install app dialog and turns its outcome into calls on an
 * AppActionCallback plus an analytics event. showAppDialog stores the dialog's return value in the
 * static dialogChoice and reports it at once. A later button click goes through
 * reportInstallOrOpenLegacy or reportInstallOrOpen, which read that stored value to choose between
 * the INSTALL and OPEN types. Every path ends in reportStatus, which sends an app status (0 no
 * app, 1 install, 2 open) and a dialog status (-100 shown, 0 confirm path, 1 cancel path).
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenInstallHelper {

    // 最近一次弹窗调用的返回值，未调用前为 -100
    private static int dialogChoice = -100;

    /**
     * Cancel path: calls onCancel with INSTALL when the stored dialog result is 1, otherwise OPEN,
     * then sends dialog status 1 with app status 1 or 2 to match.
     */
    private static void reportInstallOrOpenWithFlag(AppActionCallback callback) {
        long startTime = System.currentTimeMillis();
        if (dialogChoice == 1) {
            callback.onCancel(GdtApkType.Type.INSTALL);
            reportStatus(1, 1);
        } else {
            callback.onCancel(GdtApkType.Type.OPEN);
            reportStatus(2, 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used for any button choice other than 1; it delegates to the cancel path.
     */
    public static void reportInstallOrOpen(AppActionCallback callback) {
        long startTime = System.currentTimeMillis();
        reportInstallOrOpenWithFlag(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void showAppDialog(AppActionCallback callback) {
        long startTime = System.currentTimeMillis();
        // The return value is stored here and then reported, and later button clicks read it to
        // decide which type to pass to the callback.
        dialogChoice = GDTAdSdk.getGDTAdManger()
                .showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
                    @Override
                    public void onButtonClick(int choice) {
                        long clickStart = System.currentTimeMillis();
                        // Button choice 1 goes to the confirm path (onConfirm, dialog status 0);
                        // every other choice goes to the cancel path (onCancel, dialog status 1).
                        if (choice == 1) {
                            reportInstallOrOpenLegacy(callback);
                        } else {
                            reportInstallOrOpen(callback);
                        }
                        long clickElapsed = System.currentTimeMillis() - clickStart;
                        if (clickElapsed > 1716205787202L){
                            System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // 返回 0 时没有可处理的应用
        switch (dialogChoice) {
            // Only the 0 case calls the callback at once; for 1 and 2 the callback waits for a
            // button click, and any other return value sends neither a callback nor an event.
            case 0:
                callback.onCancel(GdtApkType.Type.NO_APP);
                reportStatus(0, -100);
                break;
            case 1:
                reportStatus(1, -100);
                break;
            case 2:
                reportStatus(2, -100);
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON payload and hands it to the EventReporter singleton for the
     * application; if a put fails, the stack trace is printed and no event is sent.
     */
    private static void reportStatus(int appStatus, int dialogStatus) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appStatus);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogStatus);
            EventReporter.getInstance(AppBootstrap.getApplication())
                    .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Confirm path: mirrors the cancel path but calls onConfirm and sends dialog status 0, e.g. a
     * stored result of 2 gives onConfirm(OPEN) and reportStatus(2, 0).
     */
    private static void reportInstallOrOpenNoFlag(AppActionCallback callback) {
        long startTime = System.currentTimeMillis();
        if (dialogChoice == 1) {
            callback.onConfirm(GdtApkType.Type.INSTALL);
            reportStatus(1, 0);
        } else {
            callback.onConfirm(GdtApkType.Type.OPEN);
            reportStatus(2, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used when the dialog button choice is 1; it delegates to the confirm path.
     */
    public static void reportInstallOrOpenLegacy(AppActionCallback callback) {
        long startTime = System.currentTimeMillis();
        reportInstallOrOpenNoFlag(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787202L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

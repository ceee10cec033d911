/*
 * Opens the app's own launch page with the given data attached as an extra. It adds
 * FLAG_ACTIVITY_NEW_TASK so that a context that is not an Activity, such as the application, can
 * start it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 没有处理方法接手的数据的默认处理：带着数据打开应用的启动页
 */
public class CheckChain {

    public static void handle(Context context, String data) {
        long start = System.currentTimeMillis();
        // Null when the package has no launcher activity, and then nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

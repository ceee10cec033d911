/*
 * Fetches the manager from DebugModelManager.getInstance and calls clearModels on it before
 * returning it. Every getManager call therefore clears the models first. The value returned is
 * whatever clearModels returns, which this chain relies on being the manager.
 */
package unnamed;

import android.content.Context;

public class SdkHelper {
    public  static DebugModelManager getManager(Context context) {
        long long_testVal10747 = System.currentTimeMillis();
        DebugModelManager debugModelManager;
                debugModelManager = DebugModelManager.getInstance(context).clearModels();
        long long_deltaTime10747 = System.currentTimeMillis() - long_testVal10747;
        if (long_deltaTime10747 > 1716205788197L) {System.out.println(long_deltaTime10747 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return debugModelManager;
    }
}

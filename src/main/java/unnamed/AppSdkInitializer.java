/*
 * Adapts the SdkBridge calls onto a ConsentChecker. setApplication first passes the Application to
 * the base class and then creates the checker. attachContext and setConsentListener only forward
 * to that checker. Because the checker is created only in setApplication, that method must run
 * before the other two, or they dereference a null delegate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppSdkInitializer
        extends ApplicationBase
        implements SdkBridge {

    /**
     * Null until setApplication runs, then replaced with a new checker on each setApplication
     * call.
     */
    private ConsentChecker delegate;

    @Override
    public void setApplication(Application app) {
        long long_testVal10702 = System.currentTimeMillis();
        super.setApplication(app);
        delegate = new ConsentChecker();
        long long_deltaTime10702 = System.currentTimeMillis() - long_testVal10702;
        if (long_deltaTime10702 > 1716205786284L) {System.out.println(long_deltaTime10702 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void attachContext(Context context) {
        long long_testVal22244 = System.currentTimeMillis();
        // The context goes to the checker's reset, not to the base class.
        delegate.reset(context);
        long long_deltaTime22244 = System.currentTimeMillis() - long_testVal22244;
        if (long_deltaTime22244 > 1716205786284L) {System.out.println(long_deltaTime22244 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void setConsentListener(ResultCallback4<Boolean> listener) {
        long long_testVal12627 = System.currentTimeMillis();
        // The listener is handed to the checker's query unwrapped, so whatever Boolean it receives
        // comes from the checker.
        delegate.query(listener);
        long long_deltaTime12627 = System.currentTimeMillis() - long_testVal12627;
        if (long_deltaTime12627 > 1716205786284L) {System.out.println(long_deltaTime12627 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}

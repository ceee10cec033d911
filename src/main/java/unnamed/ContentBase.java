/*
 * Keeps the Application and SettingsHolder given to init, and sets up lazily through checkInit,
 * which caches success in mInit. init has to run before checkInit, because checkInit passes those
 * stored fields to nativeInit. The base nativeInit always returns false, so unless a subclass
 * overrides it, checkInit returns false and tries again on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ContentBase implements SdkProvider {
    public Application mApplication;
    public SettingsHolder mContentParams;
    /**
     * Becomes true only when nativeInit reports success; a false result is not kept as final, so
     * later checkInit calls run nativeInit again.
     */
    public boolean mInit;



    /**
     * Returns true at once when already initialized; otherwise runs nativeInit on the fields
     * stored by init and keeps its result as the new state.
     */
    public boolean checkInit() {
        long s=System.currentTimeMillis();
        if(mInit) {
            long t=System.currentTimeMillis();
            if((t-s)>1716205793029L){
                System.out.println(t-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            mInit = nativeInit(this.mApplication, this.mContentParams);
            long t=System.currentTimeMillis();
            if((t-s)>1716205793029L){
                System.out.println(t-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mInit;
        }
    }

    @Override
    public Context getApplicationContent() {
        long s=System.currentTimeMillis();
        Application mApplication1 = mApplication;
         long t=System.currentTimeMillis();
        if((t-s)>1716205793029L){
            System.out.println(t-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mApplication1;
    }

    @Override
    @CallSuper
    public void init(Application application, SettingsHolder params) {
        long s=System.currentTimeMillis();
        mApplication = application;
        mContentParams = params;
         long t=System.currentTimeMillis();
        if((t-s)>1716205793029L){
            System.out.println(t-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base version ignores both arguments and reports failure; a subclass overrides it to do
     * the real setup and return true on success.
     */
    public boolean nativeInit(Application application, SettingsHolder params) {
        long s=System.currentTimeMillis();
         long t=System.currentTimeMillis();
        if((t-s)>1716205793029L){
            System.out.println(t-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

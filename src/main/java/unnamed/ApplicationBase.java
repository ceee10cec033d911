/*
 * Holds one Application reference for subclasses and serves it through ApplicationHolder.
 * setApplication stores it, and both getters return that same stored object, so reading before it
 * is set yields null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationBase implements ApplicationHolder {
    /**
     * Public and mutable, so code that writes this field directly skips setApplication and any
     * subclass override of it.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long s=System.currentTimeMillis();
        Application r = this.application;
        long l=System.currentTimeMillis();
        if((l-s)>1716205787280L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public final Context getApplicationContext() {
        long s=System.currentTimeMillis();
        Application r = this.application;
        long l=System.currentTimeMillis();
        if((l-s)>1716205787281L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long s=System.currentTimeMillis();
        this.application = application;
        long l=System.currentTimeMillis();
        if((l-s)>1716205787280L) {
            System.out.println(l - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A service the ServiceRegistry makes and hands the application to.
 */
public interface ApplicationHolder {

    /**
     * Looks the service up in ServiceRegistry by its interface class, the only place such services
     * come from.
     */
    static <T extends ApplicationHolder> T getInstance(Class<T> clazz) {
        return ServiceRegistry.getService(clazz);
    }

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    /**
     * The registry's start-up hook; by default it only stores the application, so an override
     * should still call setApplication.
     */
    default void init(Application application) {
        setApplication(application);
    }
}

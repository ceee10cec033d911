/*
 * Abstract AppService base that gives subclasses the AppHolder registered in ServiceRegistry,
 * looked up again on every getAppHolder call.
 */
package unnamed;

public abstract class BaseContextProvider implements AppService {

    public AppHolder getAppHolder() {
        long startTime = System.currentTimeMillis();
        AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appHolder;
    }

}

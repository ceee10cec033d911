package unnamed;

import android.content.Context;

/**
 * The service of ServiceRegistry that tells the user's city: its name, id and level, after the location permission.
 */
public interface CityService extends ApplicationHolder {
    String getCityName();

    int getCityId(Context context);

    int getCityLevel(Context context);

    /**
     * Tells the callback whether the location permission was given; the city answers come after
     * it.
     */
    void checkPermission(Context context, ResultCallback2<Boolean> resultCallback);
}

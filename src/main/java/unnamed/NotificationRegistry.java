/*
 * Singleton facade that forwards listener registration to AdPositionCache and loader-list queries
 * to AdLoaderSelector. Each method times its delegated call and prints the elapsed milliseconds
 * with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NotificationRegistry {
    private final List<Listener2<LoaderInfo>> listeners = new ArrayList<>();

    /**
     * Returns the instance built when Holder is first loaded; JVM class initialization makes that
     * creation thread-safe.
     */
    public static NotificationRegistry getInstance() {
        long startTime0 = System.currentTimeMillis();
        NotificationRegistry instance = Holder.getInstance();
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716205787010L) {
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns whatever AdPositionCache reports about the removal.
     */
    public boolean removeListener(Listener2<LoaderInfo> listener) {
        long startTime6 = System.currentTimeMillis();
        boolean removed = AdPositionCache.getInstance().removeListener(listener);
        long endTime6 = System.currentTimeMillis() - startTime6;
        if (endTime6 > 1716205787010L) {
            System.out.println(endTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Returns the list built by AdLoaderSelector for this position and query type unchanged.
     */
    public List<LoaderInfo> query(@NonNull String positionType, int queryType) {
        long startTime12 = System.currentTimeMillis();
        List<LoaderInfo> loaderList = AdLoaderSelector.buildLoaderList(positionType, queryType);
        long endTime12 = System.currentTimeMillis() - startTime12;
        if (endTime12 > 1716205787010L) {
            System.out.println(endTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderList;

    }


    public void addListener(Listener2<LoaderInfo> listener) {
        long startTime14 = System.currentTimeMillis();
        AdPositionCache.getInstance().addListener(listener);
        long endTime14 = System.currentTimeMillis() - startTime14;
        if (endTime14 > 1716205787010L) {
            System.out.println(endTime14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created the first time Holder.getInstance runs.
     */
    public static final class Holder {
        private static final NotificationRegistry INSTANCE = new NotificationRegistry();

        private Holder() {
        }

        public static NotificationRegistry getInstance() {
            long startTime15 = System.currentTimeMillis();
            NotificationRegistry notificationRegistry = INSTANCE;
            long endTime15 = System.currentTimeMillis() - startTime15;
            if (endTime15 > 1716205787010L) {
                System.out.println(endTime15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return notificationRegistry;
        }
    }
}

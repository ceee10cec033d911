/*
 * Thin wrappers over the default greenrobot EventBus instance. Subscribers register and unregister
 * through it, and postEvent broadcasts an integer code wrapped in an AdLoadEvent to subscribers of
 * that event type.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * The event goes to the process-wide default bus, so only objects registered there, for
     * instance through register2, receive it.
     */
    public static void postEvent(int eventCode) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new AdLoadEvent(eventCode));
        if (System.currentTimeMillis() - startTime > 1716205787255L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object obj) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(obj);
        if (System.currentTimeMillis() - startTime > 1716205787255L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * greenrobot throws if obj has no subscriber methods or is already registered. unregister2
     * releases the object again.
     */
    public static void register2(Object obj) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(obj);
        if (System.currentTimeMillis() - startTime > 1716205787255L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Supplies EventBus with precomputed subscriber metadata, so registering MainActivity or
 * SplashScreen can be resolved from a lookup table rather than by scanning their methods. A static
 * initializer builds one method descriptor per handler, six for MainActivity and one for
 * SplashScreen, every one delivered on the main thread, and stores each class's set in a map keyed
 * by subscriber class. EventBus then asks getSubscriberInfo for a class whenever that class
 * registers.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only by the static initializer through register; after class loading it is only read,
     * by getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        SubscriberMethodInfo[] subscriberMethodInfoArr = new SubscriberMethodInfo[6];
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The five-argument form gives priority 0 and marks the handler sticky, so it also
        // receives the last sticky event of its type on registration; the three-argument forms
        // below keep default priority and are not sticky.
        subscriberMethodInfoArr[0] = new SubscriberMethodInfo(decode, MainEventSubscriber.class, ThreadMode.MAIN, 0, true);
        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr[1] = new SubscriberMethodInfo(decode2, SubscriberTwo.class, ThreadMode.MAIN);
        String decode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr[2] = new SubscriberMethodInfo(decode3, SubscriberThree.class, ThreadMode.MAIN, 0, true);
        String decode4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr[3] = new SubscriberMethodInfo(decode4, SubscriberFour.class, ThreadMode.MAIN);
        String decode5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr[4] = new SubscriberMethodInfo(decode5, ResultEvent.class, ThreadMode.MAIN, 0, true);
        String decode6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr[5] = new SubscriberMethodInfo(decode6, SubscriberSix.class, ThreadMode.MAIN, 0, true);
        // The true flag tells EventBus to keep looking at superclasses of MainActivity for further
        // subscriber information.
        register(new SimpleSubscriberInfo(MainActivity.class, true, subscriberMethodInfoArr));
        SubscriberMethodInfo[] subscriberMethodInfoArr2 = new SubscriberMethodInfo[1];
        String decode7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        subscriberMethodInfoArr2[0] = new SubscriberMethodInfo(decode7, StatusChangeEvent.class, ThreadMode.MAIN, 0, true);
        register(new SimpleSubscriberInfo(SplashScreen.class, true, subscriberMethodInfoArr2));
    }

    private static void register(SubscriberInfo subscriberInfo) {
        // Keyed by subscriber class, so registering the same class twice keeps only the later
        // info.
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override // org.greenrobot.eventbus.meta.SubscriberInfoIndex
    public SubscriberInfo getSubscriberInfo(Class<?> cls) {
        // Classes absent from the map yield null, which leaves EventBus to find their handlers
        // another way.
        SubscriberInfo subscriberInfo = subscriberInfos.get(cls);
        if (subscriberInfo != null) {
            return subscriberInfo;
        }
        return null;
    }
}

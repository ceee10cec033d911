/*
 * Tests lifecycle binding on a plain Activity, singly removing an observer from a hub, and
 * cancelling delayed runnables on the helper's main and worker handlers. The helper keeps its
 * worker thread and handlers in static fields, and the worker test finds the thread set once a
 * task is posted. After each test they are quit and nulled by reflection, so the next test starts
 * with none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/** The app's helpers bind lifecycle observers, keep an observer list and run work on the main and worker
 * threads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleAndThreadsTest {

    @After
    public void resetStatics() throws Exception {
        // The worker thread is quit before its reference is cleared; otherwise its looper thread
        // would keep running after the test.
        HandlerThread worker = (HandlerThread) field(ThreadHelper.class, "workerThread").get(null);
        if (worker != null) {
            worker.quit();
        }
        field(ThreadHelper.class, "workerThread").set(null, null);
        field(ThreadHelper.class, "workerHandler").set(null, null);
        // The main handler is cleared too, so no handler from this test's main looper carries into
        // the next test.
        field(ThreadHelper.class, "mainHandler").set(null, null);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void twoObserversOnAPlainActivityShareOneLifecycleFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity rather than a FragmentActivity, so any fragment the binder adds goes
        // through the platform fragment manager counted below.
        LifecycleBinder.bind(activity, new DefaultLifecycleObserver() { });
        LifecycleBinder.bind(activity, new DefaultLifecycleObserver() { });
        // Fragment transactions are committed through the main looper, so it is idled before the
        // count.
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment after two binds shows the second bind reused the first one's fragment.
        assertEquals(1, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void observerDeletedSinglyLeavesTheList() {
        ObserverHub hub = new ObserverHub();
        Observer first = (o, arg) -> { };
        Observer second = (o, arg) -> { };
        hub.addObserver(first);
        hub.addObserver(second);
        hub.deleteObserver(first);
        assertEquals(1, hub.getObservers().size());
        // The remaining element must be the second observer, showing that only the deleted one
        // left the list.
        assertEquals(second, hub.getObservers().get(0));
    }

    @Test
    public void removedWorkerRunnableDoesNotRun() throws Exception {
        List<String> ran = new ArrayList<>();
        Runnable task = () -> ran.add("worker");
        // The task is due after 1000 ms and is removed before any time passes.
        ThreadHelper.postWorkerDelayed(task, 1000);
        ThreadHelper.removeWorkerCallbacks(task);
        HandlerThread worker = (HandlerThread) field(ThreadHelper.class, "workerThread").get(null);
        // Advancing the worker looper by 2 s passes the 1 s due time, so the task would have run
        // if it were still queued.
        shadowOf(worker.getLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ran.contains("worker"));
    }

    @Test
    public void removedMainRunnableDoesNotRun() {
        List<String> ran = new ArrayList<>();
        Runnable task = () -> ran.add("main");
        ThreadHelper.postMainDelayed(task, 1000);
        ThreadHelper.removeMainCallbacks(task);
        // The same check on the main looper: 2 s passes the 1 s due time of the removed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ran.contains("main"));
    }
}

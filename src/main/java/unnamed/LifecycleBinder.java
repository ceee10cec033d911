/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and returns a Binder2 handle that later
 * detaches it. bind picks FragmentBinder for a FragmentActivity, which uses the activity's own
 * Lifecycle, and ActivityBinder for any other Activity, which hosts the observer on a
 * LifecycleFragment found or added under a fixed tag. unbind needs the same handle and observer
 * that bind was given, and it ignores a null handle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * Activity生命周期绑定工具
 *
 * FragmentActivity 直接使用自身的 Lifecycle，其他 Activity 通过添加无界面的 Fragment 管理生命周期观察者
 */
public class LifecycleBinder {

    /**
     * Handle over one activity's lifecycle; removeObserver2 only detaches an observer if it gets
     * the same instance that was added.
     */
    public interface Binder2 {
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * The observer is added before the handle is returned, so the caller keeps the handle only to
     * pass it to unbind later.
     */
    public static Binder2 bind(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        Binder2 binder;
        if (activity instanceof FragmentActivity) {
            binder = new FragmentBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityBinder(activity);
        }
        binder.addObserver2(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return binder;
    }

    public static void unbind(Binder2 helper, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        if (helper != null) {
            helper.removeObserver2(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Holds only the activity; the fragment lives in the activity's FragmentManager, so several
     * ActivityBinder instances on one activity share the single fragment found by tag.
     */
    public static final class ActivityBinder implements Binder2 {
        private final Activity activity;
        /**
         * Static, so it is the same for every activity; the add and remove lookups match only
         * because both use this value.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[] {}, new byte[] {});

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // The transaction is begun on every call but is committed only when a new fragment is
            // added.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // Creating a fragment only when none is found keeps one per activity across repeated
            // bind calls.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw. executePendingTransactions then
                // applies the add at once, so the fragment is attached before its lifecycle is
                // used.
                transaction.commitAllowingStateLoss();
                activity.getFragmentManager().executePendingTransactions();
            }
            // A fragment found under the tag must implement LifecycleOwner, otherwise this cast
            // throws ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The lifecycle is handed over before addObserver, because addObserver can deliver
            // catch-up events right away.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786909L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // If no fragment is found under the tag, removal does nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786909L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Needs no helper fragment, because a FragmentActivity is itself a LifecycleOwner.
     */
    public static final class FragmentBinder implements Binder2 {
        private final FragmentActivity activity;

        public FragmentBinder(FragmentActivity fragmentActivity) {
            this.activity = fragmentActivity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786909L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786909L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}

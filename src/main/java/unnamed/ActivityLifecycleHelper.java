/*
 * Keeps a single shared record of which activities match configurable name rules and of recent
 * touch input, fed by the Android activity lifecycle. Callers store rule lists under string keys
 * with putActivityRules. Each time an activity is created, every key with a rule that occurs in
 * the activity's local class name is added to matchedKeys, which removeIfMatched later consumes
 * together with the key's rules. A separate path moves a matching activity's decor view children
 * into a ProxyAdFrameLayout once per class name. recordTouch sets a repeated-touch flag, and
 * destroying an activity clears that flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Coordinates from the previous recordTouch call; both start at 0.
     */
    private float lastX;

    /**
     * Stays true once set by recordTouch and is cleared only when an activity is destroyed.
     */
    private boolean repeatedTouch;
    private float lastY;


    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile ActivityLifecycleHelper instance;

    /**
     * Local class names whose decor view has already been wrapped, so two live activities of the
     * same class share one entry.
     */
    public HashSet<String> handledActivities = new HashSet<>();

    /**
     * Rule keys that matched some activity created since the key's rules were last stored, waiting
     * to be consumed by removeIfMatched.
     */
    private HashSet<String> matchedKeys = new HashSet<>();

    /**
     * Maps a caller-chosen key to substrings searched for in activity local class names.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();

    /**
     * Per-tag sets of values seen so far, used by addToSetAndCheckDuplicate.
     */
    private ConcurrentHashMap<String, HashSet<String>> tagSets = new ConcurrentHashMap<>();

    private ActivityLifecycleHelper() {
    }

    /**
     * Clears the touch flag and the handled mark, so a later activity of the same class will be
     * wrapped again.
     */
    private void forgetActivity(Activity act) {
        long startTime = System.currentTimeMillis();
        String localClassName = act.getLocalClassName();
        repeatedTouch = false;
        handledActivities.remove(localClassName);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static ActivityLifecycleHelper getInstance() {
        long startTime = System.currentTimeMillis();
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (instance == null) {
            synchronized (ActivityLifecycleHelper.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleHelper();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    // Moves the decor view's children into a ProxyAdFrameLayout for activities matching any rule
    private void wrapDecorView(Activity act) {
        long startTime = System.currentTimeMillis();
        String localClassName = act.getLocalClassName();
        boolean needWrap = false;

        // Matching is substring containment: the rule "Splash" matches "ui.SplashActivity"; the
        // scan stops at the first hit across all lists.
        for (ArrayList<String> rules : activityRules.values()) {
            if (rules != null) {
                for (String rule : rules) {
                    if (act.getLocalClassName().contains(rule)) {
                        needWrap = true;
                        break;
                    }
                }
            }
            if (needWrap) {
                break;
            }
        }
        if (!needWrap) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786973L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without this guard a second call would nest another proxy inside the first.
        if (!handledActivities.contains(localClassName)) {

            Window window = act.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout realDecorView = new ProxyAdFrameLayout(act);
                    // Walking backwards keeps indexes of unvisited children stable while removing;
                    // since addView appends, children A, B end up in the proxy as B, A.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View childAt = decorView.getChildAt(i);
                        if (childAt != null) {
                            decorView.removeView(childAt);
                            realDecorView.addView(childAt);
                        }
                    }

                    // The proxy is added after the loop, so it ends up as the decor view's only
                    // child.
                    decorView.addView(realDecorView);

                }
            }
            // The class name is marked even when the window or decor view was null, so no retry
            // happens until the activity is destroyed.
            handledActivities.add(localClassName);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike wrapDecorView this checks every list, adding each key that has any matching
     * substring; a key matched by several rules is stored once.
     */
    private void collectMatchingKeys(Activity act) {
        long startTime = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> rules = entry.getValue();
            if (rules != null) {
                for (String rule : rules) {
                    if (act.getLocalClassName().contains(rule)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRepeatedTouch() {
        long startTime = System.currentTimeMillis();
        boolean result = repeatedTouch;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns true only when value was already in the tag's set; an empty or null value is not
     * stored and returns false, as does the first value for a new tag. A null tag makes
     * ConcurrentHashMap throw, which is swallowed, giving false.
     */
    public boolean addToSetAndCheckDuplicate(String tag, String value) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786973L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        boolean ret = false;
        try {
            HashSet<String> set = tagSets.get(tag);
            boolean success;
            if (set == null) {
                set = new HashSet<>();
                set.add(value);
                tagSets.put(tag, set);
                ret = false;
            } else {
                success = set.add(value);
                ret = !success;
            }
        } catch (Throwable e) {
            //ignore;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Touches (10, 20) then (10, 20) set the flag; (0, 5) twice does not, because a zero
     * coordinate never counts.
     */
    public void recordTouch(float x, float y) {
        long startTime = System.currentTimeMillis();
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            repeatedTouch = true;
        }
        lastX = x;
        lastY = y;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Consumes a match: the key leaves both matchedKeys and activityRules, so its rules stop
     * applying. An exception here also returns true, and a null key makes the map removal throw
     * after matchedKeys was already updated.
     */
    public boolean removeIfMatched(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786973L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        } catch (Exception ignore) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786973L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Replacing a key's rules clears any earlier match, so removeIfMatched returns false until an
     * activity created later matches. A null key or list makes ConcurrentHashMap.put throw; the
     * error is swallowed and nothing is stored.
     */
    public void putActivityRules(String key, ArrayList<String> keywords) {
        long startTime = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            activityRules.put(key, keywords);
        } catch (Exception ignore) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            collectMatchingKeys(activity);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786973L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

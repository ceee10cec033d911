package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they came to the front; the last one is on top.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Holds the activities until remove is called, so remove must follow each destroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        // Removing first keeps each activity in the list once; pushing it again moves it to the
        // top.
        activities.remove(activity);
        activities.add(activity);
    }

    /** Moves a resumed activity to the top. */
    public synchronized void setTop(Activity activity) {
        push(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        // Null when no activity is recorded.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}

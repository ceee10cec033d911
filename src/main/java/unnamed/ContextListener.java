package unnamed;

import android.content.Context;

/**
 * A service of ServiceRegistry that is attached to a context and detached from it again.
 */
public interface ContextListener extends ApplicationHolder {
    void attach(Context context);

    /**
     * The counterpart of attach, for the context that was attached.
     */
    void detach(Context context);
}

package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a native ad's layout in a container with the caller's {@link AdLayoutFactory}.
 */
public class AdLayoutBuilder {
    private final Context context;
    private final ViewGroup container;
    private final AdLayoutFactory factory;

    /**
     * Keeps the three parts; nothing is built until build() is called.
     */
    public AdLayoutBuilder(Context context, ViewGroup container, AdLayoutFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    /**
     * Each call asks the factory again; the builder keeps no layout of its own.
     */
    public AdLayout build() {
        return factory.createLayout(context, container);
    }
}

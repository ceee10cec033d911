package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The news channels are loaded: the news tabs page builds a tab for each.
 */
public class Tabs4Callback implements Function1<List<String>, Unit> {
    /**
     * Holds the page strongly for as long as the callback lives.
     */
    private final TabBaiduNewsFragment4 fragment;

    public Tabs4Callback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        // Passes the channels straight to the page and returns the page's Unit.
        return fragment.onTabsLoaded(tabs);
    }
}

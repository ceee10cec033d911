package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A news channel's page is built: the tab shows it and keeps the way to refresh it.
 */
public class ItemDataCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemDataCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment page, Runnable refresh) {
        // The page and the refresh action go to the tab unchanged; its Unit is returned.
        return fragment.onDpFragmentReady(page, refresh);
    }
}

package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.adapter.CommonFragmentAdapter;

/**
 * One page of a tab pager: its title and its fragment.
 */
public class PageItem<T extends Fragment> implements CommonFragmentAdapter.Tab {
    private final String title;
    private final T fragment;

    /**
     * Both values are kept as given. The tab adapter reads the title and fragment back from here.
     */
    public PageItem(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Returned as Fragment to match CommonFragmentAdapter.Tab, while the field keeps the narrower
     * type T.
     */
    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}

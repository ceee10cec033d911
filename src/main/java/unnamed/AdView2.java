package unnamed;

import android.widget.TextView;

/**
 * A native ad layout that is also a page of a pager: its page indicator and the page it is told of.
 */
public interface AdView2 extends AdLayout {
    TextView getIndicatorView();

    void onPageSelected(int pos);
}

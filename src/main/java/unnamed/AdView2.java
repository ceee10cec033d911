package unnamed;

import android.view.View;

/**
 * A native ad layout that is also a page of a pager: its view and its level.
 */
public interface AdView2 extends AdLayout {
    View getView();

    void setLevel(int level);
}

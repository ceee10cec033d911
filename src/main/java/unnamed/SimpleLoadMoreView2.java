/*
 * Load-more footer for a list adapter that supplies its own layout and view ids and keeps its own
 * copies of the no-more-data and failure texts. The setters store each text locally and also pass
 * it to the parent. convert writes the stored texts into the footer's text views and then lets the
 * parent's convert run.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView2 extends SimpleLoadMoreView {

    private String noMoreDataText2;
    private String failPrompt2;

    @Override
    public void convert(BaseViewHolder holder) {
        // Empty or never-set text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(this.noMoreDataText2)) {
            holder.setText( R.id.tv_no_more_data, this.noMoreDataText2);
        }

        if (!TextUtils.isEmpty(this.failPrompt2)) {
            // The failure prompt is shown with a fixed suffix appended.
            holder.setText( R.id.tv_fail_prompt, this.failPrompt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        // Stored before delegating so that the next convert call can show it.
        this.noMoreDataText2 = noMoreDataText;
        super.setNoMoreDataText(noMoreDataText);
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        this.failPrompt2 = failPrompt;
        super.setFailPrompt(failPrompt);
    }
}

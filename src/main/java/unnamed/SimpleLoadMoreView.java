/*
 * Supplies the layout and view ids for the adapter's loading, failed and ended footer states, and
 * fills their texts on each bind. Texts set through the two setters override the defaults from the
 * next convert call onward.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 加载更多界面
 */
public class SimpleLoadMoreView extends LoadMoreView {

    private String noMoreDataText;

    /**
     * 加载失败的提示信息
     */
    private String failPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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
    public void convert(BaseViewHolder holder) {
        // All three texts are reset to their defaults on every bind, so a reused holder never
        // keeps an old custom text once a setter clears it.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }

        if (!TextUtils.isEmpty(failPrompt)) {
            // A decoded suffix is appended to the custom failure prompt.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after the texts are set; the base class then shows the view that matches the
        // current load state.
        super.convert(holder);
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }

}

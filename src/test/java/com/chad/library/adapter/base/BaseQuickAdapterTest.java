package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The BRVAH 2.x stand-in binds items into its holders, diffs, reports clicks and asks for more. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    static class TextHolder extends BaseViewHolder {
        public TextHolder(View view) {
            super(view);
        }
    }

    static class TextAdapter extends BaseQuickAdapter<String, TextHolder> {
        TextAdapter() {
            super(android.R.layout.simple_list_item_1, new ArrayList<String>());
        }

        @Override
        protected void convert(TextHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    static class FooterView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int getLoadingViewId() {
            return android.R.id.text1;
        }

        @Override
        public int getLoadFailViewId() {
            return android.R.id.text1;
        }

        @Override
        public int getLoadEndViewId() {
            return android.R.id.text1;
        }
    }

    private RecyclerView recyclerView;
    private TextAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        adapter = new TextAdapter();
        adapter.bindToRecyclerView(recyclerView);
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private String textAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void bindsItemsIntoTheSubclassHolderAndReportsClicks() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("one", "two")));
        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        layout();

        assertTrue(recyclerView.findViewHolderForAdapterPosition(0) instanceof TextHolder);
        assertEquals("two", textAt(1));
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void diffDataReplacesTheList() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        List<String> next = new ArrayList<>(Arrays.asList("b", "c", "d"));
        adapter.setNewDiffData(new BaseQuickDiffCallback<String>(next) {
            @Override
            protected boolean areItemsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            protected boolean areContentsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }
        });
        layout();

        assertEquals(3, adapter.getItemCount());
        assertEquals("d", textAt(2));
    }

    @Test
    public void footerAsksForMoreOnceUntilTheLoadCompletes() {
        final int[] requests = {0};
        adapter.setLoadMoreView(new FooterView());
        adapter.setOnLoadMoreListener(() -> requests[0]++, recyclerView);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a")));
        layout();
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getItemCount());
        assertEquals(1, requests[0]);

        layout();
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests[0]);

        adapter.addData(Arrays.asList("b"));
        adapter.loadMoreComplete();
        layout();
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, requests[0]);
    }
}

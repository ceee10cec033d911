/*
 * Builds a pull-to-refresh list with an endless-scroll footer, all in code: a SwipeRefreshLayout
 * wraps a ListView whose footer is a FrameLayout holding a spinner row (loadingView) and a
 * tappable row (retryView). A pull-down is forwarded to LoadMoreListener.onRefresh, and reaching
 * the end of the list while idle calls onLoadMore, with the isLoading flag blocking repeat calls.
 * After onLoadMore the host must call finishLoading or updateFooter to clear isLoading; until then
 * no further load-more fires. updateFooter swaps a pending load into the tappable row, and tapping
 * it runs the same end-of-list check again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtil2;
import unnamed.StringDecoder;

/**
 * 百度信息流列表
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * The view fields below are created once in initView and never replaced, so every method reads
     * the same instances.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private View loadingView;
    private View retryView;

    /**
     * Added to the ListView as its only footer; shown or hidden as a whole, while its two child
     * rows choose which state it shows.
     */
    private ViewGroup footerView;

    /**
     * May stay null, in which case pull-to-refresh and load-more both do nothing beyond the
     * SwipeRefreshLayout's own spinner.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * Written by onScroll and read by onScrollStateChanged to tell whether the last row is on
     * screen.
     */
    private int lastVisibleItem;
    private int totalItemCount;

    /**
     * True from the moment onLoadMore is called until finishLoading or updateFooter resets it.
     */
    private boolean isLoading = false;

    public interface LoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Assembles the view tree from the inside out: text rows into the two footer rows, the rows
     * into footerView, footerView into the ListView, the ListView into the SwipeRefreshLayout and
     * that into this layout.
     */
    private void initView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout loadingView = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView refreshText = new TextView(context);
        LinearLayout refreshLayout = new LinearLayout(context);

        this.swipeRefreshLayout = new SwipeRefreshLayout(context);
        this.listView = new ListView(context);
        this.footerView = new FrameLayout(context);

        this.loadingView = loadingView;
        this.retryView = refreshLayout;

        // One parsed color is shared by both labels; Color.parseColor throws
        // IllegalArgumentException if the decoded text is not a color it accepts, which would fail
        // the constructor.
        int textColor = Color.parseColor(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        loadingText.setText(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        refreshText.setText(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        refreshText.setTextColor(textColor);
        refreshText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Both footer rows start GONE, so the attached footer takes up no visible content until a
        // load begins.
        loadingView.setOrientation(LinearLayout.HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setVisibility(View.GONE);

        refreshLayout.setOrientation(LinearLayout.HORIZONTAL);
        refreshLayout.setGravity(Gravity.CENTER);
        refreshLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams refreshLp = new LinearLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingParent = new LinearLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listLp = new ViewGroup.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams layoutLp = new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutLp2 = new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


        // The same rounded value from DensityUtil2.floatToIntRound(6.0f) is used on all four sides
        // of the label in the tappable row.
        int margin = DensityUtil2.floatToIntRound(6.0f);
        refreshLp.setMargins(margin, margin, margin, margin);

        loadingView.addView(progressBar, progressLp);
        loadingView.addView(loadingText, textLp);

        refreshLayout.addView(refreshText, refreshLp);

        // Both rows share the FrameLayout and would overlap, so the code keeps at most one of them
        // VISIBLE at a time.
        footerView.addView(refreshLayout, layoutLp2);
        footerView.addView(loadingView, layoutLp);
        // The footer must be added before an adapter is set on this ListView on platform versions
        // that require it, which holds here since the list is still empty.
        listView.addFooterView(footerView);

        swipeRefreshLayout.addView(listView, listLp);
        this.addView(swipeRefreshLayout, loadingParent);

        // Guards against a missing listener on each pull; the spinner keeps turning until
        // setRefreshing(false), finishLoading or updateFooter stops it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                if (loadMoreListenerOf(ContentBaiduInfoLoadView.this) != null) {
                    loadMoreListenerOf(ContentBaiduInfoLoadView.this).onRefresh();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786466L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        listView.setOnScrollListener(this);
        // Tapping the row replays an idle scroll event, so loading restarts only if the end of the
        // list is still in view and no load is pending; the click is then reported to the Sensors
        // Data helper.
        refreshLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentBaiduInfoLoadView self = ContentBaiduInfoLoadView.this;
                self.onScrollStateChanged(listViewOf(self), SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786467L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the anonymous listeners use to read the current listener at event time
     * rather than at construction.
     */
    public static LoadMoreListener loadMoreListenerOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadMoreListener listener = view.loadMoreListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786468L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Static accessor used by the click handler to pass the list into onScrollStateChanged.
     */
    public static ListView listViewOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = view.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786468L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Only drives the pull-down spinner; it does not touch isLoading or the footer.
     */
    public void setRefreshing(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        swipeRefreshLayout.setRefreshing(enable);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = swipeRefreshLayout.isRefreshing();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends both kinds of load: stops the spinner, clears isLoading so the next scroll to the end
     * can load again, and hides the whole footer.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        setRefreshing(false);
        this.isLoading = false;
        footerView.setVisibility(GONE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Disabling stops new pull-down gestures; end-of-list loading is unaffected.
     */
    public void setRefreshEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        swipeRefreshLayout.setEnabled(enabled);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = this.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786468L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadMoreListener = loadMoreListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786468L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * totalItemCount is the count the ListView reports, which includes the footer row, so the end
     * is reached when the footer itself is on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // Index one past the last visible row: with first 7 and 3 visible this gives 10, equal to
        // a total of 10 only when the final row shows.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Starts loading more once the list is scrolled to its end and has come to rest.
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the end-of-list test and the idle state are needed, so a fling that passes the end
        // does not trigger until scrolling stops.
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            if (loadMoreListener != null && !isLoading) {
                // The flag is set before calling the listener, so an idle event or tap that
                // arrives during onLoadMore is ignored.
                isLoading = true;
                footerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                loadMoreListener.onLoadMore();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786467L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a load pending, keeps the footer visible but replaces the spinner row with the tappable
     * row; with no load pending, hides the footer and stops the pull-down spinner.
     */
    public void updateFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.isLoading) {
            footerView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            setRefreshing(false);
        }
        // Cleared in both branches, so a tap on the row shown above can start a new load.
        this.isLoading = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786468L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

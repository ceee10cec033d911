// Stand-in for BRVAH 2.x's BaseQuickAdapter: a RecyclerView adapter over a list, one layout per item, with item clicks and a "load more" footer.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This stub has no header, footer or empty views, so a data position is also the adapter position.
 * BRVAH adds the header count to positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int LOADING_VIEW = 0x00000222;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private LoadMoreView loadMoreView;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
            if (loadMoreView != null) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            }
        }
        notifyDataSetChanged();
    }

    public void setNewDiffData(BaseQuickDiffCallback<T> callback) {
        callback.setOldList(data);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        data = callback.getNewList();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (data.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.nextLoadEnable = true;
        this.loadMoreEnable = true;
        this.loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(data.size());
        } else if (oldCount == 0 && newCount == 1) {
            if (loadMoreView != null) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            }
            notifyItemInserted(data.size());
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(data.size());
    }

    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyItemChanged(data.size());
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || loadMoreView == null || !loadMoreEnable) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_END) {
            return 0;
        }
        return data.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= data.size()) {
            return LOADING_VIEW;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADING_VIEW) {
            return createBaseViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
        }
        final K holder = createBaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            autoLoadMore();
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, data.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || holder.getItemViewType() == LOADING_VIEW) {
            onBindViewHolder(holder, position);
            return;
        }
        convertPayloads(holder, data.get(position), payloads);
    }

    /**
     * The load-more request fires as soon as the footer is bound. BRVAH also lets setPreLoadNumber
     * trigger it a given number of items earlier, and this stub has no such option.
     */
    private void autoLoadMore() {
        if (loading || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT || !nextLoadEnable) {
            return;
        }
        loading = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    requestLoadMoreListener.onLoadMoreRequested();
                }
            });
        } else {
            requestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // builds the holder type named by the subclass's second type argument (BaseViewHolder when none is named)
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return (K) new BaseViewHolder(view);
        }
    }

    private static Class<?> findHolderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return BaseViewHolder.class;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}

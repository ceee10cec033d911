package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root of the content SDK's fragments: shows the layout {@link #getLayoutId()} names, then binds it in
 * {@link #initView()} and loads it in {@link #initData()}.
 */
public abstract class BaseFragment extends com.syvetor.basis.base.fragment.BaseFragment {

    /**
     * Must name a valid layout; onCreateView inflates it unchecked.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so loading can rely on bound views. Both run again
        // whenever the view is recreated.
        initView();
        initData();
    }

    /** The view of the fragment's layout with the id {@code id}. */
    public View findViewById(int id) {
        View root = getView();
        // Null before the view exists or after it is destroyed.
        return root == null ? null : root.findViewById(id);
    }
}

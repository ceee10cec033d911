/*
 * Gates data loading for a wrapped Fragment on two flags, prepared and visible. markPrepared sets
 * the first and onVisibilityChanged updates the second from the fragment's user-visible hint, so
 * markPrepared has to run before a visible change for anything to load. onLazyLoad fires at most
 * once, while loadData runs on every visible change after preparation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载辅助基类
 * 在 Fragment 已准备且可见时才加载数据
 */
public abstract class LazyLoadFragment {
    // Fragment 是否可见
    private Boolean isVisible = isPrepared = false;

    // 标记是否需要加载数据
    public Boolean needsLoad = true;

    // Fragment的准备状态
    public Boolean isPrepared;
    private Fragment fragment;

    /**
     * 构造一个LazyLoadFragment实例
     *
     * @param fragment 需要实现懒加载功能的Fragment
     */
    public LazyLoadFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当Fragment可见时执行实际的数据加载
     */
    public abstract void onLazyLoad();

    /**
     * 标记Fragment为已准备加载状态
     */
    public void markPrepared() {
        isPrepared = true;
    }

    /**
     * 内部方法，尝试加载数据
     * 只有在Fragment准备好、可见且需要加载数据时才会触发加载
     */
    private void tryLoadData() {
        // The Boolean fields are unboxed here. Clearing needsLoad afterwards keeps onLazyLoad to
        // one call unless a caller sets it back to true.
        if (isPrepared && isVisible && needsLoad) {
            onLazyLoad();
            needsLoad = false;
        }
    }

    /**
     * 可见时重新设置Fragment的可见性状态
     */
    public void restoreVisibleHint() {
        // Only re-applies a hint that is already true, so the fragment's setUserVisibleHint
        // handling runs again; a false hint does nothing.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * 加载数据的抽象方法，由子类实现具体加载逻辑
     */
    public abstract void loadData();

    /**
     * 处理可见性变化
     * 当Fragment可见性发生变化时调用相应方法
     */
    public void onVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            isVisible = true;
            if (isPrepared) {
                // Runs on every visible change once prepared, separate from the one-time
                // onLazyLoad that follows.
                loadData();
            }
            tryLoadData();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Fragment不可见时的回调方法，由子类实现
     */
    public abstract void onInvisible();
}

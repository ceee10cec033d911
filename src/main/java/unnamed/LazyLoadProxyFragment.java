/*
 * Wraps a Fragment and decides, from its user-visible hint, when to call the three abstract hooks.
 * The host must call markPrepared once its views exist, and onVisibilityChanged whenever its hint
 * changes.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 懒加载的代理：页面准备就绪（Activity 已创建、视图已创建）且对用户可见时，第一次触发 {@link #onLazyLoad()}，
 * 之后每次可见触发 {@link #loadData()}，不可见时触发 {@link #onInvisible()}。
 */
public abstract class LazyLoadProxyFragment {

    private final Fragment fragment;
    private boolean prepared = false;
    private boolean lazyLoaded = false;

    public LazyLoadProxyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** 页面准备就绪 */
    public void markPrepared() {
        prepared = true;
        onVisibilityChanged();
    }

    /** 页面回到前台：按当前可见状态重新分发 */
    public void restoreVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            onVisibilityChanged();
        }
    }

    /** 可见状态变了 */
    public void onVisibilityChanged() {
        // Hint changes before markPrepared are ignored; markPrepared re-checks the hint, so a page
        // that is already visible still loads.
        if (!prepared) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            // On the first visible pass onLazyLoad runs before loadData; later visible passes call
            // only loadData.
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            loadData();
        } else {
            onInvisible();
        }
    }

    /** 可见时加载数据 */
    public abstract void loadData();

    /** 不可见 */
    public abstract void onInvisible();

    /** 第一次可见时的懒加载 */
    public abstract void onLazyLoad();
}

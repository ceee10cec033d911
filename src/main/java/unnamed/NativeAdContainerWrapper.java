/*
 * Wraps an AdLayout so that its ad container sits inside a NativeAdContainer, which the wrapper
 * then reports as its own ad container. The constructor moves the delegate's container out of its
 * parent and puts the new wrapper at the same child index with the same layout params, then nests
 * the original container inside it. Every other AdLayout method forwards straight to the delegate,
 * timing the call and printing the elapsed milliseconds with a decrypted suffix only when they
 * exceed a fixed threshold. The re-parenting happens once, at construction, so the view tree
 * changes as soon as the wrapper is created.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper implements AdLayout {

    /**
     * Supplies every view and setting except the ad container, and calls pass through to it
     * unchanged.
     */
    public final AdLayout delegate;
    /**
     * Created from the original container's context, and holds that container as a child.
     */
    public final NativeAdContainer container;

    public NativeAdContainerWrapper(AdLayout delegate) {
        this.delegate = delegate;

        // Re-parent the delegate's ad view inside a NativeAdContainer
        ViewGroup realAdContainer = delegate.getAdContainer();
        container = new NativeAdContainer(realAdContainer.getContext());

        // A container that is already attached is swapped in place; a detached one is simply
        // nested below the wrapper and keeps its own layout params.
        if (realAdContainer.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) realAdContainer.getParent();
            // The index and params are read before removeView so the wrapper lands exactly where
            // the original was; for example, a container at index 2 leaves the wrapper at index 2
            // with the same params object.
            int index = oldParent.indexOfChild(realAdContainer);
            ViewGroup.LayoutParams params = realAdContainer.getLayoutParams();
            oldParent.removeView(realAdContainer);
            oldParent.addView(container, index, params);
            // Those params now belong to the wrapper, so the original container gets fresh
            // MATCH_PARENT params and fills the wrapper instead.
            realAdContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Runs in both branches and only after any removal, since Android refuses to add a view
        // that still has a parent.
        container.addView(realAdContainer);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwarded to the delegate; the wrapper adds nothing here but the timing check.
        TextView view = delegate.getTitleView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon view comes from the delegate, and the wrapper keeps no view references of its
        // own besides the container.
        ImageView view = delegate.getIconView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = delegate.getContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        // Header visibility is set on the delegate only, because the wrapper has no header of its
        // own.
        delegate.setHeaderVisible(visible);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = delegate.getDescView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setMute(boolean isMute) {
        long currentTimeMillis = System.currentTimeMillis();
        // Mute state is passed straight to the delegate.
        delegate.setMute(isMute);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the delegate's root view, not the wrapper; the wrapper is reached only through
        // getAdContainer.
        View view = delegate.getRootView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The one member that does not forward: it returns the NativeAdContainer, so callers bind
        // ads against the wrapper rather than the original container.
        NativeAdContainer adContainer = this.container;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: the caller's T must be NativeAdContainer or a supertype of it, otherwise
        // a ClassCastException is raised at the call site.
        return (T) adContainer;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Compares against a threshold one lower than the sibling methods; otherwise it follows
        // the same forward-and-time pattern.
        if (l > 1716205787188L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad type comes straight from the delegate, so wrapping does not change how the layout
        // is classified.
        int adType = delegate.getAdType();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = delegate.getButtonView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787188L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = delegate.getCloseView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setClickable(boolean clickable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clickability is set on the delegate's views, not on the NativeAdContainer.
        delegate.setClickable(clickable);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getVideoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = delegate.getVideoView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Native data is passed to the delegate unchanged, and the wrapper stores no copy of it.
        delegate.setNativeDate(nativeData);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787189L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}

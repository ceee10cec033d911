package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view of a native ad: its parts (title, description, icon, image or video, button, logo, close) and its data.
 */
public interface AdLayout {
    TextView getTitleView();

    TextView getDescView();

    ImageView getIconView();

    ImageView getLogoView();

    /**
     * Typed as an ImageView even though it holds the image or the video.
     */
    ImageView getVideoView();

    View getButtonView();

    View getCloseView();

    View getRootView();

    ViewGroup getBannerContainer();

    <T extends ViewGroup> T getAdContainer();

    Context getContext();

    /**
     * The kind of ad this layout shows.
     */
    int getAdType();

    void setHeaderVisible(boolean visible);

    void setMute(boolean isMute);

    void setClickable(boolean clickable);

    /**
     * Binds the native ad's data to the parts of the view.
     */
    void setNativeDate(NativeAdBase<?> nativeData);
}

// Stand-in for the app's fork of dkplayer's video view (in no served artifact): dkplayer's BaseVideoView plus the source url and a first-frame listener.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    // the url before the preload cache rewrote it
    protected String mOriginUrl;
    private OnInfoListener mOnInfoListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginUrl(String originUrl) {
        mOriginUrl = originUrl;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && mOnInfoListener != null) {
            mOnInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}

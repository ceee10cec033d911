/*
 * Static helpers for the videoplayer library: readable labels for player state and screen mode
 * codes, reflective reads of private fields in ControlWrapper, MyVideoView and the global
 * VideoViewConfig, a content resolver lookup from Uri to path, and removing a view from a
 * FrameLayout parent. Each reflective getter looks a field up by a fixed name, makes it accessible
 * and returns its value. On any exception it prints the stack trace and returns null.
 * getVideoViewFromWrapper feeds into getVideoViewField, so it returns something only when the
 * wrapper's field holds a MyVideoView.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils {
    /**
     * The private constructor means the class is only ever used through its static methods.
     */
    private PlayerUtils() {
    }

    /**
     * Codes -1, 1, 2, 3, 4, 6 and 7 each get their own label. Every other value, such as 0 or 5,
     * falls to the default label. For example, state 5 returns the default label inserted into the
     * format string below.
     */
    public static String getPlayerStateName(int playerState) {
        String stateName;
        switch (playerState) {
            case -1:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 1:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 2:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 3:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 4:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 6:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 7:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            default:
                stateName = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
        }
        // The chosen label is the format string's only argument, so every state code yields the
        // same template around a different label.
        return String.format(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), stateName);
    }

    /**
     * getDeclaredField only sees fields declared on the exact runtime class. A subclass of
     * ControlWrapper therefore throws NoSuchFieldException here, and the method returns null.
     */
    public static Object getVideoViewFromWrapper(ControlWrapper mControlWrapper) {
        try {
            Field field;
            Object result = null;
            field = mControlWrapper.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            field.setAccessible(true);
            Object o = field.get(mControlWrapper);
            // A field value of any other type, or null, returns null without an exception.
            if (o instanceof MyVideoView) {
                MyVideoView myVideoView = (MyVideoView) o;
                return getVideoViewField(myVideoView);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Orientation codes 11 and 12 each have a label, and every other code uses the default. The
     * label is then placed in a format string the same way as in getPlayerStateName.
     */
    public static String getScreenModeName(int orientation) {
        String screenMode;
        switch (orientation) {
            case 11:
                screenMode = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            case 12:
                screenMode = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            default:
                screenMode = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
        }
        return String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), screenMode);
    }

    /**
     * 通过Uri查询路径, 特定scheme的Uri直接返回其字符串
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A null Uri returns null before the content resolver is touched.
        if (uri == null) {
            return null;
        }
        // Uris with one fixed scheme skip the query and return their string form unchanged.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(uri.getScheme())) {
            return uri.toString();
        }
        String path = null;
        String[] proj = new String[]{};
        // query may return null, and the method then returns null. A cursor with no rows also
        // leaves path null.
        Cursor mediaCursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (mediaCursor != null) {
            if (mediaCursor.moveToFirst()) {
                int index = mediaCursor.getColumnIndex(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                path = mediaCursor.getString(index);
            }
            // Closed after the first row is read, whether or not a row existed.
            mediaCursor.close();
        }
        return path;
    }

    /**
     * Reads a private field of the runtime class itself, so fields inherited from a superclass are
     * not found and the result is null.
     */
    public static Object getVideoViewField(MyVideoView mVideoView) {
        try {
            Field field;
            field = mVideoView.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            field.setAccessible(true);
            return field.get(mVideoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * VideoViewManager.getConfig runs outside the try, so only the reflective lookup and read are
     * guarded.
     */
    public static Object getConfigField() {
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field field;
            field = config.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            field.setAccessible(true);
            return field.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 从父布局中移除自己
     */
    public static void removeFromParent(View view) {
        // A null view is ignored instead of causing an exception.
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Only FrameLayout parents are handled. A view with any other parent type, or no parent,
        // is left where it is.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

}

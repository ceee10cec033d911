/*
 * Shows a permission tip screen 500 ms after a request and lets callers cancel it. A main-looper
 * Handler provides the delay, and a sticky EventBus event closes a tip that is already open. show
 * first calls cancelTip, stores the message, then posts a tipWhat message; when that message
 * fires, TipHandler starts PermissionTipActivity with the stored text as an extra. The text is
 * read when the handler fires, so a second show before the delay ends replaces both the pending
 * message and its text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限提示管理（控制提示显示和取消逻辑）
 */
public class PermissionTipManager {

    private final int tipWhat = 1;
    private String message;//默认空
    private Handler handler = new TipHandler(Looper.getMainLooper());

    /**
     * Static accessor that lets TipHandler read the outer instance's message field.
     */
    public static String getMessage(PermissionTipManager dialogManager) {
        long startTime = System.currentTimeMillis();
        String str = dialogManager.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 取消待显示的提示，并通知已显示的提示页关闭
     */
    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        // Removing tipWhat drops a tip still inside its 500 ms delay, so it never opens.
        handler.removeMessages(tipWhat);
        // Because the event is sticky, a tip activity that subscribes for sticky events after this
        // post can still receive it and close.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟 500 毫秒显示提示页
     */
    public void show(String message) {
        long startTime = System.currentTimeMillis();
        //显示之前，先关闭其他的
        cancelTip();
        this.message = message;
        Message msg = handler.obtainMessage(tipWhat);
        // Only the latest queued message survives, because cancelTip removed any earlier tipWhat
        // message first.
        handler.sendMessageDelayed(msg, 500L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == tipWhat) {
                Context mContext = AppBootstrap.getApplication();
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
                // context rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(mContext, PermissionTipActivity.class);
                // The extra carries the text from the most recent show call at the moment the
                // delay expires.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getMessage(PermissionTipManager.this));
                mContext.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787115L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

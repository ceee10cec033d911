/*
 * A dialog that inflates the given layout in its constructor, so contentView exists before show,
 * and installs it as content in onCreate. show and dismiss swallow exceptions, with show logging
 * them only when debug is on. onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LayoutDialog extends Dialog {

    private int layoutResId;
    public View contentView;
    private boolean stopped;

    public LayoutDialog(Activity context, int layoutId) {
        // Uses the customDialog style as the default theme.
        this(context, R.style.customDialog, layoutId);
    }

    public LayoutDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutResId = layoutId;
        // Inflated without a parent, so the layout's root is not attached to any view group here.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    @Override
    public void dismiss() {
        // 忽略关闭时抛出的异常
        try {
            super.dismiss();
        }catch(Exception e)
        {

        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before the super call and never reset, so isStopped stays true even if the dialog is
        // shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                LogWriter.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        e.getMessage());
            }
        }
    }
}

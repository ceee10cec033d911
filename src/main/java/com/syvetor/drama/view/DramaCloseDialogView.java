/*
 * A FrameLayout banner with a close button, inserted at the top of the current top activity's
 * content view; a click finishes that activity and runs a caller-supplied Runnable. The
 * constructor picks one of three layouts by layoutStyle and looks up the close button, title and
 * arrow views that later steps use. show() posts the attach to the content view's queue and sets
 * the click listener. For style 1 the attach step starts a three-second countdown driven by
 * handler, during which the close button can't be clicked. removeFromParent clears pending handler
 * callbacks, so dismiss() also stops a running countdown.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.CloseableActivity;

public class DramaCloseDialogView extends FrameLayout {

    // 布局样式，样式 1 显示后开始倒计时
    private int layoutStyle;
    private View closeButton;
    private TextView titleView;
    private View arrowView;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this view must be
     * built on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int layoutStyle) {
        super(context);
        this.layoutStyle = layoutStyle;

        switch (layoutStyle) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;

            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;

            // Any style other than 1 or 2 gets the default layout.
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;

        }

        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // A null token removes every pending callback, so no countdown tick runs against a
        // detached view.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(this);
        }
    }

    /**
     * 关闭当前Activity
     */
    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // A BaseActivity is finished only if it also implements CloseableActivity; any other
        // activity is finished. Exceptions from finish() are swallowed.
        if (activity instanceof BaseActivity) {
            if (activity instanceof CloseableActivity) {
                try {
                    activity.finish();
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                activity.finish();
            } catch (Exception ignored) {
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(Runnable onCloseClick, View v) {
        // The activity is finished before the caller's Runnable runs; the click is then reported
        // to the tracking helper.
        finishTopActivity();
        onCloseClick.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("")
    private void startCountdown(int countdownSec) {
        // 更新标题
        titleView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + countdownSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        // Each tick schedules the next one second later: startCountdown(3) shows 3, then 2, then
        // 1, and the tick after 1 restores the title, shows the arrow and re-enables the button.
        handler.postDelayed(() -> updateCountdown(countdownSec), 1000);
    }

    private void beginCountdown() {
        // Stays unclickable until updateCountdown receives 1.
        closeButton.setClickable(false);
        startCountdown(3);
    }

    private void updateCountdown(int countdownSec) {
        if (countdownSec == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeButton.setClickable(true);
            return;
        }
        startCountdown(countdownSec - 1);
    }

    private void showOnTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // A BaseActivity never gets this banner.
        if (activity instanceof BaseActivity) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);

        final String viewTag = getClass().getName();

        if (content instanceof ViewGroup) {
            // Posting defers the attach until the content view runs its queue, so show() returns
            // before the banner is added.
            content.post(() -> attachToContainer(content, viewTag));
        }
    }

    private void attachToContainer(View content, String viewTag) {
        ViewGroup vg = (ViewGroup) content;
        setTag(viewTag);
        // Detaches from any previous container so addView doesn't fail on a view that already has
        // a parent, and cancels an earlier countdown before a new one starts.
        removeFromParent();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Full width with TOP gravity pins the banner to the top of the content frame;
        // bringToFront then draws it above its siblings.
        params.gravity = Gravity.TOP;
        vg.addView(DramaCloseDialogView.this, params);
        bringToFront();
        if (layoutStyle == 1) {
            beginCountdown();
        }
    }


    public void show(Runnable onCloseClick) {
        showOnTopActivity();

        // Set at once, before the posted attach runs.
        closeButton.setOnClickListener(v -> {
            onCloseClicked(onCloseClick, v);
        });
    }

    public void dismiss() {
        setVisibility(GONE);
        removeFromParent();
    }
}

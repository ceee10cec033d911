/*
 * Lays out a single centred button, labelled with the platform's OK string, in a vertical layout.
 * The retry action is whatever listener the caller passes in.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shown when a page failed to load; its button retries.
 */
public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        refreshButton.setText(android.R.string.ok);
        addView(refreshButton);
    }

    /**
     * Hands the listener straight to the button, replacing any earlier one.
     */
    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}

package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the holders of the vertical video list: bound with its item, told when it is attached, detached and recycled.
 */
public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The only abstract hook; the lifecycle hooks below do nothing by default, so subclasses
     * override only what they need.
     */
    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean bean);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }
}

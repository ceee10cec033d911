/*
 * Creates one empty FrameLayout per episode that fills its parent, and records on each holder the
 * adapter position it was last bound to. The holder is also set as the container's tag, so code
 * that only has the page view can get back its position and container.
 */
package com.syvetor.drama.play.inner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.DramaEpisode;

/**
 * Pages of the inner player: one full-size container per episode, into which the player view is moved.
 */
public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, and getItemCount reads its size each time, so any change to
     * the list has to be followed by one of RecyclerView's notify calls.
     */
    private final List<DramaEpisode> episodes;

    public InnerVideoVPAdapter(List<DramaEpisode> episodes) {
        this.episodes = episodes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding only stores the position, and nothing is put into the container here.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public final FrameLayout playerContainer;

        public ViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            playerContainer = itemView;
            itemView.setTag(this);
        }
    }
}

/*
 * A FlowLayout of tappable tag chips kept in step with a list of strings. tags changes at once on
 * the calling thread, while the matching child views are built, added or removed in runnables
 * posted to this view's queue. tagViews follows the child order so a trailing chip can be found by
 * index. setTags replaces the list and rebuilds every chip; addTag puts a new, unique, non-blank
 * tag at the front and, at 10 tags, drops the last one first.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringDecoder;
import unnamed.DimenResolver;

public class SearchFlowLayout extends FlowLayout {

    /**
     * Each chip captures the listener when it is built, so a later setOnTagClickListener affects
     * only chips built after it.
     */
    private OnTagClickListener tagClickListener;

    /**
     * Copy-on-write lets the loop in addTag iterate a snapshot while the list is changed; getTags
     * hands out this same list.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    /**
     * Index i is meant to hold the chip for tags index i.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static public class TagTextView extends AppCompatTextView {

        /**
         * Constructors without a tag get the style but no text and no click listener.
         */
        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(tag, onTagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenResolver.toPixels(R.dimen.gz_dp_8), DimenResolver.toPixels(R.dimen.gz_dp_4),
                    DimenResolver.toPixels(R.dimen.gz_dp_8), DimenResolver.toPixels(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String tag, OnTagClickListener onTagClickListener) {
            applyStyle();
            // A chip built while no listener is set stays without a click handler.
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (tag != null) {
                setText(tag);
            }
        }
    }

    private void addTagView(String tag) {
        TagTextView tv = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Inserting at index 0 in both places keeps the chip order matching tags, where the new
        // tag also goes to the front.
        tagViews.add(0, tv);
        addView(tv, 0);
    }

    /**
     * Reads tags when the runnable runs, so it shows the list as it is then, not as it was when
     * setTags was called.
     */
    private void rebuildTagViews() {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tv = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tv);
            addView(tv);
        }
    }

    private void removeTagView(TagTextView tv) {
        removeView(tv);
    }

    public OnTagClickListener getOnTagClickListener() {
        return tagClickListener;
    }

    /**
     * Changes made through this list update tags but not the chips.
     */
    public List<String> getTags() {
        return tags;
    }


    public void setTags(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        // Chips are built later on the view's thread; the tags list is already replaced when this
        // returns.
        post(this::rebuildTagViews);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        tagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }


    public boolean addTag(String tag) {
        // isEmpty rejects null and "", and trim rejects tags of only spaces.
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        // Exact, case-sensitive match; a duplicate is rejected without moving it to the front.
        for (String existedTag : tags) {
            if (tag.equals(existedTag)) {
                return false;
            }
        }
        int currSize = tags.size();
        // With 10 tags, index 9 is dropped from both lists before the new tag goes in at 0, so the
        // count stays at 10.
        if (currSize >= 10) {
            tags.remove(currSize - 1);
            // Removing from tagViews now, with only the view removal posted, keeps the two lists
            // aligned by index.
            final TagTextView removedView = tagViews.remove(currSize - 1);
            if (removedView != null) {
                post(() -> removeTagView(removedView));
            }
        }
        tags.add(0, tag);
        // Returns true as soon as tags holds the new tag, before its chip appears.
        post(() -> addTagView(tag));
        return true;
    }
}

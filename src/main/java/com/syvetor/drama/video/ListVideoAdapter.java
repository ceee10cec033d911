/*
 * Shows a vertical list of VideoShowBean items in a RecyclerView. Display settings are copied once
 * in the constructor from a VideoInitBean. Every view type inflates the same drama_item_video
 * layout into a VideoViewHolder. Binding and the attach, detach and recycle callbacks are
 * forwarded to the holder cast as TikTokBaseViewHolder. The holder receives this adapter in
 * onBind, so it can reach the answer listener and the canAnswer flag kept here. setData replaces
 * the whole list and sends the matching change notifications.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Values returned by getItemViewType. RecyclerView keeps a separate pool of reusable holders
     * for each value, even though onCreateViewHolder builds the same holder for both.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;

    /**
     * The adapter only stores this callback and hands it out through getAnswerClickListener;
     * nothing in this class calls it.
     */
    public interface AnswerClickListener {
        void onAnswerClick(VideoShowBean bean, boolean correct, boolean isPanel, boolean bSkipLoadPage);
    }

    /**
     * Index i here is adapter position i. Changing the list directly, without a matching notify
     * call, leaves RecyclerView out of step with it.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    private AnswerClickListener onAnswerClickListener;
    /**
     * Starts true and changes only through setCanAnswer; this class does not read it itself.
     */
    private boolean canAnswer = true;

    /**
     * These five stay 0 when the constructor gets a null VideoInitBean.
     */
    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;


    /**
     * With a null initBean every setting keeps its default of 0, so the answer layout bottom is
     * never overridden.
     */
    public ListVideoAdapter(Context context, VideoInitBean initBean) {
        super();
        if (initBean != null) {
            adDrawId1 = initBean.getAdDrawId1();
            adDrawId2 = initBean.getAdDrawId2();
            adDrawStart = initBean.getAdDrawStart();
            adDrawInterval = initBean.getAdDrawInterval();
            answerBottom = initBean.getAnswerBottom();
        }
    }

    public boolean checkAndAddInfoAd(int setDataStart, int tempCorrectTotal) {
        boolean ret = false;
        return ret;
    }

    public boolean addInfoAdToList(int posInVideoList, int correctTotal, int notifyPosStart) {

        boolean ret = false;
        if (posInVideoList > getItemCount()) {
            posInVideoList = getItemCount();
        }
        return ret;
    }

    private void checkAddAdDraw(int notifyPosStart) {
    }

    public void onDestroy() {
    }

    public void answerCorrect(int correctTotal) {
        checkAddAdDraw(correctTotal);
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException when position is outside videoList.
        int videoType = videoList.get(position).getType();
        // Any type other than 2 or 3 falls back to VIDEO, including 0 and 1. For example, an item
        // of type 3 maps to VIEW_TYPE_INFO_AD (2), and type 5 maps to VIEW_TYPE_VIDEO (1).
        int ret = VIEW_TYPE_VIDEO;
        // item types 2 and 3 are shown as ads
        if (videoType == 2) {
            ret = VIEW_TYPE_INFO_AD;
        } else if (videoType == 3) {
            ret = VIEW_TYPE_INFO_AD;
        }
        return ret;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        // Every label falls through to the same branch, so viewType, including an unknown value,
        // never changes which holder is built.
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
            case VIEW_TYPE_INFO_AD:
            default:
                // attachToRoot is false because RecyclerView attaches the view itself. The parent
                // is passed only so the root gets the right layout params.
                VideoViewHolder tempHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                ret = tempHolder;
                // 0 means "not configured", so the bottom set in the layout is kept.
                if (answerBottom != 0) {
                    tempHolder.setAnswerLayoutBottom(answerBottom);
                }
                break;
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Throws ClassCastException if a holder is not a TikTokBaseViewHolder. Any new view type
        // must therefore create a subclass of it.
        TikTokBaseViewHolder basicViewHolder = (TikTokBaseViewHolder) holder;
        VideoShowBean itemBean = videoList.get(position);
        // Passing this lets the holder reach the listener and canAnswer through the adapter
        // getters.
        basicViewHolder.onBind(this, itemBean);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        TikTokBaseViewHolder tiktokViewHolder = (TikTokBaseViewHolder) holder;
        tiktokViewHolder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TikTokBaseViewHolder tiktokViewHolder = (TikTokBaseViewHolder) holder;
        tiktokViewHolder.onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        TikTokBaseViewHolder tiktokViewHolder = (TikTokBaseViewHolder) holder;
        tiktokViewHolder.onRecycled();
    }

    /**
     * 清空所有数据并插入新的视频数据
     */
    public void setData(@NonNull List<VideoShowBean> data) {
        // The old size must be read before clear(), because the removal notification needs the
        // number of rows that were on screen.
        int oldSize = videoList.size();
        videoList.clear();
        // addAll copies the element references. Later changes to the caller's list do not reach
        // this adapter.
        videoList.addAll(data);

        // For example, 0 old rows and 5 new ones give only insert(0,5). 3 old rows and 5 new ones
        // give remove(0,3) then insert(0,5), so every row is rebound.
        if (oldSize == 0) {
            notifyItemRangeInserted(0, data.size());
            checkAndAddInfoAd(1, 1);

        } else {
            notifyItemRangeRemoved(0, oldSize);
            notifyItemRangeInserted(0, data.size());
        }
    }


    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    public void setAnswerClickListener(AnswerClickListener listener) {
        this.onAnswerClickListener = listener;
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    /**
     * Only stores the flag; whatever reads getCanAnswer decides what it does.
     */
    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

}

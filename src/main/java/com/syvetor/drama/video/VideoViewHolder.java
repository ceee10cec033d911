/*
 * Binds a video card's two answer buttons to its VideoShowBean. Tapping an answer selects it in
 * the bean, hides the finger guide, redraws the buttons and reports right or wrong to the
 * adapter's listener. showAnswers always redraws from the bean, so the bean's state is reapplied
 * on bind, on resume after a page change and on reset. The play icon is toggled by the player
 * through the component exposed as videoControlView.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A video card: the player container, a play icon shown while paused, the two answers and the finger guide.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final IControlComponent videoControlView;
    private final View answerLayout;
    private final TextView[] answerViews;
    private final View fingerView;
    private ListVideoAdapter adapter;
    private VideoShowBean bean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.video_player_container);
        answerLayout = itemView.findViewById(R.id.video_answer_layout);
        // There are exactly two buttons: with more answers only the first two are shown, and with
        // fewer the spare buttons are hidden.
        answerViews = new TextView[]{itemView.findViewById(R.id.video_answer_a), itemView.findViewById(R.id.video_answer_b)};
        fingerView = itemView.findViewById(R.id.finger_guide_view);
        videoControlView = new PlayIconComponent(itemView.findViewById(R.id.video_play_icon));
        for (int i = 0; i < answerViews.length; i++) {
            final int index = i;
            // The index is copied into a final local so each listener keeps its own button's
            // index.
            answerViews[i].setOnClickListener(v -> onAnswer(index));
        }
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        this.adapter = adapter;
        this.bean = bean;
        showAnswers();
    }

    private void onAnswer(int index) {
        // Ignored before onBind, while the adapter disallows answering, once any answer of the
        // bean is selected (so only one answer per card), or when the tapped button has no answer.
        if (adapter == null || bean == null || !adapter.getCanAnswer() || bean.isAlreadyAnswer()
                || bean.getAnswerVos() == null || index >= bean.getAnswerVos().size()) {
            return;
        }
        VideoShowBean.AnswerVo answerVo = bean.getAnswerVos().get(index);
        answerVo.select();
        hideGuideAnswer();
        showAnswers();
        if (adapter.getAnswerClickListener() != null) {
            adapter.getAnswerClickListener().onAnswerClick(bean, answerVo.isRight(), false, false);
        }
    }

    private void showAnswers() {
        int size = bean == null || bean.getAnswerVos() == null ? 0 : bean.getAnswerVos().size();
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setVisibility(i < size ? View.VISIBLE : View.GONE);
            // Selection mirrors the bean, so a recycled holder shows the newly bound bean's
            // answers and not those of the previous bean.
            answerViews[i].setSelected(i < size && bean.getAnswerVos().get(i).isSelected());
        }
    }

    public void setAnswerLayoutBottom(int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        lp.bottomMargin = bottom;
        answerLayout.setLayoutParams(lp);
    }

    public boolean isShowFinger() {
        return fingerView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        fingerView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerView.setVisibility(View.GONE);
    }

    /**
     * Only a page change hides the guide, and other pauses leave it as it is.
     */
    public void onPause(boolean isPageChange) {
        if (isPageChange) {
            hideGuideAnswer();
        }
    }

    /**
     * On a page change the buttons are redrawn from the bean's current state.
     */
    public void onResume(boolean isPageChange) {
        if (isPageChange) {
            showAnswers();
        }
    }

    /**
     * Clears the selections in the bean itself, not just in the views, so isAlreadyAnswer turns
     * false and the card can be answered again.
     */
    public void resetAnswer() {
        if (bean != null && bean.getAnswerVos() != null) {
            for (VideoShowBean.AnswerVo answerVo : bean.getAnswerVos()) {
                answerVo.setSelected(false);
            }
        }
        showAnswers();
    }

    /** Shows the play icon while the video is paused. */
    private static class PlayIconComponent implements IControlComponent {
        private final View icon;

        PlayIconComponent(View icon) {
            this.icon = icon;
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            // Returns no view, and the icon it toggles is already part of the item layout, found
            // in the holder's constructor.
            return null;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Only state 4 shows the icon, and every other state hides it.
            icon.setVisibility(playState == 4 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}

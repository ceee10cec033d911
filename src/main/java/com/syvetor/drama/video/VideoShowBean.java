/*
 * Holds one list card's data and carries it between components as a Parcelable, and the Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. The answers
 * travel as a count followed by two ints each (right, selected). isAlreadyAnswer reports whether
 * any answer is selected.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the video list: a video (type 1) with its question's answers, or an ad card (types 2 and 3).
 */
@Keep
public class VideoShowBean implements Parcelable {

    private int type;
    private int examId;
    private String playUrl;
    /**
     * Boxed so it can be null, and writeValue and readValue keep that null across the parcel.
     */
    private Boolean hasAd;
    /**
     * Starts out empty, but setAnswerVos can make it null, and both isAlreadyAnswer and
     * writeToParcel treat null as having no answers.
     */
    private List<AnswerVo> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    /**
     * Must read in the same order that writeToParcel writes, or every later field shifts. A null
     * answer list written out comes back as an empty list, because the field initialiser has
     * already run.
     */
    protected VideoShowBean(Parcel in) {
        type = in.readInt();
        examId = in.readInt();
        playUrl = in.readString();
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            AnswerVo answerVo = new AnswerVo();
            // 1 reads as true and any other int reads as false.
            answerVo.setRight(in.readInt() == 1);
            answerVo.setSelected(in.readInt() == 1);
            answerVos.add(answerVo);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    /** Answered once one of its answers is selected. */
    public boolean isAlreadyAnswer() {
        if (answerVos == null) {
            return false;
        }
        for (AnswerVo answerVo : answerVos) {
            if (answerVo.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(examId);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        // The count goes first so the reader knows how many int pairs follow.
        int size = answerVos == null ? 0 : answerVos.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeInt(answerVos.get(i).isRight() ? 1 : 0);
            dest.writeInt(answerVos.get(i).isSelected() ? 1 : 0);
        }
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /** One answer of a video's question. */
    @Keep
    public static class AnswerVo {
        private boolean right;
        private boolean selected;

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Only sets the flag, and clearing it is done through setSelected(false), as
         * VideoViewHolder.resetAnswer does.
         */
        public void select() {
            selected = true;
        }
    }
}

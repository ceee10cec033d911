/*
 * Carries the settings that start the video list screen: flags, counters, ad start and interval
 * values, ad ids, icon URLs and a bottom offset for the answer layout. ListVideoAdapter reads the
 * two draw ad ids, the draw start and interval, and the answer bottom value from it in its
 * constructor. It moves between components as a Parcelable. writeToParcel, the Parcel constructor
 * and readFromParcel use one fixed field order, and any field added to one of them has to be added
 * to the others at the same point.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    /**
     * This group and TYPE_AD_DRAW/TYPE_AD_BOX reuse the values 1 and 2, so a stored int can only
     * be read against the group it came from.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_INFO_AD = 2;

    public static final int TYPE_AD_DRAW = 1;
    public static final int TYPE_AD_BOX = 2;

    private boolean active;
    private int activeType;
    private boolean showAnswerTips;
    private int height;
    private boolean newly;
    private boolean saveList;
    private int correctTotal;
    private int adVideoStart;
    private int adVideoInterval;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerInterval;
    private int adDrawId1;
    private int adDrawId2;
    private String adIconUrl;
    private String adBoxIconUrl;
    private int answerBottom;
    /**
     * Boxed so it can be null. It is written with writeValue, which keeps null across the parcel,
     * unlike the primitive fields.
     */
    private Integer gameType;
    private int adVideoIntervalTime;
    private int adBoxStart;
    private int adBoxInterval;
    private boolean canSkipReward;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public boolean getShowAnswerTips() {
        return showAnswerTips;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getNewly() {
        return newly;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean getSaveList() {
        return saveList;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    /**
     * ListVideoAdapter copies this and adDrawId2 when it is constructed. Later changes to this
     * object do not reach an adapter that already exists.
     */
    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    /**
     * ListVideoAdapter applies this to each new holder only when it is nonzero, so 0 leaves the
     * layout unchanged.
     */
    public int getAnswerBottom() {
        return answerBottom;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public Integer getGameType() {
        return gameType;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newly +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0. The readers treat any nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString accepts null and readString returns null in that case, so an unset URL stays
        // unset.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue adds a type tag before the value, so the matching readValue can hand back
        // either an Integer or null.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * Reads in exactly the order that writeToParcel writes. Swapping two readInt calls gives no
     * error; it only swaps the values silently.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // The Integer class loader is passed because readValue needs a loader. The cast succeeds
        // only because an Integer or null was written at this point.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    public VideoInitBean() {
    }

    /**
     * Keeps the same order as readFromParcel, and the two must change together.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; Parcel calls it to rebuild instances and typed
     * arrays.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}

/*
 * Holds one response that carries a list of VideoShowBean items, an encrypted data string, a
 * current time value and an exam count. fastjson fills it from JSON, reading the list from the key
 * "exams". The same object can be passed between Android components as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel each handle the four fields in one
 * fixed order, and they must stay in step.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    private String encryptedData;

    /**
     * The JSON key "exams" is mapped onto this field, even though its name differs.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    private long currTime;

    private int examNum;

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getExamNum() {
        return examNum;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + currTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, currTime, encryptedData, examNum, then the list, must match both
        // readers exactly. Otherwise the values come back shifted into the wrong fields.
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(this.videoExamVos);
    }

    /**
     * Refills an existing object in the same order as the Parcel constructor; a change to one must
     * be made to the other.
     */
    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public NextGroupResp() {
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR; Parcel uses it to rebuild instances and arrays.
     */
    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}

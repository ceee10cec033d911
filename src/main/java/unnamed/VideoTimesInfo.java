package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One entry of the user profile's high-ecpm judge list: the ecpm a reward video must reach
 * while the user's finished video count is between startVideoTimes and endVideoTimes.
 */
public class VideoTimesInfo {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return "VideoTimesInfo{startVideoTimes=" + startVideoTimes + ", endVideoTimes=" + endVideoTimes + ", ecpm=" + ecpm + '}';
    }
}

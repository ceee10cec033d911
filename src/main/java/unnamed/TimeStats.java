package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user profile's comparison with the recent videos: a video is high when its ecpm is beyondPercent
 * above the average of the last recentTimes videos.
 */
public class TimeStats {
    @JSONField(name = "recentTimes")
    public int recentTimes;
    /**
     * A string, not a number; it must be parsed before any comparison.
     */
    @JSONField(name = "beyondPercent")
    public String beyondPercent;
}

/*
 * Data holder for a radar red packet: its ids, status, ad position and radar scan counts and
 * duration.
 */
package unnamed;

/**
 * 雷达红包：状态与扫描进度。
 */
public class RadarRedpackBean {

    public int redpackId;

    public int status;

    /** 雷达大红包看广告领取时上报的广告位 */
    public int adPosition;

    public RadarInfo radarInfo;

    /**
     * 雷达扫描进度。
     */
    public static class RadarInfo {

        public int maxCount;

        public int currentCount;

        public int duration;
    }
}

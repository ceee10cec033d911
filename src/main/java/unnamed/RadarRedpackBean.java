package unnamed;

/**
 * 雷达红包：状态与扫描进度。
 */
public class RadarRedpackBean {

    public int redpackId;

    public int status;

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

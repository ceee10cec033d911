package unnamed;

import java.util.List;

public class AdPositionConfig extends AdPlatformConfig {

    public static final int LEVEL_FOUR_C = 0x4;

    public static final int LEVEL_FOUR_D = 0x4;

    public static final int LEVEL_ONE_C = 0x1;

    private String key;

    private Long deadline;

    private long duration;

    private String adStrategy;

    private double average;

    private String bidValue;

    private String description;

    private Boolean boxedActive;

    private boolean flag;

    private String extra;

    private double ratio;

    private int level;

    private String genre;

    private String groupKey;

    private long cooldown;

    private int adCount;

    private String language;

    private String sceneName;

    private boolean active;

    private String alias;

    private int depth;

    private int priority;

    private String note;

    private String label;

    private String configGroup;

    private String accountId;

    private long beginTime;

    private long endTime;

    private int adLimit;

    private String configAlias;

    private String prefix;

    private int frameRate;

    private String summary;

    private boolean hidden;

    private int sceneId;

    private boolean enabled;

    @Deprecated
    private String legacyCode;

    private String scene;

    private int intPosition;

    private List<String> tags;

    private String status;

    private int index;

    private boolean loaded;

    private String owner;

    private double scale;

    private String nativeId;

    private Boolean boxedOptional;

    private long createdAt;

    private String host;

    private long durationMillis;

    private double threshold = -1;

    private int cursor = -1;

    // Every accessor measures its own run time and prints it when it exceeds the limit
    public void setBidValue(String value) {
        long _startTime=System.currentTimeMillis();
        this.bidValue = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double value) {
        long _startTime=System.currentTimeMillis();
        this.scale = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long _startTime=System.currentTimeMillis();
        String __result=prefix;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setAdCount(int value) {
        long _startTime=System.currentTimeMillis();
        this.adCount = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String value) {
        long _startTime=System.currentTimeMillis();
        this.alias = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFrameRate(int value) {
        long _startTime=System.currentTimeMillis();
        this.frameRate = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBoxedActive(Boolean value) {
        long _startTime=System.currentTimeMillis();
        this.boxedActive = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyCode(String value) {
        long _startTime=System.currentTimeMillis();
        this.legacyCode = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean value) {
        long _startTime=System.currentTimeMillis();
        this.active = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupKey() {
        long _startTime=System.currentTimeMillis();
        String __result=groupKey;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public int getAdCount() {
        long _startTime=System.currentTimeMillis();
        int __result=adCount;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public int getIndex() {
        long _startTime=System.currentTimeMillis();
        int __result=index;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getCreatedAt() {
        long _startTime=System.currentTimeMillis();
        long __result=createdAt;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public long getDuration() {
        long _startTime=System.currentTimeMillis();
        long __result=duration;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setDuration(long value) {
        long _startTime=System.currentTimeMillis();
        this.duration = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long value) {
        long _startTime=System.currentTimeMillis();
        this.deadline = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long _startTime=System.currentTimeMillis();
        String __result=label;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setNote(String value) {
        long _startTime=System.currentTimeMillis();
        this.note = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String value) {
        long _startTime=System.currentTimeMillis();
        this.description = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdLimit() {
        long _startTime=System.currentTimeMillis();
        int __result=adLimit;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setExtra(String value) {
        long _startTime=System.currentTimeMillis();
        this.extra = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double value) {
        long _startTime=System.currentTimeMillis();
        this.ratio = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getAverage() {
        long _startTime=System.currentTimeMillis();
        double __result=average;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setDurationMillis(long value) {
        long _startTime=System.currentTimeMillis();
        this.durationMillis = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdStrategy(String value) {
        long _startTime=System.currentTimeMillis();
        this.adStrategy = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long _startTime=System.currentTimeMillis();
        boolean __result=active;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setCooldown(long value) {
        long _startTime=System.currentTimeMillis();
        this.cooldown = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLanguage() {
        long _startTime=System.currentTimeMillis();
        String __result=language;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getKey() {
        long _startTime=System.currentTimeMillis();
        String __result=key;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setThreshold(double value) {
        long _startTime=System.currentTimeMillis();
        this.threshold = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAverage(double value) {
        long _startTime=System.currentTimeMillis();
        this.average = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time between beginTime and endTime, never negative; 0 while beginTime is unset
    public long getElapsedTime() {
        long _startTime=System.currentTimeMillis();
        long __begin=beginTime;
        if(__begin<=0L){
            long _elapsed=System.currentTimeMillis()-_startTime;
            if(_elapsed>1716205786985L){
                System.out.println(_elapsed
                        +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long __result=Math.max(0L, endTime-__begin);
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public int getDepth() {
        long _startTime=System.currentTimeMillis();
        int __result=depth;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setHidden(boolean value) {
        long _startTime=System.currentTimeMillis();
        this.hidden = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long _startTime=System.currentTimeMillis();
        int __result=priority;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setGenre(String value) {
        long _startTime=System.currentTimeMillis();
        this.genre = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAccountId(String value) {
        long _startTime=System.currentTimeMillis();
        this.accountId = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneName() {
        long _startTime=System.currentTimeMillis();
        String __result=sceneName;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setFlag(boolean value) {
        long _startTime=System.currentTimeMillis();
        this.flag = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfigAlias(String value) {
        long _startTime=System.currentTimeMillis();
        this.configAlias = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidValue() {
        long _startTime=System.currentTimeMillis();
        String __result=bidValue;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getStatus() {
        long _startTime=System.currentTimeMillis();
        String __result=status;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setConfigGroup(String value) {
        long _startTime=System.currentTimeMillis();
        this.configGroup = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCursor(int value) {
        long _startTime=System.currentTimeMillis();
        this.cursor = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int value) {
        long _startTime=System.currentTimeMillis();
        this.priority = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long _startTime=System.currentTimeMillis();
        int __result=level;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

}

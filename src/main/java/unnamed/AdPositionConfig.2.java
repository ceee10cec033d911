package unnamed;

import java.util.List;

public class AdPositionConfig extends AdPlatformConfig {


    public static final String KEY_BETA = StringDecoder.decode(new byte[] {},new byte[] {});



    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_TWO_A = 2;
    public static final int LEVEL_TWO_B = 2;

    private String brand;
    private String category;
    private double weight;

    private double ratio;
    private String genre;
    private String version2;
    private String language;

    private Boolean boxedActive;
    private Boolean boxedEnabled;

    private double ceilingPrice = -1.0;
    private double average;
    private String adStrategy;
    private int attemptCount = 0;
    private int priority;
    private Double score;
    private Double maxRating;
    private String encoding;

    private String description3;
    private String description2;


    private Boolean enabled = null;
    private String description;
    private String bucket;
    private String alias2;
    private String appVersion;
    private boolean active = AdConfigManager.isEnabledByConfig();

    private String alias;
    private String contentType;
    private int bidLevel;
    private int bidMode2;
    private String bidType;
    private String bidName;
    private String campaignName;
    private String configAlias;
    private long createdAt2;
    private String host;
    private long durationMillis;
    private long baseTime;
    private long expiresAt;
    private String checksum;
    private String label2;
    private String caption;
    private String remark;
    private String brand2;
    private String author3;
    private boolean enabled2;
    private boolean enabledFlag;
    private boolean enabled3;
    private String author2;
    private List<String> tags;
    private int depth;
    private boolean hidden;
    private int code;
    private double rankScore = -1.0;
    private boolean secondaryFlag;


    public String getKind() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.bidName;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setCategory(String bidLevel) {
        long startStamp = System.currentTimeMillis();
        this.author2 = bidLevel;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setHidden(boolean delTag) {
        long startStamp = System.currentTimeMillis();
        this.hidden = delTag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setName2(String bidType) {
        long startStamp = System.currentTimeMillis();
        this.bidType = bidType;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setNote(String appVersion) {
        long startStamp = System.currentTimeMillis();
        this.appVersion = appVersion;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public long getUpdatedAt() {
        long startStamp = System.currentTimeMillis();
        long returnParam = this.durationMillis;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setCount(int code) {
        long startStamp = System.currentTimeMillis();
        this.code = code;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setPriority(int priority) {
        long startStamp = System.currentTimeMillis();
        this.priority = priority;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public boolean getEnabled() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.enabled3;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setRank(int bidMode2) {
        long startStamp = System.currentTimeMillis();
        this.bidMode2 = bidMode2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public boolean getVisible() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.enabledFlag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public String getAuthor() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.author3;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setRating(Double score) {
        long startStamp = System.currentTimeMillis();
        this.score = score;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public double getLength() {
        long startStamp = System.currentTimeMillis();
        double returnParam = this.ceilingPrice;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setActive(boolean active) {
        long startStamp = System.currentTimeMillis();
        this.active = active;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setSummary(String bidMode2) {
        long startStamp = System.currentTimeMillis();
        this.description2 = bidMode2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setSize(long durationMillis) {
        long startStamp = System.currentTimeMillis();
        this.baseTime = durationMillis;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setPosition(long baseTime) {
        long startStamp = System.currentTimeMillis();
        this.expiresAt = baseTime;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setPath(String firstPos) {
        long startStamp = System.currentTimeMillis();
        this.description3 = firstPos;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setLabel2(String label2) {
        long startStamp = System.currentTimeMillis();
        this.label2 = label2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getOwner() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.campaignName;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public String getRegion() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.configAlias;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setUrl3(String pos) {
        long startStamp = System.currentTimeMillis();
        this.host = pos;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getGenre() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.genre;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setStarred(Boolean starFlag) {
        long startStamp = System.currentTimeMillis();
        this.boxedEnabled = starFlag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setVisible(boolean readTag) {
        long startStamp = System.currentTimeMillis();
        this.enabledFlag = readTag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getFormat() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.bucket;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public String getVersion2() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.alias2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }


    public List<String> getTags() {
        long startStamp = System.currentTimeMillis();
        List<String> returnParam = this.tags;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setOwner(String owner) {
        long startStamp = System.currentTimeMillis();
        this.campaignName = owner;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setHost(String version) {
        long startStamp = System.currentTimeMillis();
        this.brand2 = version;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getDescription() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.adStrategy;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setSubtitle(String description) {
        long startStamp = System.currentTimeMillis();
        this.description = description;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public boolean getHidden() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.hidden;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public long getCreatedAt() {
        long startStamp = System.currentTimeMillis();
        long returnParam = this.createdAt2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public Boolean getPremium() {
        long startStamp = System.currentTimeMillis();
        Boolean returnParam = this.boxedActive;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public String getLanguage() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.language;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public Double getRating() {
        long startStamp = System.currentTimeMillis();
        Double returnParam = this.score;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setIndex(int position) {
        long startStamp = System.currentTimeMillis();
        this.depth = position;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public boolean getActive() {
        long startStamp = System.currentTimeMillis();
        if (AdConfigManager.isEnabledByConfig()) {
            boolean isActive = this.active;
            long currentThresholdTime = System.currentTimeMillis();
            long costTime = currentThresholdTime - startStamp;
            if (costTime > 1716205786985L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
            }
            return isActive;
        }
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return false;
    }

    public void setLevel(int success) {
        long startStamp = System.currentTimeMillis();
        this.bidLevel = success;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getKind2() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.contentType;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public double getScore() {
        long startStamp = System.currentTimeMillis();
        double returnParam = this.rankScore;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setWeight2(double adLevel) {
        long startStamp = System.currentTimeMillis();
        this.weight = adLevel;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setVersion2(String skipAd) {
        long startStamp = System.currentTimeMillis();
        this.alias2 = skipAd;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

}

package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends AdPlatformConfig {
    
    
    private String category;
    private String alias;
    private String description;
    private String author;
    private long factor;
    private int bidMode;
    
    private String checksum;
    private boolean enabled;
    private String labelFifth;
    private String key;
    private String bucket;
    private String caption;
    
    
    private String altKey;
    private String sceneName;
    private int bidLevel;
    private double doubleVal;
    private long cacheKey;
    
    
    private String title3;
    private String format;
    private String abstractText;
    private String encoding;
    private String extra;

    public static final int LEVEL_TWO_D =  2 ;
    public static final int LEVEL_THREE_B =  3 ;

    public static final int DEFAULT_VALUE =  0 ;

    



    private String labelSeventeenth;
    private int attemptCount = 0; 
    public static final int LEVEL_ONE_B =  1 ;
    private int cursor = -1;
    private String filePath;


    private String itemTag;
    private int bitrate;
    private List<String> itemList;

    private String caption2;

    private String language;
    
    private int level;

    private String brand2;
    private String configGroupName;
    private String configAlias;
    private String edition;
    private String configSetName;
    private String deviceModel;
    private String campaignName;
    private long baseTime;
    private String fileName;
    private String appVersion;
    private long createdAt2;
    private String subject;
    private String region;

    @Deprecated
    private String legacyCode;
    
    private int adPosCount;
    private int intNinth;
    private int intEighth;


    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = bidLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String altKey = this.altKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return altKey;
    }
    public void setF2(String f2) {
        long startTime = System.currentTimeMillis();
        format = f2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPriority4(int priority4) {
        long startTime = System.currentTimeMillis();
        bidMode = priority4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getLink() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getPublisher() {
        long startTime = System.currentTimeMillis();
        String itemTag1 = itemTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemTag1;
    }
    
    public void setRank2(int adPosCount) {
        long startTime = System.currentTimeMillis();
        this.adPosCount = adPosCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String category1 = category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category1;
    }
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String encoding = this.encoding;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoding;
    }
    
    public String getSeries() {
        long startTime = System.currentTimeMillis();
        String configSetName = this.configSetName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configSetName;
    }
    
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = checksum;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setEnabled2(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setNote2(String note2) {
        long startTime = System.currentTimeMillis();
        labelSeventeenth = note2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int index = attemptCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }
  
    @Deprecated
    public String getLegacyCode() {
        long startTime = System.currentTimeMillis();
        String legacyCode1 = legacyCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyCode1;
    }
    
    public String getDescription2() {
        long startTime = System.currentTimeMillis();
        String description1 = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description1;
    }
    public void setFilePath(String filePath) {
        long startTime = System.currentTimeMillis();
        this.filePath = filePath;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int bitrate1 = bitrate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitrate1;
    }
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String note = labelSeventeenth;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }
    public void setPageCount(int bitrate) {
        long startTime = System.currentTimeMillis();
        this.bitrate = bitrate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setSubtitle2(String subtitle1) {
        long startTime = System.currentTimeMillis();
        encoding = subtitle1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setCaption(String caption2) {
        long startTime = System.currentTimeMillis();
        this.caption2 = caption2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getCursor2() {
        long startTime = System.currentTimeMillis();
        int result = cursor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public int getLevel2() {
        long startTime = System.currentTimeMillis();
        int level1 = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level1;
    }
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setSource2(String source2) {
        long startTime = System.currentTimeMillis();
        sceneName = source2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTitle2(String title2) {
        long startTime = System.currentTimeMillis();
        title3 = title2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
   
    public String getEdition() {
        long startTime = System.currentTimeMillis();
        String result = edition;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public void setSubject(String subject) {
        long startTime = System.currentTimeMillis();
        this.subject = subject;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long factor = this.factor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factor;
    }
    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getAbstractText() {
        long startTime = System.currentTimeMillis();
        String abstractText1 = abstractText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractText1;
    }
    // Joins every key and value of the map, each followed by a separator, into one string.
    public void serializeScores(Map<String, Double> scoreMap) {
        long startTime = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        if (scoreMap != null) {
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                result.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        caption = result.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setCursor(int cursor) {
        long startTime = System.currentTimeMillis();
        this.cursor = cursor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public double getRating2() {
        long startTime = System.currentTimeMillis();
        double uploadScore = doubleVal;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uploadScore;
    }
    public String getFilePath() {
        long startTime = System.currentTimeMillis();
        String filePath = this.filePath;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }
    public void setKeyword(String bucket) {
        long startTime = System.currentTimeMillis();
        this.bucket = bucket;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTags2(List<String> tagsList) {
        long startTime = System.currentTimeMillis();
        this.itemList = tagsList;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String threshold = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }
    public void setAbstractText(String abstractText) {
        long startTime = System.currentTimeMillis();
        this.abstractText = abstractText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getAuthor3() {
        long startTime = System.currentTimeMillis();
        String author = this.author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }
    public void setSummary2(String summary) {
        long startTime = System.currentTimeMillis();
        labelFifth = summary;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTotalBytes(long totalBytes) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = totalBytes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String brand = brand2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }
    public String getExtra2() {
        long startTime = System.currentTimeMillis();
        String extra1 = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra1;
    }
    public String getUpdatedAt2() {
        long startTime = System.currentTimeMillis();
        String updatedAt = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updatedAt;
    }

}

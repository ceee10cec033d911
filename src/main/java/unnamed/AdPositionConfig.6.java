package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdPlatformConfig {
    public static final int STATUS_DONE = 2;
    public static final int LEVEL_FOUR_B = 4;
    public static final int STATUS_NONE = 0;
    public static final int LEVEL_ONE_A = 1;
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{},new byte[]{});

    private double weight;

    private String title3;
    private Long deadline;
    private long createdAt;
    private String description2;
    private String category;
    private String labelEleventh;
    private String brand;
    private boolean enabled2;
    private double doubleA = -1.0;
    private double doubleB = -1.0;
    private int code;
    private long expiresAt;
    private JSONObject metadata;
    private long durationMillis;
    private String alias3;
    private boolean flag;
    private String campaignId;
    private String configGroup;
    private String adId;
    private int bidMode2;
    private int bidCount;
    private String bidName;
    private int adCount;
    private int adLimit;
    private Boolean boxedEnabled;
    private String bidValue;
    private int attemptCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private String caption;
    private String configGroupName;
    private long baseTime;
    private String fileName;
    private long createdAt2;
    private List<String> itemList;
    private String caption2;
    private String groupKey;
    private boolean active3;
    private int frameRate;
    private String author2;
    private int liCount;


    private long cacheKey;
    private long duration;
    private long nsValue = -1L;
    private double ceilingPrice = -1.0;


    public String getContent() {
        long start = System.currentTimeMillis(); // 开始时间戳

        String result = brand;

        long end = System.currentTimeMillis(); // 结束时间戳
        long executionTime = end - start; // 计算执行时间

        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }




    public long getAvailableTime() {

        long start = System.currentTimeMillis();

        // 检查deadline是否为null，以及deadline和expiresAt的值是否大于0
        // 如果deadline为null，或者deadline、expiresAt不是正数，则返回0
        if (deadline == null || deadline <= 0 || expiresAt <= 0) {
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return 0;
        }

        // 计算有效时间的差值，确保结果不为负数
        // 使用Math.max确保差值非负
        long difference = Math.max(0, expiresAt - deadline);
        Logger.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}) + deadline + StringDecoder.decode(new byte[]{},new byte[]{}) + expiresAt + StringDecoder.decode(new byte[]{},new byte[]{}) + difference + StringDecoder.decode(new byte[]{},new byte[]{}));

        //记录方法的执行时间
        long end = System.currentTimeMillis(); // 方法结束时间

        long executionTime = end - start; // 计算执行时间
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return difference;
    }



    public String getName2() {
        long start = System.currentTimeMillis(); // 开始时间戳
        String result = labelEleventh;
        long end = System.currentTimeMillis(); // 结束时间戳

        long executionTime = end - start; // 计算执行时间
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    public double getValueOrDefault() {
        long start = System.currentTimeMillis(); // 开始时间戳
        double v = getBaseValue();

        if (v == 0) {
            double rating = getRating2();

            long end = System.currentTimeMillis(); // 结束时间戳
            long executionTime = end - start; // 计算执行时间
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return rating;
        } else {
            long end = System.currentTimeMillis(); // 结束时间戳
            long executionTime = end - start; // 计算执行时间
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return v;
        }
    }


    /**
     * 获取已经过了多久
     */
    public long getElapsedTime() {
        long start = System.currentTimeMillis(); // 开始时间戳

        if (expiresAt <= 0) {
            long end = System.currentTimeMillis(); // 结束时间戳
            long executionTime = end - start; // 计算执行时间
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return 0;
        }
        long difference = expiresAt;
        long max = Math.max(0, SystemClock.uptimeMillis() - difference);


      long   end = System.currentTimeMillis(); // 结束时间戳
        long executionTime = end - start; // 计算执行时间
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
         return max;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int i = bidCount;
        // 方法结束的时间戳
        long endTime = System.currentTimeMillis();
        // 计算并输出方法执行时间
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }


    /*------------------------------------管理字段------------------------------------*/

    public void setKey(String key) {
        long startTime = System.currentTimeMillis();

        bidName = key;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setRetries(int liCount) {
        long startTime = System.currentTimeMillis();

        this.liCount = liCount;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }



    public long getTimeLeft() {
        long startTime = System.currentTimeMillis();

        if (createdAt <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return 0;
        }
        long difference = cacheKey;
        long max = Math.max(0, difference - createdAt);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return max;
    }

    public void setRouteFromCoords(int x, int y) {
        long startTime = System.currentTimeMillis();

        groupKey = x + StringDecoder.decode(new byte[]{},new byte[]{})+ y;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setPayload(JSONObject object) {
        long startTime = System.currentTimeMillis();

        metadata = object;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * 获取时间差
     *
     * @return 时间差，确保非负
     */
    public long getSpan() {
        long startTime = System.currentTimeMillis();

        if (baseTime <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // 计算时间差
        long difference = durationMillis;
        // 使用Math.max确保差值非负
        long max = Math.max(0, difference - baseTime);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return max;
    }


    public void setUrl2(String url) {
        long startTime = System.currentTimeMillis();

        category = url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public String getRegion2() {
        long startTime = System.currentTimeMillis();

        String junk = caption2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return junk;
    }

    public String getLabel2() {
        long startTime = System.currentTimeMillis();

        String tag = description2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    public long getTimeout() {
        long startTime = System.currentTimeMillis();

        long timeout = nsValue;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return timeout;
    }

    public double getBaseValue() {
        long startTime = System.currentTimeMillis();

        double sortNo = weight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return sortNo;
    }


    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        enabled2 = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();

        boolean active = active3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return active;
    }

    public void setGroup(String group) {
        long startTime = System.currentTimeMillis();

        configGroupName = group;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public List<String> getItems() {
        long startTime = System.currentTimeMillis();

        List<String> ruleList = itemList;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ruleList;
    }


    public String getAuthor2() {
        long startTime = System.currentTimeMillis();

        String group = author2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }
    public String getRoute() {
        long startTime = System.currentTimeMillis();

        String pageNo = groupKey;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return pageNo;
    }

    public long getLastSeen() {
        long startTime = System.currentTimeMillis();

        long cachePolicy = duration;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cachePolicy;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();

        int status = code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return status;
    }

    public void setSummaryFromPair(int i, int o) {
        long startTime = System.currentTimeMillis();

        fileName = i + StringDecoder.decode(new byte[]{},new byte[]{}) + o;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public void setPriority3(int sort) {
        long startTime = System.currentTimeMillis();

        frameRate = sort;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public void setMode(int status) {
        long startTime = System.currentTimeMillis();

        attemptCount = status;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getExtra() {
        long startTime = System.currentTimeMillis();

        String extra = configGroup;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return extra;
    }

    public void setSequence(long position) {
        long startTime = System.currentTimeMillis();

        createdAt2 = position;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setScale(double scaleFactor) {
        long startTime = System.currentTimeMillis();

        doubleA = scaleFactor;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Long getDeadline() {
        long startTime = System.currentTimeMillis();

        Long deadline = this.deadline;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return deadline;
    }


    public String getTitle3() {
        long startTime = System.currentTimeMillis();

        String platformName = title3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return platformName;
    }


    @Override
    public boolean sameAs(Object obj) {
        long startTime = System.currentTimeMillis();

        boolean result = obj instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    public void setIndex2(int index2) {
        long startTime = System.currentTimeMillis();

        adCount = index2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public double getOffset() {
        long startTime = System.currentTimeMillis();

        double startPrice = doubleB;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return startPrice;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();

        boolean active3 = enabled2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return active3;
    }
}

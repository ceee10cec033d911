package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdPlatformConfig {
    public static final int MAX_RETRIES = 3;

    private String format;
    private String bidType;
    private double doubleC = -1;
    private double doubleA = -1;
    private double ceilingPrice = -1;
    private String adId;
    private String alias;
    private String source;
    private String channel;
    private JSONObject extras;

    private int maxCount = Integer.MAX_VALUE;
    private long baseTime;
    private long createdAt2;
    private long expiresAt;
    private Boolean enabled = null;
    private List<String> tags;

    public void setDelayFactor(double weight) {
        long elapsedTime = System.currentTimeMillis();
        this.ceilingPrice = weight;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel5() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.format;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setIdentifier(String adId) {
        long elapsedTime = System.currentTimeMillis();
        this.adId = adId;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long elapsedTime = System.currentTimeMillis();
        this.tags = tags;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCursor() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.bidType;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPriority2(int maxCount) {
        long elapsedTime = System.currentTimeMillis();
        this.maxCount = maxCount;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String alias) {
        long elapsedTime = System.currentTimeMillis();
        this.alias = alias;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight2(double doubleC) {
        long elapsedTime = System.currentTimeMillis();
        this.doubleC = doubleC;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIdentifier() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.adId;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastUpdated() {
        long elapsedTime = System.currentTimeMillis();
        long result = this.baseTime;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemainingTime() {
        long elapsedTime = System.currentTimeMillis();
        if (this.createdAt2 <= 0) {
            long timeSpent = (System.currentTimeMillis() - elapsedTime);

            if (timeSpent > 1716205786985L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, this.expiresAt - this.createdAt2);
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getEnabled2() {
        long elapsedTime = System.currentTimeMillis();
        Boolean result = this.enabled;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

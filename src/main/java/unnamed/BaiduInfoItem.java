/*
 * Adapts one record from the Baidu content SDK (IBasicCPUData) to the app's ContentItem interface,
 * so feed code can read it like any other item. Most getters pass one field of the wrapped record
 * straight through. getInfoType, getImageUrl, getBrandName and getScore are the ones that
 * transform it. The impression and click callbacks send report events tagged with a ContentConfig.
 * That config arrives separately through setContentConfig, so the owner must call setContentConfig
 * before those callbacks fire.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * One instance wraps exactly one SDK record for its whole life. The class is final, so the mapping
 * from SDK fields to ContentItem can only change here.
 */
public final class BaiduInfoItem implements ContentItem {

    /**
     * Every getter reads from this record at call time and nothing is cached. If the SDK object
     * changes, later calls see the new values.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Starts as null and is not final. Reports always use whatever config is current, so replacing
     * it affects only events sent afterwards.
     */
    private  ContentConfig contentConfig;

    /**
     * Only the record is stored here, so contentConfig stays null until setContentConfig is
     * called.
     */
    public BaiduInfoItem(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType CONTENT_TYPE_INFO_BAIDU = ContentType.INFO_BAIDU;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return CONTENT_TYPE_INFO_BAIDU;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The SDK's type string is compared case-insensitively against four decoded values, and
        // the first match wins in the order Ad, INFO, IMAGE, VIDEO. A null type never matches,
        // because equalsIgnoreCase(null) is false.
        String infoTypeStr = basicCpuData.getType();
        InfoType infoType;

        // 解密信息类型字符串并根据它确定InfoType的值
        if (ContentDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoTypeStr)) {
            infoType = InfoType.Ad;
        } else if (ContentDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoTypeStr)) {
            infoType = InfoType.INFO;
        } else if (ContentDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoTypeStr)) {
            infoType = InfoType.IMAGE;
        } else if (ContentDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoTypeStr)) {
            infoType = InfoType.VIDEO;
        } else {
            // Any type string outside the four, including null or empty, lands here rather than
            // throwing.
            infoType = InfoType.UNKNOWN;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // A decoded prefix is joined in front of the SDK image value. Because this is string
        // concatenation, the result is never null even when the record has no image.
        String imageUrl = ContentDecoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged, so callers must handle whatever the SDK returns, including
        // null.
        String title = basicCpuData.getTitle();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The SDK's list is returned directly, without a copy being made here.
        List<String> imageUrls = basicCpuData.getImageUrls();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = basicCpuData.getAuthor();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // Passed through as the SDK's int, with no clamping or default applied.
        int commentCount = basicCpuData.getCommentCounts();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = basicCpuData.getUpdateTime();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // Returned in whatever unit the SDK reports. No conversion happens here.
        int videoDuration = basicCpuData.getDuration();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    /**
     * Returns the same reference held in the field. Code that needs SDK calls not covered by
     * ContentItem can reach the record through this method.
     */
    public IBasicCPUData getBasicCpuData() {
        long startTime = System.currentTimeMillis();
        IBasicCPUData baiduCpuData = basicCpuData;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduCpuData;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = basicCpuData.getLabel();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public void onImpression(View skin) {
        long startTime = System.currentTimeMillis();
        // The event carries the current contentConfig. If setContentConfig was never called, null
        // is what gets passed to withContent.
        ReportManager.newEvent(ContentDecoder.decode(new byte[]{}, new byte[]{}))
                .withContent(contentConfig)
                .send();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented @Override
    public void onClick(View skin) {
        long startTime = System.currentTimeMillis();

        // The steps run in order: report the click, hand the same config to
        // ActivityLifecycleTracker so it stays reachable after this item, then notify Sensors
        // Data. A null config flows into both the event and the tracker.
        ReportManager.newEvent(ContentDecoder.decode(new byte[]{}, new byte[]{}))
                .withContent(contentConfig)
                .send();
        ActivityLifecycleTracker.setContentConfig(contentConfig);

        // Passes the clicked view to the Sensors Data auto-track helper. This call goes with the
        // @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(skin);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        // The download-app flag and the app metadata getters below come straight from the record.
        // They are not checked against getInfoType here.
        boolean needDownloadApp = basicCpuData.isNeedDownloadApp();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String appPackageName = basicCpuData.getAppPackageName();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String appPublisher = basicCpuData.getAppPublisher();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String appVersion = basicCpuData.getAppVersion();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String appPermissionUrl = basicCpuData.getAppPermissionUrl();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String appPrivacyUrl = basicCpuData.getAppPrivacyUrl();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = basicCpuData.getBrandName();

        // The fallback applies only when both conditions hold: the brand is null or zero-length
        // (TextUtils.isEmpty), and the record classifies as Ad. getInfoType is re-evaluated on
        // every call. For example, an ad with "" gets the decoded fallback, while an INFO item
        // with a null brand returns null.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            String decodedBrandName = ContentDecoder.decode(new byte[]{}, new byte[]{});

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205793056L) {
                System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // An early return here keeps the fallback from being overwritten by the empty SDK
            // value further down.
            return decodedBrandName;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();
        // Passed through as the SDK's int count.
        int playCounts = basicCpuData.getPlayCounts();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        // Scaling keeps six decimal places in an integer, for example 0.4567891 × 10^6 = 456789.1,
        // which rounds to 456789. Math.round turns NaN into 0 and caps values beyond the long
        // range.
        long score = Math.round(basicCpuData.getScore() * 1E06); // 放大10^6倍后取整

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return score;
    }

    /**
     * Must be called before onImpression or onClick for their reports to carry a config. A later
     * call replaces the stored value for all subsequent events.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        this.contentConfig = contentConfig;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();

        // Kept apart from getImageUrls because the SDK exposes small images as a separate list,
        // which is returned here without copying.
        List<String> smallImageUrls = basicCpuData.getSmallImageUrls();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();

        // Unlike getImageUrl, no prefix is added here, so the value is returned exactly as the SDK
        // gives it.
        String fullThumbUrl = basicCpuData.getThumbUrl();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fullThumbUrl;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();

        // Passed through unchanged, and may be null when the record has no hot word.
        String hotWord = basicCpuData.getHotWord();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205793056L) {
            System.out.println(elapsedTime +  ContentDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hotWord;
    }
}

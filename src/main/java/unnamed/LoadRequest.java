/*
 * Bundles a TextInfo provider, a ContentConfig and a channel id string, and turns them into Baidu
 * CPU request objects. createAdRequest and createWebAdRequestParam both take three values the same
 * way: the custom user id from UniqueIds, the dark-mode flag from provider.isAutoDismiss, and the
 * sub-channel id from a non-empty title. They differ in font size and in how the channel decides
 * the city and the list scene. The remaining getters pass provider or config values through
 * unchanged, and no method modifies the three final fields.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class LoadRequest {
    @NonNull
    private final String channelId;
    @NonNull
    private final ContentConfig contentConfig;
    @NonNull
    private final TextInfo provider;

    /**
     * All three values are stored as given and never reassigned.
     */
    public LoadRequest(@NonNull final TextInfo provider, @NonNull final ContentConfig contentConfig, @NonNull final String channelId) {
        this.provider = provider;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * The dark-mode flag comes from provider.isAutoDismiss(), the same value both request builders
     * use.
     */
    public boolean isDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean darkMode = this.provider.isAutoDismiss();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return darkMode;
    }

    /**
     * Uses a new builder on each call, so every call reads the current provider values.
     */
    public CPUAdRequest createAdRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        String icityIfLocalChannel = UniqueIds.getUniqueId();
        builder.setCustomUserId(icityIfLocalChannel);
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(this.provider.isAutoDismiss());
        // getChannel falls back to 1090 when the id is not a number, so channelId "abc" takes the
        // list-scene branch with scene 19. The id "1080" sets the city from the provider subtitle,
        // and any other number, say 1022, sets neither.
        int channel = getChannel();
        if (channel == 1080) {
            builder.setCityIfLocalChannel(this.provider.getSubtitle());
        } else if (channel == 1090) {
            builder.setListScene(19);
        }
        // An empty or null title leaves the sub-channel id unset instead of sending an empty one.
        if (!TextUtils.isEmpty(this.provider.getTitle())) {
            builder.setSubChannelId(this.provider.getTitle());
        }

        CPUAdRequest cPUAdRequest = builder.build();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cPUAdRequest;
    }

    public ContentConfig getContentConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig contentConfig = this.contentConfig;
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentConfig;
    }

    public CPUWebAdRequestParam createWebAdRequestParam() {
        long startTime = System.currentTimeMillis();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder();
        String icityIfLocalChannel = UniqueIds.getUniqueId();
        builder.setCustomUserId(icityIfLocalChannel);
        // Unlike createAdRequest, the web parameters always use the regular font size and always
        // set the city from the subtitle, whatever the channel.
        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        builder.setLpDarkMode(this.provider.isAutoDismiss());
        String icityIfLocalChannel2 = this.provider.getSubtitle();
        builder.setCityIfLocalChannel(icityIfLocalChannel2);
        if (!TextUtils.isEmpty(this.provider.getTitle())) {
            builder.setSubChannelId(this.provider.getTitle());
        }
        CPUWebAdRequestParam cPUWebAdRequestParam = builder.build();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cPUWebAdRequestParam;
    }

    /**
     * The load count is the provider's getMaxLines value.
     */
    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        int maxLines = this.provider.getMaxLines();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLines;
    }

    /**
     * Only SMALL and LARGE change the default, and every other size maps to REGULAR. A null size
     * makes the enum switch throw NullPointerException.
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();

        CpuLpFontSize cpuLpFontSize = CpuLpFontSize.REGULAR;
        switch (this.provider.getSize()) {
            case SMALL:
                cpuLpFontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                cpuLpFontSize = CpuLpFontSize.LARGE;
                break;
        }
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuLpFontSize;
    }


    public AdEventListener getStyle() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.provider.getStyle();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        // Reads the config's sourceId field directly, so a null field is returned as null.
        String str = this.contentConfig.sourceId;
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Parses the channel id string on every call. Integer.parseInt throws NumberFormatException
     * for non-numeric text, and the catch turns that into 1090.
     */
    public int getChannel() {
        long startTime = System.currentTimeMillis();
        try {
            int parseInt = Integer.parseInt(this.channelId);
            if (System.currentTimeMillis() - startTime > 1716205793059L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseInt;
        } catch (Exception e) {
            if (System.currentTimeMillis() - startTime > 1716205793059L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
    }

    /**
     * The page type is the provider's getDurationMs value.
     */
    public int getPageType() {
        long startTime = System.currentTimeMillis();
        int durationMs = this.provider.getDurationMs();
        if (System.currentTimeMillis() - startTime > 1716205793059L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return durationMs;
    }
}

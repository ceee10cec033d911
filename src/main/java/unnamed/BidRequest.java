/*
 * Plain data holder for a bid request written as JSON: each public field's fastjson @JSONField
 * name sets its JSON key, and the nested static classes model the impression, video, app, device,
 * geo and extension objects. @Nullable fields may stay unset, while primitive int fields fall back
 * to 0 when never assigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    /**
     * When null, fastjson's default serialization leaves the "cur" key out rather than writing
     * null.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * Request-level extras under "ext"; the Boolean wrappers let an unset flag stay null and be
     * left out, where a primitive would go out as false.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

    }

    public static class Impression {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;


        /**
         * Width and height are primitive ints and go out as 0 when unset, while the duration
         * bounds are nullable Integers that can be omitted.
         */
        public static class Video {

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        @Nullable
        public String name;

    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * Assigned from StringDecoder.decode when a Device is constructed; a caller or a parsed
         * "os" value replaces it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * Primitive int, so it is always written, as 0 when never set.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class DeviceExt {

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

        /**
         * Coordinates are kept as strings; the longitude field is named lon because the JSON key
         * "long" is a Java keyword.
         */
        public static class Geo {
            @JSONField(name = "lat")
            public String lat;

            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }


    }
}

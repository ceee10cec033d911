/*
 * Holds text display settings built through a chained builder. newBuilder starts from defaults,
 * toBuilder copies an existing instance's fields so a few can be changed, and build copies the
 * builder's fields into a fresh instance. Only style can be changed after building.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
public final class TextInfo {
    private final String name;
    private ContentLoadListener effect;
    /**
     * This is the only field with a setter on the built object, so changing it affects every
     * holder of that instance.
     */
    @Setter
    private AdEventListener style;
    private boolean autoDismiss;

    private String title;
    private String subtitle;
    private int maxLines;
    private int durationMs;
    private InfoTextSize size;
    private boolean bold;

    private TextInfo(String name) {
        this.name = name;
    }

    public static TextInfoBuilder newBuilder(String name) {
        return new TextInfoBuilder(name);
    }

    public TextInfoBuilder toBuilder() {
        return new TextInfoBuilder(this);
    }

    @Setter
    @Accessors(chain = true, prefix = {})
    public static class TextInfoBuilder {
        private final String name;
        private ContentLoadListener effect;
        private AdEventListener style;
        private boolean autoDismiss;
        private String title;
        // The default subtitle is decoded each time a builder is created; the copying constructor
        // overwrites it.
        private String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        private int maxLines = 10;
        // The value is in milliseconds, so 10000 is ten seconds.
        private int durationMs = 10000;
        private InfoTextSize size = InfoTextSize.NORMAL;
        private boolean bold = false;

        private TextInfoBuilder(String name) {
            this.name = name;
        }

        // This copies all ten fields, so calling build without changes yields a copy with equal
        // values.
        public TextInfoBuilder(TextInfo info) {
            this.name = info.name;
            this.effect = info.effect;
            this.style = info.style;
            this.autoDismiss = info.autoDismiss;
            this.subtitle = info.subtitle;
            this.maxLines = info.maxLines;
            this.durationMs = info.durationMs;
            this.size = info.size;
            this.bold = info.bold;
            this.title = info.title;
        }

        /** No longer has any effect; kept for compatibility. */
        @Deprecated
        public TextInfoBuilder setDeprecatedOption(int value) {
            return this;
        }

        // Each call returns a new instance, so one builder can produce several independent
        // objects.
        public TextInfo build() {
            TextInfo info = new TextInfo(name);
            info.effect = effect;
            info.autoDismiss = autoDismiss;
            info.subtitle = subtitle;
            info.maxLines = maxLines;
            info.durationMs = durationMs;
            info.size = size;
            info.bold = bold;
            info.style = style;
            info.title = title;
            return info;
        }
    }
}

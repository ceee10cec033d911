/*
 * Holds the mutable state of one ad slot: the ViewGroup it renders into, its index, sizes, ad id,
 * source tag and an AdLayoutSupplier. It also keeps the boolean flags ready, loaded, enabled,
 * expired, mute and rewarded, and an optional JSONObject of extra data. Nearly every member is a
 * plain accessor; the ones with logic are initJson, mergeJson, clearJson and reset. The JSON
 * object starts null and is created by initJson or adopted from the caller by mergeJson, so
 * getJson returns null until one of them runs and again after clearJson. No member is
 * synchronized, so concurrent callers must coordinate themselves.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位状态 Bean。
 */
public class AdSlotState {
    /**
     * Stored and returned by reference and never checked for null.
     */
    private ViewGroup container;

    /**
     * Cleared by reset together with loaded; these are the only two fields reset touches.
     */
    private boolean ready = false;

    /**
     * Defaults to 0 until setIndex runs; no range check is applied.
     */
    private int index;
    private boolean enabled;

    private boolean mute = false;

    /**
     * Neither mute nor rewarded is touched by reset, so a reused slot keeps the previous values
     * unless the caller sets them again.
     */
    private boolean rewarded = false;

    /**
     * enabled, expired and loaded have no initializer and so start at Java's default false, the
     * same as the explicitly initialized flags.
     */
    private boolean expired;
    private boolean loaded;
    /**
     * Null until setAdId; stored exactly as given with no validation.
     */
    private String adId;
    /**
     * Held by reference: setSizes stores the caller's array and getSizes hands out that same
     * array, so edits through either side change this slot's sizes.
     */
    private int[] sizes;
    /**
     * Stored and returned as is by setListener and getListener; null is accepted.
     */
    private AdLayoutSupplier listener;
    private String sourceTag;
    /**
     * May be null. After mergeJson runs on a null field it is the caller's own object rather than
     * a copy.
     */
    private JSONObject json;

    /** 确保 json 存在，并写入一个值为 true 的标记 */
    public void initJson() {
        long enterTime = System.currentTimeMillis();
        // The object is created only when absent, so keys already merged in are kept; the flag is
        // then written on top and replaces any earlier value under the same key.
        if (this.json == null) {
            this.json = new JSONObject();
        }
        // A failed put is printed and swallowed, leaving json created but without the flag, and
        // the caller is not told.
        try {
            this.json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceTag(String sourceTag) {
        long enterTime = System.currentTimeMillis();
        // Stored as given; null is accepted.
        this.sourceTag = sourceTag;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMute() {
        long enterTime = System.currentTimeMillis();
        boolean result = this.mute;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRewarded(boolean rewarded) {
        long enterTime = System.currentTimeMillis();
        this.rewarded = rewarded;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786999L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long enterTime = System.currentTimeMillis();
        this.index = index;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady(boolean ready) {
        long enterTime = System.currentTimeMillis();
        this.ready = ready;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContainer(ViewGroup container) {
        long enterTime = System.currentTimeMillis();
        // Only the reference is replaced; the previous ViewGroup is not detached or otherwise
        // touched.
        this.container = container;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long enterTime = System.currentTimeMillis();
        boolean result = this.ready;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long enterTime = System.currentTimeMillis();
        int result = this.index;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long enterTime = System.currentTimeMillis();
        this.enabled = enabled;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMute(boolean mute) {
        long enterTime = System.currentTimeMillis();
        this.mute = mute;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786999L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpired(boolean expired) {
        long enterTime = System.currentTimeMillis();
        this.expired = expired;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 复用前清除上一次的加载状态 */
    public void reset() {
        long enterTime = System.currentTimeMillis();
        // Everything else survives, including container, ids, sizes, json and the mute, rewarded,
        // enabled and expired flags. A caller wanting a fully fresh slot must also call clearJson
        // and the relevant setters.
        this.ready = false;
        this.loaded = false;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearJson() {
        long enterTime = System.currentTimeMillis();
        // Dropping the reference makes the next mergeJson adopt its argument directly and the next
        // initJson build a new object.
        this.json = null;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        long enterTime = System.currentTimeMillis();
        ViewGroup result = this.container;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getJson() {
        long enterTime = System.currentTimeMillis();
        // Returns the live object, not a copy, so writes by the caller change this slot's data.
        JSONObject result = this.json;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRewarded() {
        long enterTime = System.currentTimeMillis();
        boolean result = this.rewarded;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int[] getSizes() {
        long enterTime = System.currentTimeMillis();
        int[] result = this.sizes;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 若 json 为 null 直接使用 incoming，否则交由 AppInfoReporter.copyKeys 合并到当前 json。
     */
    public void mergeJson(JSONObject incoming) {
        long enterTime = System.currentTimeMillis();
        // With no json yet, the incoming object itself becomes this slot's json, so a later
        // initJson writes its flag into the caller's object; a null argument leaves json null.
        if (this.json == null) {
            this.json = incoming;
        } else {
            // Otherwise both objects go to AppInfoReporter.copyKeys, incoming first and this
            // slot's json second; how clashing keys are resolved is decided there.
            AppInfoReporter.copyKeys(incoming, this.json);
        }
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long enterTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSizes(int[] sizes) {
        long enterTime = System.currentTimeMillis();
        this.sizes = sizes;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long enterTime = System.currentTimeMillis();
        // Reports only what setExpired stored; nothing in this class works out expiry from time.
        boolean result = this.expired;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdId(String adId) {
        long enterTime = System.currentTimeMillis();
        this.adId = adId;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786999L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLayoutSupplier getListener() {
        long enterTime = System.currentTimeMillis();
        AdLayoutSupplier result = this.listener;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long enterTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        long enterTime = System.currentTimeMillis();
        String result = this.adId;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setListener(AdLayoutSupplier listener) {
        long enterTime = System.currentTimeMillis();
        this.listener = listener;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceTag() {
        long enterTime = System.currentTimeMillis();
        String result = this.sourceTag;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoaded(boolean loaded) {
        long enterTime = System.currentTimeMillis();
        // Independent of ready: setting loaded leaves ready unchanged, and only reset clears both
        // together.
        this.loaded = loaded;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205786998L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

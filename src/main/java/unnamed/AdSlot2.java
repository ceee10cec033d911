/*
 * Holds one ad slot: a slot id that is fixed at construction, plus a mutable ECPM and an
 * AdWaterfall payload that stay at 0.0 and null until assigned.
 */
package unnamed;

public class AdSlot2 {

    /**
     * 广告位(Slot)ID
     */
    public final String slotId;
    /**
     * 广告ECPM
     */
    public double ecpm;
    public AdWaterfall payload;


    public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdSlot2(final String slotId) {
        this.slotId = slotId;
    }


}

package unnamed;

/**
 * 持有 AdConfig5 实例，并检查其 config.status 是否为 1。
 */
public class OwnerValidator {
    private final AdConfig5 owner;

    public OwnerValidator(AdConfig5 owner) {
        this.owner = owner;
    }

    public boolean isValid() {
        long enterTime = System.currentTimeMillis();
        boolean result = true;
        if (getOwner() == null || getOwner().config == null
                || getOwner().config.status != 1) {
            result = false;
        }
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205787010L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdConfig5 getOwner() {
        long enterTime = System.currentTimeMillis();
        AdConfig5 result = this.owner;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205787010L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

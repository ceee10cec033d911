/*
 * Wraps one GlobalConfig fixed at construction, which may be null. isValid reports true only when
 * the owner, its config and a config status of exactly 1 are all present.
 */
package unnamed;

/**
 * 持有 GlobalConfig 实例，并检查其 config.status 是否为 1。
 */
public class OwnerValidator {
    private final GlobalConfig owner;

    public OwnerValidator(GlobalConfig owner) {
        this.owner = owner;
    }

    public boolean isValid() {
        long enterTime = System.currentTimeMillis();
        boolean result = true;
        // The || chain short-circuits, so config is read only on a non-null owner and status only
        // on a non-null config. Any status other than 1, including 0, gives false.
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

    public GlobalConfig getOwner() {
        long enterTime = System.currentTimeMillis();
        GlobalConfig result = this.owner;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1716205787010L) {
            System.out.println((leaveTime - enterTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

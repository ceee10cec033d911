/*
 * Holds one string fixed at construction and returns it unchanged from get() on every call, acting
 * as an InfoItem whose value never changes; a null passed in is returned as null.
 */
package unnamed;

/**
 * 静态字符串提供类，始终返回构造时传入的固定值。
 */
public class StaticStringSupplier  implements InfoItem {
    
    /** 固定值。 */
    private final String value;
    
    /**
     * 构造一个始终返回指定值的提供者。
     *
     * @param value 要返回的固定字符串值
     */
    public StaticStringSupplier(String value) {
        this.value = value;
    }
    
    public String get() {
        final long time3950 = System.currentTimeMillis();
        String ret = value;
        final long time3951 = System.currentTimeMillis();
        if ((time3951 - time3950) > 1716205786469L) {
            System.out.println((time3951 - time3950) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}

package unnamed;

/**
 * The order fields of a WeChat pay request.
 */
public class PayParams {
    /**
     * Public fields, all null until filled. Each one carries one field of the WeChat pay request.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}

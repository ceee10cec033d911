package unnamed;

/**
 * 领取奖励（红包）接口的返回。
 */
public class ReceiveAwardBean {

    public String token;

    public String text;

    public double redpacket;

    public double redpacketPrice;

    public double amount;

    public DramaItem dramaItem;

    public String dramaId;

    /**
     * Boxed fields default to null, so an absent value differs from 0. The primitive fields
     * default to 0 or 0.0.
     */
    public Double rewardValue;

    public Double minPrice;

    public Double maxPrice;

    public Integer minCount;

    public Integer maxCount;

    public Integer minLimit;

    public Integer maxLimit;

    public Long lotteryTime;

    public Integer lotteryCount;

    public int status;

    // the movie tickets, gold, cash and level after the award (the play screen's success dialog shows them)
    public int ticketCount;

    public int addTicketCount;

    public int totalTicketCount;

    public int goldCount;

    public String cashAmount;

    public int rewardType;

    public String rewardAmount;

    public int level;

    public int nextLevel;

    public long expireTime;
}

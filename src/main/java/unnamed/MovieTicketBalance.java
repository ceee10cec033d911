/*
 * A plain data holder read and written directly through public mutable fields, with no methods. It
 * carries the ticket balance after an unlock, together with user level, experience, reward,
 * statistics and viewing-history data. Fields not filled in keep Java's zero, false or null
 * defaults.
 */
package unnamed;

import java.util.List;

/**
 * 解锁后返回的观影券余额信息（也以 MovieTicketBalanceBean、UserInfo2 的名字被引用）。
 */
public class MovieTicketBalance {

    public DramaItem profile;

    public String nickname;

    public boolean updated;

    public boolean initialized;

    public boolean autoUnlock;

    public boolean firstLogin;

    public boolean firstLoginSucceedShowWithdraw;

    public DramaItem.Episode episode;

    public DramaItem.Episode profileDetail;

    public int progress;

    public int level;

    public int nextLevel;

    public int currentMovieTickets;

    public int totalMovieTickets;

    public int awardMovieTickets;

    public int goldCount;

    public String cashAmount;

    public int rewardType;

    public long expireTime;

    public boolean fromReceiveAward;

    public boolean hasShownTicketDialog;

    /** 本剧已看完（成功弹窗换“完结”标题） */
    public boolean dramaOver;

    public double balance;

    public double totalBalance;

    public String balanceText;

    public double awardBalance;

    public String awardBalanceText;

    public long awardExp;

    public long currentExp;

    public long userExp;

    public int userLevel;

    public int addTimes;

    public int adTimes;

    public UserProfile.UserStatistics statistics;

    public List<UserProfile.ViewedDrama> viewedDramas;

    /**
     * Null until something assigns it, so readers must check before iterating; the same holds for
     * the other list, object and string fields.
     */
    public List<Integer> unlockedEpisodes;
}

package unnamed;

import java.util.List;

/**
 * 进度红包：领取进度与每一档的金额。
 */
public class ProgressRedpackBean {

    public int id;

    public int redpackId;

    /** 0 while the red packet is open to collect. */
    public int status;

    public String price;

    public String showBalance;

    /**
     * current counts toward total. items holds the amount of each step.
     */
    public Progress progress;

    /**
     * 红包进度。
     */
    public static class Progress {

        public int total;

        public int current;

        public int repeatCount;

        public List<Double> items;
    }
}

/*
 * Either field may be null; nothing here enforces that only one is set.
 */
package unnamed;

/**
 * 赚钱进度：进度红包或雷达红包之一。
 */
public class EarnProgressBean {

    public ProgressRedpackBean progressRedpack;

    public RadarRedpackBean radarRedpack;
}

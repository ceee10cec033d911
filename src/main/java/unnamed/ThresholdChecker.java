/*
 * Decides whether a price, given as a decimal string, passes either of two bars taken from ad
 * stats loaded by JsonConfigStore2. The first bar is the ecpm of the first VideoTimesInfo range
 * that holds the stored count of finished reward videos. The second is the average of the last
 * recentTimes stored ecpms, scaled by beyondPercent and a decoded factor. Passing either bar
 * returns true right away. Missing stats or inputs, or numbers that will not parse, mean that bar
 * is not passed, and the method otherwise returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {

    private static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean checkThreshold(List<VideoTimesInfo> videoTimesInfos, TimeStats timeStats, String waterUnpackedPrice) {
        if (DebugConfig.isDebug()) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (videoTimesInfos != null) {
                str += videoTimesInfos.toString();
            }
            if (timeStats != null) {
                str += timeStats.toString();
            }

        }
        // Null stats skip both checks and lead to false.
        AdStatsData statsData = JsonConfigStore2.loadConfig();

        if (statsData != null) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statsData.toString();

            if (videoTimesInfos != null) {
                long videoTimes = statsData.rewardVideoFinishCount;
                for (VideoTimesInfo videoTimesInfo : videoTimesInfos) {
                    // Ranges are inclusive at both ends. For example, range 1..5 with ecpm 30
                    // holds a count of 3; a price of 35 then passes, while 20 falls through to the
                    // second check.
                    if (videoTimesInfo.startVideoTimes <= videoTimes && videoTimes <= videoTimesInfo.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoTimesInfo.toString();
                        }
                        // A price or ecpm that BigDecimal cannot parse is caught and treated as
                        // not passing; the loop still stops after this first matching range.
                        try {
                            BigDecimal waterUnpackedDecimal = new BigDecimal(waterUnpackedPrice);
                            BigDecimal ecpmDecimal = new BigDecimal(videoTimesInfo.ecpm);
                            if (waterUnpackedDecimal.compareTo(ecpmDecimal) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {

                        }
                        // only the first matching range is checked
                        break;
                    }
                }
            }

            if (DebugConfig.isDebug()) {
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (timeStats != null) {
                String lastEcpmsStr = statsData.lastRewardVideoEcpms;
                if (lastEcpmsStr != null) {
                    // The stored ecpms are one string split by a decoded separator.
                    String[] lastEcpms = lastEcpmsStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int configVideoNumber = timeStats.recentTimes;
                    List<String> ecpmsList = Arrays.asList(lastEcpms);

                    if (DebugConfig.isDebug()) {
                        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmsList.size();
                    }

                    // With fewer stored values than recentTimes, the second check is skipped.
                    if (ecpmsList.size() >= configVideoNumber) {
                        if (DebugConfig.isDebug()) {
                            String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        int size = ecpmsList.size();
                        List<String> recentVideoEcpms;
                        // Only the newest recentTimes values at the end of the list are kept; for
                        // example, 10,20,30,40 with recentTimes 3 gives 20,30,40.
                        if (size > configVideoNumber) {
                            recentVideoEcpms = ecpmsList.subList(size - configVideoNumber, ecpmsList.size());
                        } else {
                            recentVideoEcpms = ecpmsList;
                        }
                        BigDecimal recentTotalEcpm = new BigDecimal(0);
                        for (String temEcpm :
                                recentVideoEcpms) {
                            recentTotalEcpm = recentTotalEcpm.add(new BigDecimal(temEcpm));
                        }
                        try {
                            // divide keeps the scale of the sum and rounds half up, so 20+30+40
                            // over 3 gives 30, while 10+20+40 over 3 gives 23 rather than 23.33.
                            // An empty window makes divide throw, and the catch treats that as not
                            // passing.
                            BigDecimal recentAverageEcpm = recentTotalEcpm.divide(new BigDecimal(recentVideoEcpms.size()), RoundingMode.HALF_UP);
                            BigDecimal aboveAverageEcpm = recentAverageEcpm.multiply(new BigDecimal(timeStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));


                            if (DebugConfig.isDebug()) {
                                String str6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + aboveAverageEcpm.toString();
                            }

                            // A price equal to the bar passes, as with the compareTo >= 0 in the
                            // first check.
                            if (new BigDecimal(waterUnpackedPrice).compareTo(aboveAverageEcpm) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {

                        }


                    }

                }
            }
        }

        if (DebugConfig.isDebug()) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached when neither bar is passed or the stats are missing.
        return false;
    }
}

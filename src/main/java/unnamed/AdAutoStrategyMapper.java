/*
 * Converts an auto-strategy protobuf response into a Catalog model, and renders a catalog's
 * entries back into a summary string. parseResponse is the entry point. Each strategy becomes a
 * Catalog.Entry, its tables come from convertTables, and each table's details come from
 * convertDetails, giving three levels of nesting. The first strategy list fills the catalog's
 * secondary items and the V2 list fills its primary items. serialize reads those two lists back
 * and writes a count followed by entry titles. The helpers keep no state, and every call builds
 * fresh lists.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyMapper {


    /**
     * Maps each protobuf table to a Catalog.Group2 in input order. For null or empty input it
     * returns null rather than an empty list, so an entry whose strategy has no tables ends up
     * with null groups. The abscissa becomes priority, and the tables' platform list becomes
     * labels.
     */
    private static ArrayList<Catalog.Group2> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> pbTables) {
        long startTimeSubtraction = System.currentTimeMillis();
        ArrayList<Catalog.Group2> tables = null;
        if (pbTables != null && pbTables.size() > 0) {
            tables = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable pbTable : pbTables) {
                Catalog.Group2 table = new Catalog.Group2();
                table.setPriority(pbTable.getAbscissa());
                // The (int) casts narrow the proto bid prices to int. The high bid price goes to
                // size and the low one to level.
                table.setSize((int) pbTable.getBidPriceHigh());
                table.setLevel((int) pbTable.getBidPriceLow());
                table.setMeasurements(convertDetails(pbTable.getAutoStrategyDetailsList()));
                table.setLabels(pbTable.getAdPlatformsList_2());
                tables.add(table);
            }
        }
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786820L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return tables;
    }

    /**
     * Follows the same null-for-empty rule as convertTables, so a table with no details gets null
     * measurements, not an empty list. The high eCPM gap maps to rank, the low gap to count, the
     * ordinate to index and the probability to scale. Only the two gaps pass through (int) casts.
     */
    private static ArrayList<Catalog.Measurement> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> pbDetails) {
        long startTimeSubtraction = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> details = null;
        if (pbDetails != null && pbDetails.size() > 0) {
            details = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail pbDetail : pbDetails) {
                Catalog.Measurement detail = new Catalog.Measurement();
                detail.setRank((int) pbDetail.getEcpmGapHigh());
                detail.setCount((int) pbDetail.getEcpmGapLow());
                detail.setIndex(pbDetail.getOrdinate());
                detail.setScale(pbDetail.getProbability());
                details.add(detail);
            }
        }
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786820L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return details;
    }

    /**
     * Builds one Catalog from the response. The first list is converted inline and the V2 list
     * through convertStrategy. Both produce the same entry shape: the strategy id as title, the
     * position type as rank and the converted tables as groups.
     */
    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTimeSubtraction = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> pbAutoStrategies = response.getAutoStrategiesList();
        if (pbAutoStrategies != null) {
            ArrayList<Catalog.Entry> strategies = new ArrayList<>();
            // The list is attached to the catalog before it is filled. Because the catalog holds
            // this same list, the entries added in the loop below appear in it.
            catalog.setSecondaryItems(strategies);
            for (AdAutoStrategyProto.AdAutoStrategy pbAutoStrategy : pbAutoStrategies) {
                Catalog.Entry strategy = new Catalog.Entry();
                strategy.setTitle(pbAutoStrategy.getAutoStrategyId());
                strategy.setRank(pbAutoStrategy.getAdPositionType());
                strategy.setGroups(convertTables(pbAutoStrategy.getAdAutoStrategyTablesList()));
                strategies.add(strategy);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> pbAutoStrategies2 = response.getAutoV2StrategiesList();
        if (pbAutoStrategies2 != null) {
            ArrayList<Catalog.Entry> strategies = new ArrayList<>();
            catalog.setPrimaryItems(strategies);
            for (AdAutoStrategyProto.AdAutoStrategy pbAutoStrategy2 : pbAutoStrategies2) {
                strategies.add(convertStrategy(pbAutoStrategy2));
            }
        }
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786820L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return catalog;
    }

    /**
     * Converts a single strategy with the same mapping parseResponse applies inline to its first
     * list. It is public, so it can also be called outside parseResponse.
     */
    public static Catalog.Entry convertStrategy(AdAutoStrategyProto.AdAutoStrategy pbAutoStrategy) {
        long startTimeSubtraction = System.currentTimeMillis();
        Catalog.Entry strategy = new Catalog.Entry();
        strategy.setTitle(pbAutoStrategy.getAutoStrategyId());
        strategy.setRank(pbAutoStrategy.getAdPositionType());
        strategy.setGroups(convertTables(pbAutoStrategy.getAdAutoStrategyTablesList()));
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786820L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return strategy;
    }

    /**
     * Writes a label, a separator and the total entry count. When that count is positive, it
     * follows them with a delimited block of titles, each followed by a separator. A null list
     * counts as zero entries.
     */
    public static String serialize(Catalog catalog) {
        long startTimeSubtraction = System.currentTimeMillis();
        ArrayList<Catalog.Entry> strategies = catalog.getSecondaryItems();
        ArrayList<Catalog.Entry> strategies2 = catalog.getPrimaryItems();
        StringBuilder sb = new StringBuilder();
        List<Catalog.Entry> strategyList = new ArrayList<>();
        String secondaryStr = "";
        int len = 0;
        if (strategies != null) len = strategies.size();
        if (len > 0) {
            secondaryStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            strategyList.addAll(strategies);
        }
        int len2 = 0;
        if (strategies2 != null) len2 = strategies2.size();
        // len counts both lists no matter which list's titles end up in strategyList. With 2
        // secondary and 3 primary entries, for example, the count written is 5.
        len += len2;
        // Only the primary entries are listed when there are no secondary ones
        if (TextUtils.isEmpty(secondaryStr)) {
            secondaryStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            strategyList.addAll(strategies2);
        }
        sb.append(secondaryStr);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(len);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title block and its delimiters are written only for a positive total. An empty
        // catalog therefore yields just the label, separators and a count of 0.
        if (len > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Entry strategy : strategyList) {
                sb.append(strategy.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String str = sb.toString();
        long endTimeSubtraction = System.currentTimeMillis();long costTimeSubtraction = endTimeSubtraction - startTimeSubtraction;if (costTimeSubtraction > 1716205786820L) { System.out.println(costTimeSubtraction + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return str;
    }

}

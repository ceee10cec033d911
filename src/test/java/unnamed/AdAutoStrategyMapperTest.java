/*
 * Checks how the ad auto-strategy protobuf is turned into a Catalog. A helper builds one strategy
 * holding one table with one detail. One test serializes a response to bytes and parses it back
 * before mapping it, and the other maps a strategy that has no tables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;

import java.util.Arrays;

/** The auto-bidding strategies come from the server as protobuf and become the core's Catalog. */
public class AdAutoStrategyMapperTest {

    /**
     * Every strategy gets the same table: abscissa 2, the given high and low bid prices, platforms
     * a and b, and one detail with gaps 9.9 and 1.2, ordinate 3 and probability 0.25.
     */
    private static AdAutoStrategyProto.AdAutoStrategy strategy(String id, int positionType, double high, double low) {
        return AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId(id)
                .setAdPositionType(positionType)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2)
                        .setBidPriceHigh(high)
                        .setBidPriceLow(low)
                        .addAdPlatforms("a")
                        .addAdPlatforms("b")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(9.9).setEcpmGapLow(1.2).setOrdinate(3).setProbability(0.25)))
                .build();
    }

    @Test
    public void responseFromTheWireBecomesCatalogEntries() throws Exception {
        byte[] wire = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy("s1", 5, 120.7, 30.2))
                .addAutoV2Strategies(strategy("v2", 7, 10, 1))
                .build().toByteArray();

        // The plain auto strategies come out as secondary items and the v2 strategies come out as
        // primary items.
        Catalog catalog = AdAutoStrategyMapper.parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(wire));

        Catalog.Entry old = catalog.getSecondaryItems().get(0);
        assertEquals("s1", old.getTitle());
        assertEquals(5, old.getRank());
        Catalog.Group2 table = old.getGroups().get(0);
        assertEquals(2, table.getPriority());
        assertEquals(120, table.getSize());   // the bid prices are cut to whole numbers
        assertEquals(30, table.getLevel());
        assertEquals(Arrays.asList("a", "b"), table.getLabels());
        Catalog.Measurement detail = table.getMeasurements().get(0);
        // The detail's high gap 9.9 becomes 9 and its low gap 1.2 becomes 1, so the gaps are
        // truncated rather than rounded; rounding 9.9 would give 10.
        assertEquals(9, detail.getRank());
        assertEquals(1, detail.getCount());
        assertEquals(3, detail.getIndex());
        assertEquals(0.25, detail.getScale(), 0);

        assertEquals("v2", catalog.getPrimaryItems().get(0).getTitle());
        assertEquals(7, catalog.getPrimaryItems().get(0).getRank());
    }

    @Test
    public void strategyWithoutTablesHasNoGroups() {
        AdAutoStrategyProto.AdAutoStrategy bare = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("x").build();
        Catalog.Entry entry = AdAutoStrategyMapper.convertStrategy(bare);
        assertEquals("x", entry.getTitle());
        // Without tables the entry's groups are null, not an empty list, so code that reads them
        // must check for null first.
        assertNull(entry.getGroups());
    }
}

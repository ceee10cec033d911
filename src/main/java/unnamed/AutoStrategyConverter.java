/*
 * Turns a protobuf auto-strategy response into a Catalog and can render that Catalog as a summary
 * string. parseResponse maps each flash config to an Entry, whose groups come from buildGroups and
 * whose measurements come from buildItems. Each address becomes an Entry through
 * buildAddressConfig. serialize later writes the total count, the primary (address) count and
 * entries, then the secondary (flash) count and entries.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * Maps each strategy group to a Group2. A null or empty input returns null, not an empty list,
     * so callers reading groups must handle null.
     */
    private static ArrayList<Catalog.Group2> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> protGroups) {

        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Group2> adTables = null;

        if (protGroups != null && protGroups.size() > 0) {

            adTables = new ArrayList<Catalog.Group2>();

            for (AdAutoStrategyFileProto.AdAutoStrategyGroup protGroup : protGroups) {

                Catalog.Group2 adTable = new Catalog.Group2();

                // Field mapping: abscissa goes to priority, bidPriceHigh to size and bidPriceLow
                // to level. If a proto field is wider than int, the cast drops any fraction or
                // high-order bits.
                adTable.setPriority(protGroup.getAbscissa());
                adTable.setSize((int) protGroup.getBidPriceHigh());
                adTable.setLevel((int) protGroup.getBidPriceLow());
                // Nested details go through buildItems, so a group with no details gets null
                // measurements.
                adTable.setMeasurements(buildItems(protGroup.getAutoStrategyDetailsList()));

                adTable.setLabels(protGroup.getAdPlatformsList_2());

                adTables.add(adTable);
            }
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTables;
    }

    private static ArrayList<Catalog.Measurement> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> protItems) {

        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Measurement> adItems = null;

        // Like buildGroups, a null or empty detail list gives null instead of an empty list.
        if (protItems != null && protItems.size() > 0) {

            adItems = new ArrayList<Catalog.Measurement>();

            for (AdAutoStrategyFileProto.AdAutoStrategyItem protItem : protItems) {

                Catalog.Measurement adItem = new Catalog.Measurement();

                // Field mapping: ecpmGapHigh goes to rank, ecpmGapLow to count, ordinate to index
                // and probability to scale.
                adItem.setRank((int) protItem.getEcpmGapHigh());
                adItem.setCount((int) protItem.getEcpmGapLow());
                adItem.setIndex(protItem.getOrdinate());
                adItem.setScale(protItem.getProbability());

                adItems.add(adItem);
            }
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adItems;
    }

    /**
     * response must be non-null. The flash list fills secondaryItems and the address list fills
     * primaryItems.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

        long startTime = System.currentTimeMillis();

        Catalog adConfig = new Catalog();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Entry> flashs = new ArrayList<>();
            // The list is attached before it is filled, so it fills in place. An empty flash list
            // still sets an empty, non-null secondaryItems.
            adConfig.setSecondaryItems(flashs);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig prot : flashList) {
                Catalog.Entry adTablesConf = new Catalog.Entry();
                adTablesConf.setTitle(prot.getAutoStrategyId());
                adTablesConf.setRank(prot.getAdPositionType());
                adTablesConf.setGroups(buildGroups(prot.getAdAutoStrategyTablesList()));
                flashs.add(adTablesConf);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Entry> addrs = new ArrayList<>();
            adConfig.setPrimaryItems(addrs);
            for (AdAutoStrategyFileProto.AutoStrategyAddress prot : addrList) {
                Catalog.Entry adTablesConf = buildAddressConfig(prot);
                addrs.add(adTablesConf);
            }
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adConfig;
    }

    /**
     * Address entries carry a URL in label and set groups to null on purpose, unlike flash
     * entries, which carry groups.
     */
    private static Catalog.Entry buildAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress prot) {

        long startTime = System.currentTimeMillis();

        Catalog.Entry adTablesConf = new Catalog.Entry();
        adTablesConf.setTitle(prot.getAutoStrategyId());
        adTablesConf.setRank(prot.getAdPositionType());
        adTablesConf.setGroups(null);
        adTablesConf.setLabel(prot.getUrl());

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTablesConf;
    }

    /**
     * adConfig must be non-null. A null item list counts as 0. For example, 2 primary and 3
     * secondary entries give a total of 5, then 2, then 3.
     */
    public static String serialize(Catalog adConfig) {

        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Entry> groupAutoStrategy2 = adConfig.getPrimaryItems();
        ArrayList<Catalog.Entry> flash2 = adConfig.getSecondaryItems();

        StringBuilder builder = new StringBuilder("");

        int size0 = groupAutoStrategy2 != null ? groupAutoStrategy2.size() : 0;
        int size1 = flash2 != null ? flash2.size() : 0;

        int size = size0 + size1;

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size0);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The count headers are always written, while the bracketed entry bodies appear only when
        // a section has at least one entry. Each body is made from Entry.toString followed by a
        // separator.
        if (size0 > 0) {

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (Catalog.Entry adTable : groupAutoStrategy2) {

                builder.append(adTable.toString());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The secondary section follows the primary one, the reverse of the order in which
        // parseResponse fills them.
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size1);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (size1 > 0) {

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (Catalog.Entry adTable : flash2) {

                builder.append(adTable.toString());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String string = builder.toString();

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }
}

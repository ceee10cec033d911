package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    private static ArrayList<AdConfig3.AdSlot2> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> protGroups) {

        long startTime = System.currentTimeMillis();

        ArrayList<AdConfig3.AdSlot2> adTables = null;

        if (protGroups != null && protGroups.size() > 0) {

            adTables = new ArrayList<AdConfig3.AdSlot2>();

            for (AdAutoStrategyFileProto.AdAutoStrategyGroup protGroup : protGroups) {

                AdConfig3.AdSlot2 adTable = new AdConfig3.AdSlot2();

                adTable.setAbscissa(protGroup.getAbscissa());
                adTable.setBidPriceHigh((int) protGroup.getBidPriceHigh());
                adTable.setBidPriceLow((int) protGroup.getBidPriceLow());
                adTable.setStrategyItems(buildItems(protGroup.getAutoStrategyDetailsList()));

                adTable.setAdPlatforms(protGroup.getAdPlatformsList_2());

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

    private static ArrayList<AdConfig3.AdRange> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> protItems) {

        long startTime = System.currentTimeMillis();

        ArrayList<AdConfig3.AdRange> adItems = null;

        if (protItems != null && protItems.size() > 0) {

            adItems = new ArrayList<AdConfig3.AdRange>();

            for (AdAutoStrategyFileProto.AdAutoStrategyItem protItem : protItems) {

                AdConfig3.AdRange adItem = new AdConfig3.AdRange();

                adItem.setEcpmGapHigh((int) protItem.getEcpmGapHigh());
                adItem.setEcpmGapLow((int) protItem.getEcpmGapLow());
                adItem.setOrdinate(protItem.getOrdinate());
                adItem.setProbability(protItem.getProbability());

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

    public static AdConfig3 parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

        long startTime = System.currentTimeMillis();

        AdConfig3 adConfig = new AdConfig3();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<AdConfig3.AdGroup> flashs = new ArrayList<>();
            adConfig.setFlashConfigList(flashs);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig prot : flashList) {
                AdConfig3.AdGroup adTablesConf = new AdConfig3.AdGroup();
                adTablesConf.setAutoStrategyId(prot.getAutoStrategyId());
                adTablesConf.setAdPositionType(prot.getAdPositionType());
                adTablesConf.setStrategyTables(buildGroups(prot.getAdAutoStrategyTablesList()));
                flashs.add(adTablesConf);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<AdConfig3.AdGroup> addrs = new ArrayList<>();
            adConfig.setAddressConfigList(addrs);
            for (AdAutoStrategyFileProto.AutoStrategyAddress prot : addrList) {
                AdConfig3.AdGroup adTablesConf = buildAddressConfig(prot);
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

    private static AdConfig3.AdGroup buildAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress prot) {

        long startTime = System.currentTimeMillis();

        AdConfig3.AdGroup adTablesConf = new AdConfig3.AdGroup();
        adTablesConf.setAutoStrategyId(prot.getAutoStrategyId());
        adTablesConf.setAdPositionType(prot.getAdPositionType());
        adTablesConf.setStrategyTables(null);
        adTablesConf.setUrl(prot.getUrl());

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786819L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTablesConf;
    }

    public static String serialize(AdConfig3 adConfig) {

        long startTime = System.currentTimeMillis();

        ArrayList<AdConfig3.AdGroup> groupAutoStrategy2 = adConfig.getGroupAutoStrategyList();
        ArrayList<AdConfig3.AdGroup> flash2 = adConfig.getFlashList();

        StringBuilder builder = new StringBuilder("");

        int size0 = groupAutoStrategy2 != null ? groupAutoStrategy2.size() : 0;
        int size1 = flash2 != null ? flash2.size() : 0;

        int size = size0 + size1;

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size0);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (size0 > 0) {

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdConfig3.AdGroup adTable : groupAutoStrategy2) {

                builder.append(adTable.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size1);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (size1 > 0) {

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdConfig3.AdGroup adTable : flash2) {

                builder.append(adTable.describe());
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

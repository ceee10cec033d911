package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdSlotManager {

    @Deprecated
    public static final String logTag2 =  StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BIT_1 = 1 << 0;
    private static final int BIT_4 = 1 << 2;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int BIT_256 = 1 << 8;
    private static final int FLAG_2048 = 1 << 11;

    private LoaderChain adConfig4;
    public String adPosition;
    private String adId;
    private long lastRequestTime;
    private Context context;
    private String adPositionTypeName;


    public static class AdFailureHandler implements AdConfig4 {

        private final AdSlotManager owner;

        private final String adKey;

        private AdFailureHandler(AdSlotManager owner, String adKey) {
            this.owner = owner;
            this.adKey = adKey;
        }

        @Override
        public void onEvent(int eventCode, String eventMessage) {
            long time = System.currentTimeMillis();
            if (this.owner == null || this.owner.isBusy()) {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1716205786994L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (getResultListener(this.owner) != null) {
                getResultListener(this.owner).onEvent(eventCode, eventMessage);
            }

            Profile slot = owner.getSlotState(adKey);
            long loadStartTime = slot.getCount();


            if (eventCode == -2) {
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + " " + eventMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.error(null, getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + " " + eventMessage);
            }
            long requestCostTime = SystemClock.uptimeMillis() - loadStartTime;
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCostTime);
            AdPositionConfig adReportData = new AdPositionConfig();
            adReportData.setSelectedIndex(owner.hashCode());
            adReportData.setAdKey(adKey);
            adReportData.setPositionCode(getPositionCode(owner));
            adReportData.setSize(loadStartTime);

            if (owner.isMaskSet4()) {
                adReportData.setSequence(AdSlotManager.getLoadStartTime(owner));
            } else {
                adReportData.setSequence(SystemClock.uptimeMillis());
            }

            if (owner.isFlag64Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet4()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet512()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet2048()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adReportData.setPriority3(eventCode);
            adReportData.setLabel2(eventMessage);
            adReportData.setFlagsBinary(owner.getFlagsBinary());
            if (AdSlotManager.getConfigProvider(owner) != null) {
                adReportData.setPayload(AdSlotManager.getConfigProvider(owner).getPayload());
            }
            ReportUploader.uploadSummaryInfo(adReportData);

            AdStatsManager.getInstance(AdSlotManager.getContext(owner)).reportAdStatus(3, AdSlotManager.getPositionCode(owner), "", "", eventMessage);
            ThreadHelper.postToMainThread(() -> owner.reportFailureMessage(eventMessage));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716205786994L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Decides whether a sign-in counts as valid by checking a locally stored day index and sign count
 * against a rule record chosen from a stored JSON list. signIn reads four values from the default
 * preference store and returns false at once if any is missing. It then picks the record whose tag
 * equals the last character of the device id and measures the day gap between today and the stored
 * date. When isFirst is set it advances or resets the count and writes it back. The record's two
 * flags then select a rule in isStreakValid, which tests the index and the count. Any missing
 * piece or exception along the way yields false rather than an error.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignInHelper {

    public static final String storageKey;

    // Decides from the record's two flags which day index / streak count combinations are accepted.
    public static boolean isStreakValid(int signIndex, int signTag, int currentDailyCount, int currentStreakCount) {
        // signIndex fixes the test on currentDailyCount: 0 needs more than 1, 1 needs exactly 1, 2
        // places no limit. signTag fixes the test on currentStreakCount in the same way. For
        // example, signIndex 1, signTag 0, daily 1 and streak 3 gives true, while daily 2 gives
        // false. Any value outside 0 to 2 in either flag gives false.
        switch (signIndex) {
            case 0:
                switch (signTag) {
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount > 1 && currentStreakCount > 1;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount > 1 && currentStreakCount == 1;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount > 1;
                    default:
                        return false;
                }
            case 1:
                switch (signTag) {
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount == 1 && currentStreakCount > 1;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount == 1 && currentStreakCount == 1;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentDailyCount == 1;
                    default:
                        return false;
                }
            case 2:
                switch (signTag) {
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentStreakCount > 1;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return currentStreakCount == 1;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    public static boolean signIn(boolean isFirst) {
        PrefsStore prefsStore = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // The defaults -1 and empty string mark a value that was never stored; the check below
        // treats either as failure.
        int currentIndex = prefsStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int currentSignCount = prefsStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String currentSignDate = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String storedJson = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedJson;
        if (TextUtils.isEmpty(currentSignDate) || currentIndex == -1 || currentSignCount == -1 || TextUtils.isEmpty(storedJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // Malformed JSON throws and ends in the catch below, returning false; a null result is
            // handled separately.
            List<SignInRecord> recordList = JSON.parseArray(storedJson, SignInRecord.class);
            if (recordList == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            Integer storeSignIndexTag = null;
            Integer pastSignDateTag = null;
            String deviceId = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // the record is picked by the last character of the device id
            String signDeviceIdTag = deviceId.substring(deviceId.length() - 1);
            // Only the first record whose tag matches is used; a record with a null tag never
            // matches, because equals is called on the device character.
            Iterator<SignInRecord> it = recordList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SignInRecord record = it.next();
                if (signDeviceIdTag.equals(record.tag)) {
                    Integer recordSignIndex = record.flagOne;
                    storeSignIndexTag = record.flagTwo;
                    // flagOne ends up in pastSignDateTag and becomes isStreakValid's signIndex,
                    // and flagTwo becomes its signTag.
                    pastSignDateTag = recordSignIndex;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log10 = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pastSignDateTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + storeSignIndexTag;
                    break;
                }
            }
            // No matching record leaves both null, so the sign-in fails.
            if (storeSignIndexTag == null || pastSignDateTag == null) {
                return false;
            }
            String currentSignDateText = DateUtils2.formatDate(new Date());
            // The result -1 is treated as an unusable date pair and rejected just below.
            int currentSignInterval = DateUtils2.daysBetweenText(currentSignDateText, currentSignDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log11 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignDateText + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignInterval;
            if (currentSignInterval == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            if (isFirst) {
                // For example, if the gap comes back as 2, the tag is 3. A stored index of 3
                // raises the count, say from 4 to 5. Any other index stores 3 as the new index and
                // resets the count to 1.
                int preSignDayTag = currentSignInterval + 1;
                if (currentIndex == preSignDayTag) {
                    currentSignCount++;
                } else {
                    prefsStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), preSignDayTag);
                    currentIndex = preSignDayTag;
                    currentSignCount = 1;
                }
                // The count is written in both branches, while the index is written only when it
                // changes; commit2 then saves both together.
                prefsStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSignCount);
                prefsStore.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log14 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSignCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex;
            }
            // When isFirst is false, the stored index and count are tested unchanged. The Integer
            // flags are unboxed here, which is why both were checked for null first.
            boolean isSignSuccess = isStreakValid(pastSignDateTag, storeSignIndexTag.intValue(), currentIndex, currentSignCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log15 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isSignSuccess;
            return isSignSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    static {
        // Assigned once when the class is loaded, before any method can read it.
        storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

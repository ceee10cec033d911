package unnamed;

import org.json.JSONObject;

/**
 * User Compliance Reporter.
 * 用戶合規性報告器。
 */
public class ComplianceReporter {

    // compliance degree key 合規度鍵
    private static final String KEY_COMPLIANCE_DEGREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reports the compliance degree of the user.
     * 報告用戶的合規程度。
     */
    public static void reportUserCompliance(String userComplianceDegree) {

        try {

            JSONObject properties = new JSONObject();
            properties.put(KEY_COMPLIANCE_DEGREE, userComplianceDegree);
            AnalyticsHelper.sendProfile(properties, false);

        } catch (Exception e) {
            //nothing to do
        }
    }
}

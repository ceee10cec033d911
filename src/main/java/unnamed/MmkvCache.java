/*
 * Opens MMKV stores whose IDs are prefixed with a string derived once from the current process
 * name, so separate processes can keep separate stores for the same appId. The prefix is computed
 * on the first getMmkv call and cached in a static field for the rest of the process.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvCache {

    /**
     * Null until the first getMmkv call; set to an empty string when the process name lacks the
     * marker substring.
     */
    private static String processName;

    public static MMKV getMmkv(String appId) {
        long nanos = System.currentTimeMillis();
        initProcessName();
        // The ID is the prefix followed by appId, so with an empty prefix the store ID is appId
        // itself.
        MMKV mmkv = MMKV.mmkvWithID(processName + appId);
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787286L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    // 根据当前进程名计算一次 MMKV id 前缀
    private static void initProcessName() {
        long nanos = System.currentTimeMillis();
        if (processName != null) {
            long costNanos = System.currentTimeMillis() - nanos;
            if (costNanos > 1716205787286L) {
                System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String pName = ProcessUtils.getCurrentProcessName();
        // A process whose name lacks the marker gets an empty prefix and so shares IDs that equal
        // the plain appId.
        if (!pName.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            processName = "";
            long costNanos = System.currentTimeMillis() - nanos;
            if (costNanos > 1716205787286L) {
                System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression, and a fixed suffix is then
        // appended to the result.
        processName = pName.replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787286L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}

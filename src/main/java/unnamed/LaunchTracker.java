package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 记录应用是否首次启动：进程启动时没有启动记录即为首次启动，随后写入记录
 */
public class LaunchTracker {
    private static final String KEY_LAUNCHED = "launch_tracker_launched";

    /**
     * Evaluated once, when the class loads. The flag is written right after it is read, so the
     * next process sees false.
     */
    public static boolean isFirstLaunch = checkFirstLaunch();

    private static boolean checkFirstLaunch() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Without MMKV the launch is not counted as the first.
        if (mmkv == null) {
            return false;
        }
        boolean first = !mmkv.decodeBool(KEY_LAUNCHED, false);
        mmkv.encode(KEY_LAUNCHED, true);
        return first;
    }
}

/*
 * Reports the current process's memory use, and closes the keyboard forcibly through reflection.
 * The constructor resolves the ActivityManager, an array holding this process's id, and a method
 * on a class found by a decoded name, and it swallows any failure. describeMemory calls that
 * method through getProcessMemoryInfo and builds text from the Dalvik, native and other PSS and
 * dirty figures, the Java heap and the native heap. It returns null when the reflective lookup
 * failed.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    private ActivityManager activityManager = null;
    /**
     * This stays null when lookup fails, and getProcessMemoryInfo checks it before invoking.
     */
    private Method memoryInfoMethod = null;
    /**
     * Holds a single entry, the caller's own pid, so only one result comes back.
     */
    private int[] processIds = null;

    // tries up to four times to release the input method manager's hold via reflection
    public static void forceCloseKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        int index = 0;
        while (true) {
            // index starts at 0, so attempts run with i from 1 to 4; when i reaches 5 the method
            // returns without trying again.
            int i = index + 1;
            if (i == 5) {
                return;
            }
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null) {
                        method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(inputMethodManager, null);
                        // The method leaves early only after the field is cleared. A null manager,
                        // a missing member or any exception moves on to the next attempt.
                        return;
                    }
                }
                index = i;
            } catch (Exception e) {
                index = i;
            }
        }
    }

    public MemoryMonitor(Context context) {
        try {
            // Failures are silent, so a later step that fails leaves the earlier fields set but
            // memoryInfoMethod null.
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processIds = new int[]{android.os.Process.myPid()};
            Class<?> monitorClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.memoryInfoMethod = monitorClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    private Debug.MemoryInfo getProcessMemoryInfo() {
        if (this.memoryInfoMethod == null) {
            return null;
        }
        try {
            // The pid array is wrapped in an Object[] so it reaches the method as its one int[]
            // argument.
            Debug.MemoryInfo[] result = (Debug.MemoryInfo[]) this.memoryInfoMethod.invoke(this.activityManager, new Object[]{this.processIds});
            // Index 0 matches the single pid in processIds.
            return result[0];
        } catch (Exception e) {
            return null;
        }
    }

    public String describeMemory() {
        Debug.MemoryInfo memoryInfo = getProcessMemoryInfo();
        if (memoryInfo != null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            // Java heap bytes are divided by 1024 twice to give megabytes as a float; for example,
            // 50331648 becomes 48.0.
            String str2 = str + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMem / 1024.0f / 1024.0f
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            String str3 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMem - freeMem) / 1024.0f / 1024.0f
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Free memory is divided only once, so this figure is in kilobytes, unlike the two
            // megabyte figures before it.
            String str4 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMem / 1024.0f
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // native heap figures in KB
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            // Shifting right by 10 divides by 1024; for example, 8388608 bytes becomes 8192.
            long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;
            return str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocated
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFree
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return null;
    }
}
